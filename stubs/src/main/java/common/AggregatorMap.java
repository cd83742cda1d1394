// Stand-in for the host's aggregator map: the label services of one processor, by key.
package common;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AggregatorMap
{
	// Kept in the order added; a later service under a key replaces the earlier one in its place.
	private final Map<String, IAggregatorService> services = new LinkedHashMap<>();

	public abstract void register();

	public void addServiceExt(String key, IAggregatorService service)
	{
		services.put(key, service);
	}

	public IAggregatorService getService(String key)
	{
		return services.get(key);
	}

	/**
	 * The host's part: runs every service held, in order, on one record into one node.
	 */
	public void aggregateAll(IRawData record, HeaderNode node)
	{
		for (IAggregatorService service : services.values())
		{
			service.aggregate(record, node);
		}
	}
}
