// Stand-in for the host's track processor: only its shared label service map.
package processorNew;

import auxiliary.track.TrackAggregatorMap;

public class TrackProcessor
{
	public static final TrackAggregatorMap trackAggregatorMap = new TrackAggregatorMap();
}
