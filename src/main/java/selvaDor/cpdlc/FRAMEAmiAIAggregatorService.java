/*
 * Derives the FRAME_CALLSIGN_AI indicator from three dialogue status strings read under the keys
 * RMDDS, VCDDS and SCDDS. Each status gets its own grade: 0 for excluded codes, 1 for any other
 * code, 2 for codes 0–2 and 3 for codes 3 or 13. The line is ON in cyan when any grade reaches 2,
 * and OFF otherwise.
 */
package selvaDor.cpdlc;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class FRAMEAmiAIAggregatorService implements IAggregatorService
{
	public FRAMEAmiAIAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String ROUTE_AI_DIALOGUE_STATUS = inputJson.getSafeString("RMDDS");
		String SPEED_AI_DIALOGUE_STATUS = inputJson.getSafeString("SCDDS");
		String VERT_AI_DIALOGUE_STATUS = inputJson.getSafeString("VCDDS");

		// Grades start at 0 and are set from their own status only, so the three checks do not
		// affect each other.
		int pdt = 0, 
			lev = 0, 
			spd = 0;

		// Codes -1, 5, 8, 6, 17 and 4 leave a grade at 0, and any other string, including unlisted
		// ones, lifts it to 1.
		if (!ROUTE_AI_DIALOGUE_STATUS.equals("-1")  && !ROUTE_AI_DIALOGUE_STATUS.equals("5") &&
			!ROUTE_AI_DIALOGUE_STATUS.equals("8")   && !ROUTE_AI_DIALOGUE_STATUS.equals("6") && 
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
			
			// Codes 0–2 always pass the filter above, so the result is ON whenever any status is
			// 0, 1 or 2. For example, RMDDS "4", VCDDS "1" and SCDDS "-1" give lev 2 and ON.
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
			if (ROUTE_AI_DIALOGUE_STATUS.equals("3") || ROUTE_AI_DIALOGUE_STATUS.equals("13")) 
			{
				pdt = 3;
			}
			if (VERT_AI_DIALOGUE_STATUS.equals("3") || VERT_AI_DIALOGUE_STATUS.equals("13")) {
				lev = 3;
			}
			if (SPEED_AI_DIALOGUE_STATUS.equals("3") || SPEED_AI_DIALOGUE_STATUS.equals("13")) {
				spd = 3;
			}
			// The return keeps the OFF line below from also being added, so each call writes one
			// line.
			if (pdt == 2 || lev == 2 || spd == 2) {
				dataNode.addLine("FRAME_CALLSIGN_AI", "ON").setAttribute("color", "#00FFFF");
				return;
			}
		} 
		// This is reached when no status passes the filter or no grade is 2. For example, all
		// three at "3" grade 3 but still give OFF.
		dataNode.addLine("FRAME_CALLSIGN_AI", "OFF");
	}

	public String getServiceName()
	{
		return "FRAME_CALLSIGN_AI";
	}
}
