/*
 * Turns the speed status under key SCDDS into the FRAME_S line: cyan ON for 0, 1 or 2, blue ON for
 * 3 or 13, and OFF for anything else.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiSAggregatorService implements IAggregatorService
{
	public FRAMEAmiSAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String SPEED_AI_DIALOGUE_STATUS = inputJson.getSafeString("SCDDS");
		// The branches are exclusive, so one line is added per call. For example, "2" gives cyan,
		// "3" gives blue and "8" gives OFF.
		if (SPEED_AI_DIALOGUE_STATUS.equals("0") || SPEED_AI_DIALOGUE_STATUS.equals("1")
				|| SPEED_AI_DIALOGUE_STATUS.equals("2")) {
			dataNode.addLine("FRAME_S", "ON").setAttribute("color", "#00FFFF");
		} else if (SPEED_AI_DIALOGUE_STATUS.equals("3") || SPEED_AI_DIALOGUE_STATUS.equals("13")) {
			dataNode.addLine("FRAME_S", "ON").setAttribute("color", "#0000FF");
		} else {
			dataNode.addLine("FRAME_S", "OFF");
		}
	}

	public String getServiceName() {
		return "FRAME_S";
	}
}
