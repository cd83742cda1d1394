/*
 * Turns the vertical status under key VCDDS into the FRAME_LEV line: cyan ON for 0, 1 or 2, blue
 * ON for 3 or 13, and OFF for anything else.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiLEVAggregatorService implements IAggregatorService
{
	public FRAMEAmiLEVAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String VERT_AI_DIALOGUE_STATUS = inputJson.getSafeString("VCDDS");
		// Unlike the combined FRAME_CALLSIGN_AI check, codes 3 and 13 light this line, in blue.
		// For example, "13" gives blue ON and "4" gives OFF.
		if (VERT_AI_DIALOGUE_STATUS.equals("0") || VERT_AI_DIALOGUE_STATUS.equals("1")
				|| VERT_AI_DIALOGUE_STATUS.equals("2")) {
			dataNode.addLine("FRAME_LEV", "ON").setAttribute("color", "#00FFFF");
		} else if (VERT_AI_DIALOGUE_STATUS.equals("3") || VERT_AI_DIALOGUE_STATUS.equals("13")) {
			dataNode.addLine("FRAME_LEV", "ON").setAttribute("color", "#0000FF");
		} else {
			dataNode.addLine("FRAME_LEV", "OFF");
		}
	}

	public String getServiceName() {
		return "FRAME_LEV";
	}
}
