/*
 * Turns the vertical dialogue status under key VCUDS into the FRAME_LEV_CFL_GI line: orange ON for
 * 6, 7 or 8, yellow ON for 3, 4 or 13, and OFF otherwise.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiLEVCFLGIAggregatorService implements IAggregatorService
{
	public FRAMEAmiLEVCFLGIAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String VERT_GI_DIALOGUE_STATUS = inputJson.getSafeString("VCUDS");
		// FRAME_LEV_VRCD_GI reads the same key with the same code sets, so for one input both
		// lines get the same state and color.
		if (VERT_GI_DIALOGUE_STATUS.equals("7") || VERT_GI_DIALOGUE_STATUS.equals("8")
				|| VERT_GI_DIALOGUE_STATUS.equals("6")) {
			// On, Orange
			dataNode.addLine("FRAME_LEV_CFL_GI", "ON").setAttribute("color", "#FFA500");
		} else if (VERT_GI_DIALOGUE_STATUS.equals("3") || VERT_GI_DIALOGUE_STATUS.equals("13")
				|| VERT_GI_DIALOGUE_STATUS.equals("4")) {
			// On, Yellow
			dataNode.addLine("FRAME_LEV_CFL_GI", "ON").setAttribute("color", "#FFFF00");
		} else {
			// Off
			dataNode.addLine("FRAME_LEV_CFL_GI", "OFF");
		}
	}

	public String getServiceName() {
		return "FRAME_LEV_CFL_GI";
	}
}
