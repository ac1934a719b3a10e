/*
 * Looks up configuration values by key, returned as a string, int, array, Properties or list.
 */
package tframe.common.configuration;

import java.util.List;
import java.util.Properties;

public interface ConfigurationService {
	String getString(String key);

	int getInt(String key);

	String[] getStringArray(String key);

	Properties getProperties(String key);

	List<String> getList(String key);
}
