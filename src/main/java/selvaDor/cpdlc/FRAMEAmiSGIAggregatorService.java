/*
 * Turns the speed dialogue status under key SCUDS into the FRAME_S_GI line: orange ON for 6, 7 or
 * 8, yellow ON for 3, 4 or 13, and OFF otherwise.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiSGIAggregatorService implements IAggregatorService
{
	public FRAMEAmiSGIAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String SPEED_GI_DIALOGUE_STATUS = inputJson.getSafeString("SCUDS");
		// The orange set is tested first, but it shares no code with the yellow set, so the order
		// does not change the result. Any unlisted code, such as "0", gives OFF.
		if (SPEED_GI_DIALOGUE_STATUS.equals("7") || SPEED_GI_DIALOGUE_STATUS.equals("8")
				|| SPEED_GI_DIALOGUE_STATUS.equals("6")) {
			dataNode.addLine("FRAME_S_GI", "ON").setAttribute("color", "#FFA500");
		} else if (SPEED_GI_DIALOGUE_STATUS.equals("3") || SPEED_GI_DIALOGUE_STATUS.equals("13")
				|| SPEED_GI_DIALOGUE_STATUS.equals("4")) {
			dataNode.addLine("FRAME_S_GI", "ON").setAttribute("color", "#FFFF00");
		} else {
			dataNode.addLine("FRAME_S_GI", "OFF");
		}
	}

	public String getServiceName() {
		return "FRAME_S_GI";
	}
}
