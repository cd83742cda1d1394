/*
 * Turns the route dialogue status under key RMUDS into the FRAME_PDT_GI line: orange ON for 6, 7
 * or 8, yellow ON for 3, 4 or 13, and OFF otherwise.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiPDTGIAggregatorService implements IAggregatorService
{
	public FRAMEAmiPDTGIAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String ROUTE_GI_DIALOGUE_STATUS = inputJson.getSafeString("RMUDS");

		// Uses the same code sets and colors as FRAME_HDG_GI for this key, and only the line name
		// differs. For example, "7" gives orange and "0" gives OFF.
		if (ROUTE_GI_DIALOGUE_STATUS.equals("7") || ROUTE_GI_DIALOGUE_STATUS.equals("8")
				|| ROUTE_GI_DIALOGUE_STATUS.equals("6")) {
			dataNode.addLine("FRAME_PDT_GI", "ON").setAttribute("color", "#FFA500");
		} else if (ROUTE_GI_DIALOGUE_STATUS.equals("3") || ROUTE_GI_DIALOGUE_STATUS.equals("13")
				|| ROUTE_GI_DIALOGUE_STATUS.equals("4")) {
			dataNode.addLine("FRAME_PDT_GI", "ON").setAttribute("color", "#FFFF00");
		} else {
			dataNode.addLine("FRAME_PDT_GI", "OFF");
		}
	}

	public String getServiceName() {
		return "FRAME_PDT_GI";
	}
}
