/*
 * Builds the assigned-speed and track-speed cells of a flight label from the flight record, its
 * track and its coordination data. The flight value is taken in knots or in Mach, depending on the
 * SUN field. The colour is then decided in layers, and each later rule overrides the earlier ones:
 * first a mismatch between the flight speed and the track speed, then the SCUDS status, then the
 * CSP coordination state. The callback chosen along the way is attached to the IAS line.
 */
package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class ASSIGNEDSPEEDINKNOTSAmiAggregatorService implements IAggregatorService{

	/**
	 * The callback strings below are attached unchanged as the IAS line's LEFT_MOUSE_CALLBACK;
	 * which one applies depends on the template and on the coordination state.
	 */
	private final String callBackCTPCSP = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=CTPCSP, OBJECT_TYPE=CTPCSP, "
			+ "  PREVIEW_NAME=choiceCTPCSP)";
	private final String callBackACPCSP = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=ACPCSP, OBJECT_TYPE=ACPCSP, "
			+ "  PREVIEW_NAME=choiceCSP)";
	private final String callBackACKCSP = "EXTERNAL_ORDER(ORDER_ID=ACKCSP, OBJECT_TYPE=ACKCSP, "
			+ "  PREVIEW_NAME=quickCSP, "
			+ " DATA={'SPS':'5'})";
	private final String callBackUNDO = "EXTERNAL_ORDER(ORDER_ID=UNDOCSP, OBJECT_TYPE=UNDOCSP, "
			+ "  PREVIEW_NAME=quickUNDOCSP, "
			+ " DATA={'SPS':'0'})";
	
	private final String callBackHAND = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=SPD, OBJECT_TYPE=SPD, "
			+ "  PREVIEW_NAME=choiceSPD)";
	
	private final String callBackCONTROLLED = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=SPD, OBJECT_TYPE=SPD, "
			+ "  PREVIEW_NAME=choiceSPD)";
	
	
	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {

		String color ="";
		String callBack = "";
		String dataTRK = "";
		String show = "";
		
		// -1 means "no value"; it is also the default passed to getSafeInt, so a missing field and
		// an explicit -1 look the same.
		int spdKnotsFlg = -1;
		int spdKnotsTrk = -1;
		String flgspd="";
		
		
		String FLIGHT_NUM = inputJson.getSafeString("FLIGHT_NUM");
		int sun = inputJson.getSafeInt("SUN");
			
		if(sun == 1)
		{
			spdKnotsFlg = inputJson.getSafeInt("SPDKNOTS", -1);
			if (spdKnotsFlg != -1)
			{
				// Integer division keeps the leading digits, for example 250 knots gives 25 and is
				// shown as "K25".
				int spdKnotsDecine = spdKnotsFlg/10;
				flgspd = "K"+spdKnotsDecine;
				
			}
			
		}
						
		else if(sun == 2)
		{
			spdKnotsFlg = inputJson.getSafeInt("SPDKNOTS", -1);
			String spMach = inputJson.getSafeString("SPDMACH");
			if(!spMach.isEmpty())
			{
				if(spMach.equals("1+"))
					spMach = "1.0";
				
				// Keeps only the digits after the decimal point, for example "0.82" becomes
				// "0-82", then ["0","82"], then "M82"; "1+" becomes "1.0" and is shown as "M0".
				String spMachNewStr = spMach.replace(".", "-");
				String[] spMachNew = spMachNewStr.split("-");
				if(spMachNew.length > 1)
					flgspd = "M"+spMachNew[1];
				}
			}
		else
		{
			flgspd = "";
		}
		
		
		
		Optional<IRawData> track = Utils_LIS.getTrkFromFn(inputJson.getId());
		if (track.isPresent())
		{
			
			spdKnotsTrk = track.get().getSafeInt("IAS", -1);
			int MODE_S =  track.get().getSafeInt("MODE_S", 0);
			
			// Orange only when the track reports a Mode S code and the flight speed differs from
			// the track IAS; a Mach-only flight still compares SPDKNOTS here.
			if (MODE_S != 0 && spdKnotsFlg != -1 && spdKnotsFlg != spdKnotsTrk)
				color = "#FFA500";
			
		}
			
		
		if(!inputJson.isEmpty())
		{
			String SPEED_GI_DIALOGUE_STATUS = inputJson.getSafeString("SCUDS");
			// Any SCUDS value from 0 to 3 overrides the orange mismatch colour with yellow.
			if("0".equals(SPEED_GI_DIALOGUE_STATUS) || "2".equals(SPEED_GI_DIALOGUE_STATUS))
				color = "YELLOW";
			
			else if("1".equals(SPEED_GI_DIALOGUE_STATUS) || "3".equals(SPEED_GI_DIALOGUE_STATUS))
				color = "YELLOW";
			
		}
		
			
		
		String template= inputJson.getSafeString("TEMPLATE");
		if("4".equals(template) || "2".equals(template))
		{
			// The coordination record is keyed by the flight number plus "_CSP"; when it is
			// absent, a fallback callback is chosen by template instead.
			Optional<IRawData> jsonCoordination = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), FLIGHT_NUM+"_CSP");
					
			if(jsonCoordination.isPresent())
			{
				
				String coordIn = jsonCoordination.get().getSafeString("ISCIN");
				String coordOut = jsonCoordination.get().getSafeString("ISCOUT");
				String coordType = jsonCoordination.get().getSafeString("COORDTYPE");
				int stateCoordType = jsonCoordination.get().getSafeInt("COORDSTATE");
				
				if("CSP".equals(coordType))
				{
					if("true".equals(coordIn))
					{
						color = "#FF00FF";
						// A state with no case here (for example 2) keeps the magenta colour but
						// leaves the callback empty.
						switch(stateCoordType) {
						case 1 :
							callBack =callBackACPCSP;
							break;
						case 3 :
							callBack = callBackACKCSP;
							color = "#FFA500";
							break;
						case 4 :
							callBack = callBackCTPCSP;	
							break;
						}
					}
					else if("true".equals(coordOut))
					{
						color = "#00FFFF";
						if(stateCoordType == 4)
							callBack=callBackUNDO;
					}
				}
			}
			else if("4".equals(template))
			{
				callBack = callBackHAND;
			}
			else if("2".equals(template))
			{
				callBack = callBackCONTROLLED;
			}
		}
		
		// The flight speed is shown only when some rule above gave it a colour.
		if (color.isEmpty())
			flgspd = "";
		
		if (spdKnotsTrk != -1)
			dataTRK = "" + spdKnotsTrk;
		
		if(flgspd.equals("-1"))
			flgspd = "";
							
		dataNode.addLine("SPD_DISPLAY_2CHAR", flgspd).setAttributeIfNotEmpty("color", color);
					
		// The IAS cell shows the track speed, or an empty string when there is no track.
		dataNode.addLine("IAS", dataTRK).setAttributeIfNotEmpty("color", color).setAttribute("LEFT_MOUSE_CALLBACK", callBack).setAttribute("visible", true).setAttribute("show", show);
		
	}

	public String getServiceName() {

		return "ASSIGNEDSPEEDINKNOTS";
	}

}
