// Stand-in for the host's flight processor: only its shared label service map.
package processorNew;

import auxiliary.flight.FlightAggregatorMap;

public class FlightProcessor
{
	public static final FlightAggregatorMap flightAggregatorMap = new FlightAggregatorMap();
}
