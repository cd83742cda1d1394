// Stand-in for the host's element of a record array.
package com.gifork.commons.data;

public interface IRawDataElement
{
	String getSafeString(String key);

	boolean getSafeBoolean(String key);
}
