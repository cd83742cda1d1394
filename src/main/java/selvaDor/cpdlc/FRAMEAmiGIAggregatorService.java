/*
 * Maps the transfer dialogue status under key TCUDS to the FRAME_CALLSIGN_GI line as yellow ON,
 * orange ON or OFF, adding one line per call.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiGIAggregatorService implements IAggregatorService
{
	public FRAMEAmiGIAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String TRANSFER_GI_DIALOGUE_STATUS = inputJson.getSafeString("TCUDS");

		// Codes -1, 5 and 17 are turned off first. The final OFF gives the same result for any
		// code not listed below, such as "2" or "13".
		if (TRANSFER_GI_DIALOGUE_STATUS.equals("-1") || TRANSFER_GI_DIALOGUE_STATUS.equals("5")
				|| TRANSFER_GI_DIALOGUE_STATUS.equals("17")) {
			dataNode.addLine("FRAME_CALLSIGN_GI", "OFF");
			return;
		}

		// Yellow is for 0, 1, 3 and 4, and orange for 6 and 8. Each branch returns, so only one
		// line is written.
		if (TRANSFER_GI_DIALOGUE_STATUS.equals("0") || TRANSFER_GI_DIALOGUE_STATUS.equals("1")
				|| TRANSFER_GI_DIALOGUE_STATUS.equals("3") || TRANSFER_GI_DIALOGUE_STATUS.equals("4")) {
			dataNode.addLine("FRAME_CALLSIGN_GI", "ON").setAttribute("color", "#FFFF00");
			return;
		} else if (TRANSFER_GI_DIALOGUE_STATUS.equals("6") || TRANSFER_GI_DIALOGUE_STATUS.equals("8")) {
			dataNode.addLine("FRAME_CALLSIGN_GI", "ON").setAttribute("color", "#FFA500");
			return;
		}
		dataNode.addLine("FRAME_CALLSIGN_GI", "OFF");
	}

	public String getServiceName() {
		return "FRAME_CALLSIGN_GI";
	}
}
