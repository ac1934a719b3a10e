/*
 * Gives the application's settings as typed values read from a properties file named at
 * construction. The file is loaded once in the constructor, and every getter then reads from that
 * loaded configuration.
 */
package tframe.common.configuration.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

import tframe.common.configuration.ConfigurationService;
import tframe.common.configuration.exception.ConfigFileNotFoundException;

/**
 * 클래스패스의 설정 파일(properties)에서 값을 읽는 ConfigurationService
 */
public class ConfigurationServiceImpl implements ConfigurationService {

	private Configuration configuration;

	/**
	 * Any load failure becomes a ConfigFileNotFoundException that carries the file name. Callers
	 * never see the library's checked ConfigurationException.
	 */
	public ConfigurationServiceImpl(String configFileName) {
		try {
			this.configuration = new PropertiesConfiguration(configFileName);
		} catch (ConfigurationException e) {
			throw new ConfigFileNotFoundException(configFileName);
		}
	}

	@Override
	public String getString(String key) {
		return configuration.getString(key);
	}

	@Override
	public int getInt(String key) {
		return configuration.getInt(key);
	}

	@Override
	public String[] getStringArray(String key) {
		return configuration.getStringArray(key);
	}

	@Override
	public Properties getProperties(String key) {
		return configuration.getProperties(key);
	}

	@Override
	public List<String> getList(String key) {
		// Builds a new list of strings because the library returns untyped elements. Each element
		// goes through String.valueOf, so a non-string value becomes its text and a null element
		// becomes "null".
		List<String> list = new ArrayList<String>();
		for (Object value : configuration.getList(key)) {
			list.add(String.valueOf(value));
		}
		return list;
	}
}
