// Stand-in for the host's array of records inside a record.
package com.gifork.commons.data;

public interface IRawDataArray
{
	int size();

	/**
	 * The element at an index, an IRawDataElement, or null where the array holds null.
	 */
	Object get(int index);
}
