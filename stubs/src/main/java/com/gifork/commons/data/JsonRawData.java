// Stand-in for the host's records: a record with an id over an org.json object. A missing key
// gives "", 0, false or the default given; a number reads as a string and a numeric string as an
// int.
package com.gifork.commons.data;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonRawData implements IRawData, IRawDataElement
{
	private final String id;
	private final JSONObject json;

	public JsonRawData(String id, JSONObject json)
	{
		this.id = id;
		this.json = json;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public boolean isEmpty()
	{
		return json.isEmpty();
	}

	@Override
	public String getSafeString(String key)
	{
		return getSafeString(key, "");
	}

	@Override
	public String getSafeString(String key, String defaultValue)
	{
		return json.optString(key, defaultValue);
	}

	@Override
	public int getSafeInt(String key)
	{
		return getSafeInt(key, 0);
	}

	@Override
	public int getSafeInt(String key, int defaultValue)
	{
		return json.optInt(key, defaultValue);
	}

	@Override
	public boolean getSafeBoolean(String key)
	{
		return getSafeBoolean(key, false);
	}

	@Override
	public boolean getSafeBoolean(String key, boolean defaultValue)
	{
		return json.optBoolean(key, defaultValue);
	}

	@Override
	public IRawDataArray getSafeRawDataArray(String key)
	{
		JSONArray array = json.optJSONArray(key, new JSONArray());
		return new IRawDataArray()
		{
			@Override
			public int size()
			{
				return array.length();
			}

			@Override
			public Object get(int index)
			{
				JSONObject element = array.optJSONObject(index);
				return element == null ? null : new JsonRawData(id + "[" + index + "]", element);
			}
		};
	}
}
