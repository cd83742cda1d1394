// Stand-in for the host's logger factory: errors go to standard error.
package com.gifork.commons.log;

import com.leonardo.infrastructure.log.ILogger;

public class LoggerFactory
{
	public static ILogger CreateLogger(Class<?> owner)
	{
		return (message, error) -> {
			System.err.println(owner.getName() + ": " + message);
			error.printStackTrace();
		};
	}
}
