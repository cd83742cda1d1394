// Stand-in for the host's generic helpers.
package com.leonardo.infrastructure;

import java.util.Arrays;

public class Generics
{
	public static <T> boolean isOneOf(T value, T[] values)
	{
		return Arrays.asList(values).contains(value);
	}
}
