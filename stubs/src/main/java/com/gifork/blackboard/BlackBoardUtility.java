// Stand-in for the host's blackboard: the records it holds, per data type and id.
package com.gifork.blackboard;

import com.gifork.commons.data.IRawData;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class BlackBoardUtility
{
	private static final Map<String, Map<String, IRawData>> records = new LinkedHashMap<>();

	public static Optional<IRawData> getDataOpt(String type, String id)
	{
		return Optional.ofNullable(records.getOrDefault(type, Map.of()).get(id));
	}

	/**
	 * The one record of a single-record type such as ENV_OWN.
	 */
	public static Optional<IRawData> getDataOpt(String type)
	{
		return getAllData(type).stream().findFirst();
	}

	public static Collection<IRawData> getAllData(String type)
	{
		return records.containsKey(type) ? records.get(type).values() : List.of();
	}

	/**
	 * The host's part: puts a record, replacing the one of that type with the same id.
	 */
	public static void putData(String type, IRawData record)
	{
		records.computeIfAbsent(type, key -> new LinkedHashMap<>()).put(record.getId(), record);
	}
}
