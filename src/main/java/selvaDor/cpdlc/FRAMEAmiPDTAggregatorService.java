/*
 * Turns the route status under key RMDDS into the FRAME_PDT line: cyan ON for 0, 1 or 2, blue ON
 * for 3 or 13, and OFF for anything else.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiPDTAggregatorService implements IAggregatorService
{
	public FRAMEAmiPDTAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String ROUTE_AI_DIALOGUE_STATUS = inputJson.getSafeString("RMDDS");
		// Only the first matching branch runs, so each call adds one FRAME_PDT line. For example,
		// "13" gives blue ON and "4" gives OFF.
		if (ROUTE_AI_DIALOGUE_STATUS.equals("0") || ROUTE_AI_DIALOGUE_STATUS.equals("1")
				|| ROUTE_AI_DIALOGUE_STATUS.equals("2")) {
			dataNode.addLine("FRAME_PDT", "ON").setAttribute("color", "#00FFFF");
		} else if (ROUTE_AI_DIALOGUE_STATUS.equals("3") || ROUTE_AI_DIALOGUE_STATUS.equals("13")) {
			dataNode.addLine("FRAME_PDT", "ON").setAttribute("color", "#0000FF");
		} else {
			dataNode.addLine("FRAME_PDT", "OFF");
		}
	}

	public String getServiceName() {
		return "FRAME_PDT";
	}
}
