// Stand-in for the host's logger type.
package com.leonardo.infrastructure.log;

public interface ILogger
{
	void logError(String message, Throwable error);
}
