// Stand-in for the host's cpdlc aggregator map.
package auxiliary.cpdlc;

import common.AggregatorMap;

public class CpdlcAggregatorMap extends AggregatorMap
{
	@Override
	public void register()
	{
		// The host's own cpdlc label services are not stood in.
	}
}
