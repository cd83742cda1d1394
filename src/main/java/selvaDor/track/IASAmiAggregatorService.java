/*
 * Builds the track label's indicated airspeed line and a two-character flight speed line, both
 * carrying the same left-mouse order. The order comes from the flight linked to the track. For
 * templates "4" and "2" it is chosen from that flight's CSP coordination record on the blackboard.
 * The flight's own speed is written in knots or Mach, depending on its SUN value. Both lines turn
 * orange, and the flight speed is shown, only when a track with non-zero MODE_S reports an IAS
 * that differs from the flight's SPDKNOTS.
 */
package selvaDor.track;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class IASAmiAggregatorService implements IAggregatorService {

	/**
	 * These are the preview orders used as the left-mouse callback; aggregate picks one of them
	 * from the template and the coordination state.
	 */
	private final String callBackCTPCSP = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=CTPCSP, OBJECT_TYPE=CTPCSP,   PREVIEW_NAME=choiceCTPCSP)";
	private final String callBackACPCSP = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=ACPCSP, OBJECT_TYPE=ACPCSP,   PREVIEW_NAME=choiceCSP)";
	private final String callBackACKCSP = "EXTERNAL_ORDER(ORDER_ID=ACKCSP, OBJECT_TYPE=ACKCSP,   PREVIEW_NAME=quickCSP,  DATA={'SPS':'5'})";
	private final String callBackUNDO = "EXTERNAL_ORDER(ORDER_ID=UNDOCSP, OBJECT_TYPE=UNDOCSP,   PREVIEW_NAME=quickUNDOCSP,  DATA={'SPS':'0'})";
	/**
	 * HAND and CONTROLLED hold the same order text, so templates "4" and "2" without a
	 * coordination record behave alike.
	 */
	private final String callBackHAND = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=SPD, OBJECT_TYPE=SPD,   PREVIEW_NAME=choiceSPD)";
	private final String callBackCONTROLLED = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=SPD, OBJECT_TYPE=SPD,   PREVIEW_NAME=choiceSPD)";

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {

		String data = inputJson.getSafeString("IAS");
		String callBack = "";
		String color = "";
		int spdKnotsFlg = -1;
		String flgspd = "";
		
		Optional<IRawData> jsonFlight = Utils_LIS.getFlightFromTrkId(inputJson.getId());
		if(jsonFlight.isPresent()) {			
			int sun = jsonFlight.get().getSafeInt("SUN");
			
			String template = jsonFlight.get().getSafeString("TEMPLATE");
			
			if("4".equals(template) || "2".equals(template)) {
				
				// The coordination record is keyed by flight id plus "_CSP"; when it is absent,
				// the template alone chooses the callback.
				Optional<IRawData> jsonCoordination = BlackBoardUtility
						.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), jsonFlight.get().getId() + "_CSP");
				
				if(jsonCoordination.isPresent()) {
					String coordIn = jsonCoordination.get().getSafeString("ISCIN");
					String coordOut = jsonCoordination.get().getSafeString("ISCOUT");
					String coordType = jsonCoordination.get().getSafeString("COORDTYPE");
					int stateCoordType = jsonCoordination.get().getSafeInt("COORDSTATE");				
					
					// When ISCIN is "true", COORDSTATE 1, 3 and 4 map to the ACPCSP, ACKCSP and
					// CTPCSP orders. ISCOUT is checked only when ISCIN is not "true", and there
					// only state 4 gives UNDOCSP. Any other state leaves the callback empty.
					if("CSP".equals(coordType)) {
						if("true".equals(coordIn)) {
							switch (stateCoordType) {
							case 1:
								callBack = callBackACPCSP;
								break;
							case 3:
								callBack = callBackACKCSP;
								break;
							case 4:
								callBack = callBackCTPCSP;
								break;
							default:
								break;
							}
						}else {
							if ("true".equals(coordOut)) {
								switch (stateCoordType) {
								case 4:
									callBack = callBackUNDO;
									break;
								default:
									break;
								}
							}							
						}
					}
				}else { 
					if("4".equals(template))
						callBack = callBackHAND;
					else if("2".equals(template))
						callBack = callBackCONTROLLED;
				}
			}
						
			// SUN 1 shows knots in tens, truncated, so SPDKNOTS 255 gives "K25". SPDKNOTS is read
			// in both branches because it also drives the colour test below.
			if(sun==1) {
				spdKnotsFlg = jsonFlight.get().getSafeInt("SPDKNOTS",-1);
				if(spdKnotsFlg != -1) {
					int spdKnotsDecine = spdKnotsFlg/10;	
					flgspd = "K"+spdKnotsDecine;
				}
			} else if(sun==2) {
				spdKnotsFlg = jsonFlight.get().getSafeInt("SPDKNOTS",-1);
				String spMach = jsonFlight.get().getSafeString("SPDMACH","");
				if(!spMach.isEmpty()) {
					
					// "0.78" becomes "0-78", splits into "0" and "78" and gives "M78". "1+" is
					// turned into "1.0" first and so gives "M0". A value with no point gives no
					// text.
					if(spMach.equals("1+")) {
						spMach = "1.0";
					}
					// keep only the decimal part of the mach number
					String spMachNewStr = spMach.replace(".", "-");
					
					String[] spMachNew = spMachNewStr.split("-");
					if(spMachNew.length>1) {
						flgspd = "M"+spMachNew[1];
					}				
				}
			}else {
				flgspd = "";
			}					
		}
		
		// A missing IAS reads as -1, so a flight with a known speed and no track IAS still counts
		// as a mismatch when MODE_S is non-zero.
		int spdKnotsTrk = inputJson.getSafeInt("IAS",-1);
		int MODE_S = inputJson.getSafeInt("MODE_S", 0);

		if(MODE_S != 0 && spdKnotsFlg != -1 && spdKnotsFlg != spdKnotsTrk) {
			color = "#FFA500";
		}
		// The flight speed appears only together with the orange mismatch colour; otherwise its
		// line stays empty.
		if(color.isEmpty()) {
			flgspd = "";
		}
		
		// The IAS text is blanked for "-1" or a zero MODE_S, whatever the colour.
		if (data.equals("-1") || inputJson.getSafeInt("MODE_S") == 0) {
			data = "";
		}
		
		if(flgspd.equals("-1")) {
			flgspd = "";
		}
		
		// Both lines get the same callback, which is empty when no coordination or template rule
		// chose one.
		dataNode.addLine("IAS", data)
		.setAttributeIfNotEmpty("color", color)
		.setAttribute("visible", true)
		.setAttribute("LEFT_MOUSE_CALLBACK", callBack);
	
		
		dataNode.addLine("SPD_DISPLAY_2CHAR", flgspd)
		.setAttributeIfNotEmpty("color", color)
		.setAttribute("LEFT_MOUSE_CALLBACK", callBack);
	}
	
	public String getServiceName() {
		return "IAS";
	}

}
