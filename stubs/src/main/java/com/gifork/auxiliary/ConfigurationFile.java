// Stand-in for the host's configuration: a properties file whose path is the system property
// configuration.file (default configuration.properties); an absent file holds no key.
package com.gifork.auxiliary;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.Properties;

public class ConfigurationFile
{
	public static boolean getBoolProperties(String key)
	{
		return Boolean.parseBoolean(getProperty(key, "false"));
	}

	public static String getProperty(String key, String defaultValue)
	{
		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("configuration.file", "configuration.properties"))))
		{
			properties.load(in);
		}
		catch (NoSuchFileException e)
		{
			// No file: every key is absent.
		}
		catch (IOException e)
		{
			throw new IllegalStateException("configuration file unreadable", e);
		}
		return properties.getProperty(key, defaultValue);
	}
}
