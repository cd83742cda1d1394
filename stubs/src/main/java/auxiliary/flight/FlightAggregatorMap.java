// Stand-in for the host's flight aggregator map.
package auxiliary.flight;

import common.AggregatorMap;

public class FlightAggregatorMap extends AggregatorMap
{
	@Override
	public void register()
	{
		// The host's own flight label services are not stood in.
	}
}
