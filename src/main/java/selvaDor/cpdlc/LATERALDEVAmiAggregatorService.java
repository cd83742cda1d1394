/*
 * Sets the LATERALDEV line to "true" or "false" from the statuses under RMDDS, VCDDS and SCDDS,
 * graded as in FRAME_CALLSIGN_AI: 0 for excluded codes, 1 for other codes, 2 for 0–2 and 3 for 3
 * or 13. Each call adds exactly one line.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class LATERALDEVAmiAggregatorService implements IAggregatorService
{
	public LATERALDEVAmiAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String ROUTE_AI_DIALOGUE_STATUS = inputJson.getSafeString("RMDDS");
		String SPEED_AI_DIALOGUE_STATUS = inputJson.getSafeString("SCDDS");
		String VERT_AI_DIALOGUE_STATUS = inputJson.getSafeString("VCDDS");

		// The later steps only raise a grade from 1 to 2 or 3, never from 0, because the codes
		// they test are outside the excluded set.
		int pdt = 0, lev = 0, spd = 0;

		if (!ROUTE_AI_DIALOGUE_STATUS.equals("-1") && !ROUTE_AI_DIALOGUE_STATUS.equals("5") &&
				!ROUTE_AI_DIALOGUE_STATUS.equals("8") && !ROUTE_AI_DIALOGUE_STATUS.equals("6") &&
				!ROUTE_AI_DIALOGUE_STATUS.equals("17") && !ROUTE_AI_DIALOGUE_STATUS.equals("4")) {
			pdt = 1;
		}

		if (!VERT_AI_DIALOGUE_STATUS.equals("-1") && !VERT_AI_DIALOGUE_STATUS.equals("5") &&
				!VERT_AI_DIALOGUE_STATUS.equals("8") && !VERT_AI_DIALOGUE_STATUS.equals("6") &&
				!VERT_AI_DIALOGUE_STATUS.equals("17") && !VERT_AI_DIALOGUE_STATUS.equals("4")) {
			lev = 1;
		}

		if (!SPEED_AI_DIALOGUE_STATUS.equals("-1") && !SPEED_AI_DIALOGUE_STATUS.equals("5") &&
				!SPEED_AI_DIALOGUE_STATUS.equals("8") && !SPEED_AI_DIALOGUE_STATUS.equals("6") &&
				!SPEED_AI_DIALOGUE_STATUS.equals("17") && !SPEED_AI_DIALOGUE_STATUS.equals("4")) {
			spd = 1;
		}
		if (pdt > 0 || lev > 0 || spd > 0) {
			if (ROUTE_AI_DIALOGUE_STATUS.equals("0") || ROUTE_AI_DIALOGUE_STATUS.equals("1") ||
					ROUTE_AI_DIALOGUE_STATUS.equals("2")) {
				pdt = 2;
			}
			if (VERT_AI_DIALOGUE_STATUS.equals("0") || VERT_AI_DIALOGUE_STATUS.equals("1") ||
					VERT_AI_DIALOGUE_STATUS.equals("2")) {
				lev = 2;
			}
			if (SPEED_AI_DIALOGUE_STATUS.equals("0") || SPEED_AI_DIALOGUE_STATUS.equals("1") ||
					SPEED_AI_DIALOGUE_STATUS.equals("2")) {
				spd = 2;
			}
			if (ROUTE_AI_DIALOGUE_STATUS.equals("3") || ROUTE_AI_DIALOGUE_STATUS.equals("13")) {
				pdt = 3;
			}
			if (VERT_AI_DIALOGUE_STATUS.equals("3") || VERT_AI_DIALOGUE_STATUS.equals("13")) {
				lev = 3;
			}
			if (SPEED_AI_DIALOGUE_STATUS.equals("3") || SPEED_AI_DIALOGUE_STATUS.equals("13")) {
				spd = 3;
			}
			// The seven branches list every mix of grades 0 and 3 that has at least one 3, so the
			// result is true exactly when no grade is 1 or 2. For example, RMDDS "3", VCDDS "-1"
			// and SCDDS "5" give 3,0,0 and true. Changing VCDDS to "1" gives grade 2 and false,
			// and changing it to "7" gives grade 1 and false.
			if (pdt == 3 && lev == 3 && spd == 3) {
				dataNode.addLine("LATERALDEV", "true");
			} else if (pdt == 3 && lev == 0 && spd == 0) {
				dataNode.addLine("LATERALDEV", "true");
			} else if (pdt == 3 && lev == 3 && spd == 0) {
				dataNode.addLine("LATERALDEV", "true");
			} else if (pdt == 3 && lev == 0 && spd == 3) {
				dataNode.addLine("LATERALDEV", "true");
			} else if (pdt == 0 && lev == 3 && spd == 0) {
				dataNode.addLine("LATERALDEV", "true");
			} else if (pdt == 0 && lev == 3 && spd == 3) {
				dataNode.addLine("LATERALDEV", "true");
			} else if (pdt == 0 && lev == 0 && spd == 3) {
				dataNode.addLine("LATERALDEV", "true");
			} else {
				dataNode.addLine("LATERALDEV", "false");
			}
		} else
			dataNode.addLine("LATERALDEV", "false");
	}

	/**
	 * Matches the line key that aggregate writes.
	 */
	public String getServiceName() {
		return "LATERALDEV";
	}
}
