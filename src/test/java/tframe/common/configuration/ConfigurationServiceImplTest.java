/*
 * Checks that ConfigurationServiceImpl reads typed values from a test properties file on the
 * classpath. It also checks that a missing file gives ConfigFileNotFoundException with the error
 * code and the file name.
 */
package tframe.common.configuration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

import tframe.common.configuration.exception.ConfigFileNotFoundException;
import tframe.common.configuration.impl.ConfigurationServiceImpl;
import tframe.common.consts.ErrorConst;

public class ConfigurationServiceImplTest {

	@Test
	public void readsValuesOfSettingsFile() {
		ConfigurationService config = new ConfigurationServiceImpl("tframe/test-config.properties");

		assertEquals("tframe", config.getString("name"));
		assertEquals(42, config.getInt("count"));
		// The same key read as an array and as a list must give the same three values in the same
		// order.
		assertArrayEquals(new String[] { "Controller", "ServiceImpl", "DAOImpl" }, config.getStringArray("layers"));
		assertEquals(Arrays.asList("Controller", "ServiceImpl", "DAOImpl"), config.getList("layers"));

		// The prefix "db" is expected to give Properties holding the url and user entries found
		// under it.
		Properties db = config.getProperties("db");
		assertEquals("jdbc:h2:mem:test", db.getProperty("url"));
		assertEquals("sa", db.getProperty("user"));
	}

	@Test
	public void missingFileRaisesConfigFileNotFound() {
		try {
			new ConfigurationServiceImpl("tframe/no-such-config.properties");
			// Reached only if the constructor did not throw.
			fail("ConfigFileNotFoundException expected");
		} catch (ConfigFileNotFoundException e) {
			assertEquals(ErrorConst.ConfigFileNotFound, e.getErrorCode());
			// The first message element is the file name passed to the constructor.
			assertEquals("tframe/no-such-config.properties", e.getErrorMessageElement()[0]);
		}
	}
}
