// Stand-in for the host's track aggregator map.
package auxiliary.track;

import common.AggregatorMap;

public class TrackAggregatorMap extends AggregatorMap
{
	@Override
	public void register()
	{
		// The host's own track label services are not stood in.
	}
}
