/*
 * Checks how IdGenerator builds IDs. With no settings it gives a random UUID. With an H2 sequence
 * it gives the prefix, the zero-padded sequence value and the postfix. A wrong type, a missing
 * data source or a missing sequence name must be rejected with IllegalArgumentException. The
 * sequences are created once per class in an in-memory database shared by all tests.
 */
package tframe.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class IdGeneratorTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after a connection closes.
	 * DriverManagerDataSource opens a new connection for each use, so without it the sequences
	 * created below would be lost.
	 */
	private static final DriverManagerDataSource DATA_SOURCE = new DriverManagerDataSource("jdbc:h2:mem:idgenerator;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");

	@BeforeClass
	public static void createSequences() {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(DATA_SOURCE);
		jdbcTemplate.execute("CREATE SEQUENCE ID_SEQ");
		// ID_SEQ starts at 1. BIG_SEQ starts at a nine-digit value so it is wider than the
		// padding.
		jdbcTemplate.execute("CREATE SEQUENCE BIG_SEQ START WITH 123456789");
	}

	/**
	 * Configures a generator for the named sequence with prefix "A" and postfix "-K". Passing null
	 * leaves the sequence name unset.
	 */
	private static IdGenerator sequenceGenerator(String sequence) {
		IdGenerator generator = new IdGenerator();
		generator.setDataSource(DATA_SOURCE);
		generator.setType("h2");
		generator.setIncrementerName(sequence);
		generator.setPrefix("A");
		generator.setPostfix("-K");
		return generator;
	}

	@Test
	public void uuidTypeGivesRandomUuid() throws Exception {
		String id = new IdGenerator().generateId();

		// Parsing and printing the ID again must give back the same text, so the ID has to be a
		// UUID in canonical form.
		assertEquals(id, UUID.fromString(id).toString());
	}

	@Test
	public void databaseTypeGivesPrefixPaddedValueAndPostfix() throws Exception {
		IdGenerator generator = sequenceGenerator("ID_SEQ");

		// Sequence value 1 is padded to seven digits, giving "A0000001-K". These numbers assume no
		// other test drew from ID_SEQ first.
		assertEquals("A0000001-K", generator.generateId());
		assertEquals("A0000002-K", generator.generateId());
	}

	@Test
	public void valueLongerThanLengthIsNotPadded() throws Exception {
		// 123456789 already has nine digits, more than the seven of padding, so it appears whole.
		assertEquals("A123456789-K", sequenceGenerator("BIG_SEQ").generateId());
	}

	@Test
	public void unsupportedTypeOrMissingPropertyIsRejected() throws Exception {
		IdGenerator unknownType = sequenceGenerator("ID_SEQ");
		unknownType.setType("access");
		IdGenerator noDataSource = sequenceGenerator("ID_SEQ");
		noDataSource.setDataSource(null);
		IdGenerator noIncrementerName = sequenceGenerator(null);

		// The message shows the type in upper case, so "access" is reported as ACCESS.
		assertRejected(unknownType, "Type(ACCESS) is not supported type.");
		assertRejected(noDataSource, "Property 'dataSource' is required");
		assertRejected(noIncrementerName, "Property 'incrementerName' is required");
	}

	private static void assertRejected(IdGenerator generator, String message) throws Exception {
		try {
			generator.generateId();
			fail("IllegalArgumentException expected");
		} catch (IllegalArgumentException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
