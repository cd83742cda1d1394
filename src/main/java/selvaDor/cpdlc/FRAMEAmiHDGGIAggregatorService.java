/*
 * Turns the route dialogue status under key RMUDS into the FRAME_HDG_GI line: orange ON for 6, 7
 * or 8, yellow ON for 3, 4 or 13, and OFF for anything else.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiHDGGIAggregatorService implements IAggregatorService
{
	/**
	 * Used both as the line key in aggregate and as the value of getServiceName, so the two stay
	 * identical.
	 */
	private static final String m_serviceName = "FRAME_HDG_GI";

	public FRAMEAmiHDGGIAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String ROUTE_GI_DIALOGUE_STATUS = inputJson.getSafeString("RMUDS");
		// The branches are exclusive, so each call adds exactly one line.
		if (ROUTE_GI_DIALOGUE_STATUS.equals("7") || ROUTE_GI_DIALOGUE_STATUS.equals("8")
				|| ROUTE_GI_DIALOGUE_STATUS.equals("6")) {
			// On, Orange
			dataNode.addLine(m_serviceName, "ON").setAttribute("color", "#FFA500");
		} else if (ROUTE_GI_DIALOGUE_STATUS.equals("3") || ROUTE_GI_DIALOGUE_STATUS.equals("13") || ROUTE_GI_DIALOGUE_STATUS.equals("4")) {
			// On, Yellow
			dataNode.addLine(m_serviceName, "ON").setAttribute("color", "#FFFF00");
		} else {
			// Off
			dataNode.addLine(m_serviceName, "OFF");
		}
	}

	public String getServiceName() {
		return m_serviceName;
	}
}
