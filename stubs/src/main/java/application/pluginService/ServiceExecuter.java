// Stand-in for the host's service executer; only the label service type is stood in.
package application.pluginService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class ServiceExecuter
{
	/**
	 * A label service: fills the lines of a label from one record.
	 */
	public interface IAggregatorService
	{
		void aggregate(IRawData inputJson, HeaderNode dataNode);
	}
}
