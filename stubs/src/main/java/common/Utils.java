// Stand-in for the host's colour look-up in its configuration.
package common;

import com.gifork.auxiliary.ConfigurationFile;

public class Utils
{
	/**
	 * The colour configured under key.value, for example CFL_DEVIATION_COLOR.true, else the
	 * default.
	 */
	public static String getTrackOverSymbolColor(String key, String value, String defaultColor)
	{
		return ConfigurationFile.getProperty(key + "." + value, defaultColor);
	}
}
