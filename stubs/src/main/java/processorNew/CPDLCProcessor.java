// Stand-in for the host's CPDLC processor: only its shared label service map.
package processorNew;

import auxiliary.cpdlc.CpdlcAggregatorMap;

public class CPDLCProcessor
{
	public static final CpdlcAggregatorMap cpdlcAggregatorMap = new CpdlcAggregatorMap();
}
