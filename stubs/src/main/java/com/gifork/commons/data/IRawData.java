// Stand-in for the host's record type: one blackboard record, read by key.
package com.gifork.commons.data;

public interface IRawData
{
	String getId();

	boolean isEmpty();

	String getSafeString(String key);

	String getSafeString(String key, String defaultValue);

	int getSafeInt(String key);

	int getSafeInt(String key, int defaultValue);

	boolean getSafeBoolean(String key);

	boolean getSafeBoolean(String key, boolean defaultValue);

	IRawDataArray getSafeRawDataArray(String key);
}
