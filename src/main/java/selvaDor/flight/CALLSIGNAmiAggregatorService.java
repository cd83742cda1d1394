/*
 * Fills the callsign area of a flight label, together with strip (ESB) fields, into the header
 * node. The callsign colour comes from the track and route flag, then from point-out flags, and a
 * click callback is picked from MTS and the template text. Next-fix, time and SFPL-state lines are
 * always added. When the IS_ESB_TWR configuration flag is set, the CALLSIGN line instead gets an
 * ESB-specific callback with no colour, and tower strip fields are added.
 */
package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.leonardo.infrastructure.Generics;

import common.Utils;

import java.util.Optional;

public class CALLSIGNAmiAggregatorService implements IAggregatorService{

	/**
	 * Read once when the class loads, so changing the configuration needs a reload of the class to
	 * take effect.
	 */
	private static final boolean IS_ESB_TWR = ConfigurationFile.getBoolProperties("IS_ESB_TWR");
	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		
		String callsign = inputJson.getSafeString("CALLSIGN");
		
		String isabinoroute = inputJson.getSafeString("ISABINOROUTE");
		String template = inputJson.getSafeString("TEMPLATE_STRING");
		String isLive = inputJson.getSafeString("ISLIVE");
		String isActive = inputJson.getSafeString("ISACTIVE");
		String isInbound = inputJson.getSafeString("FLC");
		String warningRev = inputJson.getSafeString("MES_REV"); 
		
		String color = "";
		String callback = "";
		Optional<IRawData> track = Utils_LIS.getTrkFromFn(inputJson.getId());
		if(track.isPresent() && isabinoroute.equalsIgnoreCase("true"))
			color = "#FFFF00";
		
		if(color.isEmpty())
		{
			if(inputJson.getSafeBoolean("POINT_OUT_TX"))
				color = "#FFFFFF";
			// Checked after POINT_OUT_TX, so when both flags are set the cyan received colour
			// wins.
			if(inputJson.getSafeBoolean("POINT_OUT_RX"))
				color = "#00FFFF";
		} 

		// MTS 12 or 13 takes priority over every template-based callback below.
		if(inputJson.getSafeString("MTS").equals("12") || inputJson.getSafeString("MTS").equals("13"))
		{
			callback = "CONTEXT_MENU(MENU_FILE=Notified_SMT.xml)";
		}
		else if(template.contains("NOTIFIED"))
		{
			if(warningRev.equals("SCO") && isActive.equals("true") && (isInbound.equals("0") || isInbound.equals("1")))
			{ 
				callback = "CONTEXT_MENU(MENU_FILE=Notified_SKC.xml)";
			}
			else if(inputJson.getSafeBoolean("SIA"))
			{
				callback = "CONTEXT_MENU(MENU_FILE=Notified_UNSKP.xml)";
				
			}
			
		}
		else if(template.contains("TENTATIVE_AIS") && isLive.equals("true"))
		{
			callback = "EXTERNAL_ORDER(ORDER_ID=AOC , OBJECT_TYPE=AOC ,PREVIEW_NAME=quickAOC)";
		}
		else if(template.contains("CONTROLLED"))
		{
			// A missing NXS defaults to 0, which still allows the TOF callback.
			int nextSector = inputJson.getSafeInt("NXS",0);
			if(nextSector <= 2)
				callback = "EXTERNAL_ORDER(ORDER_ID=TOF , OBJECT_TYPE=TOF ,PREVIEW_NAME=choiceTOF)";
		}
		
		// These lines are added in both modes, before the mode-specific CALLSIGN line.
		aggregateFieldESB(inputJson,dataNode);
		aggregateSFPLState(inputJson, dataNode);
		if(IS_ESB_TWR)
		{
			String callBackCS = "";
			String esbType = inputJson.getSafeString("ESB_TYPE");
			if(!esbType.isEmpty())
			{
				// HANDOVER_ENTERING takes precedence over the departure and arrival menus; any ESB
				// type without "DEP" falls back to the arrival menu.
				if(template.equals("HANDOVER_ENTERING"))
					callBackCS = "EXTERNAL_ORDER(ORDER_ID=AOC, OBJECT_TYPE=AOC, "
							+ " PREVIEW_NAME=quickAOC)";
				else if(esbType.contains("DEP"))
					callBackCS = "CONTEXT_MENU(MENU_FILE=CallsignDEPESB.xml)";
				else 
					callBackCS = "CONTEXT_MENU(MENU_FILE=CallsignARRESB.xml)";
			}
			dataNode.addLine("CALLSIGN", callsign).setAttribute("LEFT_MOUSE_CALLBACK", callBackCS);
			
			aggregateFieldESBTWR(inputJson, dataNode);
			
		}
		else
		{
			dataNode.addLine("CALLSIGN", callsign).setAttribute("color", color).setAttribute("LEFT_MOUSE_CALLBACK", callback);
		}
	}

	public String getServiceName() {

		return "CALLSIGN";
	}
	
	/**
	 * Adds the SFPL_STATE line; its colour stays empty unless the flight is marked terminated, in
	 * which case the colour comes from the track-over-symbol lookup.
	 */
	private static void aggregateSFPLState(IRawData inputJson, HeaderNode dataNode)
	{
		String sfplState = inputJson.getSafeString("SFPL_STATE");
		boolean isTerminate = inputJson.getSafeBoolean("ISTERMINATED",false);
		
		String color = "";
		if(isTerminate)
			color = Utils.getTrackOverSymbolColor("IS_TERMINATE_COLOR", "true", color);
		
		dataNode.addLine("SFPL_STATE", sfplState).setAttribute("color", color);
		
	}
	
	/**
	 * Adds raw route fields and then derives three fix and ETO pairs from the FLIGHT_TRJ record:
	 * the first two eligible points from the start and the third eligible point from the end. A
	 * point is eligible when it is not overflown and its PT is one of F, G, X, I, J or K. Example:
	 * if the eligible points sit at indices 2, 5, 7 and 9, NEXT is 2, NEXT1 is 5 and FIX3 is 5
	 * (counting 9, 7, 5 from the end).
	 */
	private static void aggregateFieldESB(IRawData inputJson, HeaderNode dataNode)
	{
		// Get RawData Next Fixes    	
		
    	String fullRoute_A = inputJson.getSafeString("FULLROUTE");
    	String ifixName_A = inputJson.getSafeString("IFIXNAME");
    	String etoIfix_A = inputJson.getSafeString("ETOIFIXID");
    	dataNode.addLine("FULLROUTE_A", fullRoute_A);
    	dataNode.addLine("IFIXNAME_A", ifixName_A);
    	dataNode.addLine("ETOIFIXID_A", etoIfix_A);
    	
    	
    	String FIX3 = "";
    	String ETO3 = "";
    	String IFIXNEXT = "";
    	String ETOIFIXNEXT ="";
    	String IFIXNEXT1 = "";
    	String ETOIFIXNEXT1 ="";
    	
    	
    	
    	String flightNUM = inputJson.getSafeString("FLIGHT_NUM");
    	// Without a trajectory, all six fix and ETO lines are still added as empty strings.
    	Optional<IRawData> jsonFlTrnew = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ.name(), flightNUM);
    	if(jsonFlTrnew.isPresent())
    	{
    		//Get first two fixes not yet overflown, then the third fix from the end
    		IRawDataArray rawTrjArray = jsonFlTrnew.get().getSafeRawDataArray("TRJ_ARRAY");
    		IRawDataElement elemNext;
    		int indNextFix = -1;
    		for(int i = 0; i<rawTrjArray.size(); i++)
    		{
    			elemNext = (IRawDataElement) rawTrjArray.get(i);
    			if(elemNext != null)
    			{
    				String typePT = elemNext.getSafeString("PT");
    				boolean ovrFly = elemNext.getSafeBoolean("OVF");
    				if(!ovrFly && Generics.isOneOf(typePT, new String[]{"F","G","X","I","J","K"}))
    				{
    					ETOIFIXNEXT = elemNext.getSafeString("ETO");
    					IFIXNEXT = elemNext.getSafeString("NAME");
    					indNextFix = i;
    					break;
    				}
    			}
    		}
    		
    		IRawDataElement elemNext1;
    		// The second search starts just after the first match, so it cannot pick the same
    		// point again.
    		if(indNextFix != -1)
    		{
    			for(int j = indNextFix+1; j<rawTrjArray.size(); j++)
    			{
    				elemNext1 = (IRawDataElement) rawTrjArray.get(j);
    				if(elemNext1 != null)
    				{
    					String typePT = elemNext1.getSafeString("PT");
    					boolean ovrFly = elemNext1.getSafeBoolean("OVF");
    					if(!ovrFly && Generics.isOneOf(typePT, new String[]{"F","G","X","I","J","K"}))
    					{
    						ETOIFIXNEXT1 = elemNext1.getSafeString("ETO");
    						IFIXNEXT1 = elemNext1.getSafeString("NAME");
    						break;
    					}
    				}
    			}
    		}
    		
    		IRawDataElement elem3;
    		// Counts eligible points from the end; with fewer than three, FIX3 and ETO3 stay
    		// empty.
    		int indexFix3 = 0;
    		for(int k = rawTrjArray.size()-1; k>=0; k--)
    		{
    			elem3 = (IRawDataElement) rawTrjArray.get(k);
    			if(elem3 != null)
    			{
    				String typePT = elem3.getSafeString("PT");
    				boolean ovrFly = elem3.getSafeBoolean("OVF");
    				if(!ovrFly && Generics.isOneOf(typePT, new String[]{"F","G","X","I","J","K"}))
    				{
    					if(++indexFix3 == 3)
    					{
    						ETO3 = elem3.getSafeString("ETO");
    						FIX3 = elem3.getSafeString("NAME");
    						break;
    					}
    				}
    			}
    		}
    	}
    	
    	dataNode.addLine("IFIXNEXT", IFIXNEXT);
    	dataNode.addLine("ETOIFIXNEXT", ETOIFIXNEXT);
    	dataNode.addLine("IFIXNEXT1", IFIXNEXT1);
    	dataNode.addLine("ETOIFIXNEXT1", ETOIFIXNEXT1);
    	dataNode.addLine("FIX3", FIX3);
    	dataNode.addLine("ETO3", ETO3);
    	
    	dataNode.addLine("TIME", elaborateTime(inputJson));
		
	}
	
	/**
	 * Picks the strip time from the ESB type. Each test compares against a different literal, so
	 * at most one assignment takes effect. Departures use OBT; arrivals use IAF_ETO_ESB (IFR) or
	 * ETA_ESB (VFR); VFR local overflights and DEP_LOC_EXE use PRP_ETO1_ESB. An unknown type, or
	 * an empty source field, yields "9999".
	 */
	private static String elaborateTime(IRawData inputJson) 
	{
		String time = "9999";
		
	
		
		if(inputJson.getSafeString("ESB_TYPE").equals("DEP_VFR_GND") || 
				inputJson.getSafeString("ESB_TYPE").equals("DEP_IFR_GND") ||
				inputJson.getSafeString("ESB_TYPE").equals("DEP_LOC_GND"))
			
	        time = inputJson.getSafeString("OBT");
		
		if(inputJson.getSafeString("ESB_TYPE").equals("ARR_IFR_GND"))
	        time = inputJson.getSafeString("IAF_ETO_ESB");
		
		if(inputJson.getSafeString("ESB_TYPE").equals("ARR_VFR_GND"))
	        time = inputJson.getSafeString("ETA_ESB");

		if(inputJson.getSafeString("ESB_TYPE").equals("OVF_VFR_LOC_GND"))
	        time = inputJson.getSafeString("PRP_ETO1_ESB");

		
		
		if(inputJson.getSafeString("ESB_TYPE").equals("ARR_IFR"))
	        time = inputJson.getSafeString("IAF_ETO_ESB");

		if(inputJson.getSafeString("ESB_TYPE").equals("ARR_VFR"))
	        time = inputJson.getSafeString("ETA_ESB");
		
		if(inputJson.getSafeString("ESB_TYPE").equals("OVF_VFR_LOC"))
	        time = inputJson.getSafeString("PRP_ETO1_ESB");

		
		
		if(inputJson.getSafeString("ESB_TYPE").equals("ARR_IFR_EXE"))
	        time = inputJson.getSafeString("IAF_ETO_ESB");

		if(inputJson.getSafeString("ESB_TYPE").equals("ARR_VFR_EXE"))
	        time = inputJson.getSafeString("ETA_ESB");
		
		if(inputJson.getSafeString("ESB_TYPE").equals("OVF_VFR_LOC_EXE"))
	        time = inputJson.getSafeString("PRP_ETO1_ESB");
		
		
				
		if(inputJson.getSafeString("ESB_TYPE").equals("DEP_VFR_EXE"))
	        time = inputJson.getSafeString("TXI_CONF_TIME_ESB");

		if(inputJson.getSafeString("ESB_TYPE").equals("DEP_IFR_EXE"))
	        time = inputJson.getSafeString("CLR_CONF_TIME_ESB");
		
		if(inputJson.getSafeString("ESB_TYPE").equals("DEP_LOC_EXE"))
	        time = inputJson.getSafeString("PRP_ETO1_ESB");
		
		
		
		
		
		
		if(inputJson.getSafeString("ESB_TYPE").equals("DEP_VFR") || 
				inputJson.getSafeString("ESB_TYPE").equals("DEP_IFR") ||
				inputJson.getSafeString("ESB_TYPE").equals("DEP_LOC"))
		{
			time = inputJson.getSafeString("OBT");		
		}
		
		
		// A matched but empty field is also turned into the "9999" placeholder.
		if(time.isEmpty())
			time = "9999";
		
		return time;
	}

	
	
	/**
	 * Adds the tower strip fields. The EOBT, hold-release and ETD lines depend on the strip type,
	 * the FCK flag, CTOT and whether the flight is live.
	 */
	private static void aggregateFieldESBTWR(IRawData inputJson, HeaderNode dataNode)
	{
		String dataATY = inputJson.getSafeString("ATY");
		String dataETL = inputJson.getSafeString("ETL");
		String dataETD = inputJson.getSafeString("ETD");
		String dataWTC = inputJson.getSafeString("WTC");
		String dataNUM_AC = inputJson.getSafeString("NUM_AC");
		
		boolean isLive = inputJson.getSafeBoolean("ISLIVE");
		String FCK = inputJson.getSafeString("FCK");
		String EOBT = inputJson.getSafeString("OBT");
		String CTOT = inputJson.getSafeString("CTOT");
		String etd = inputJson.getSafeString("ETD");
		String speedKnots = inputJson.getSafeString("TRUEAIRSPEEDINKNOTS");
		
		
		boolean isTerminate = inputJson.getSafeBoolean("ISTERMINATED");
		int stripType = inputJson.getSafeInt("STRIP_TYPE", 0);
		
		String callBackHRelFCK = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, LAYER=ESB, "
				+ "ORDER_ID=HLR, OBJECT_TYPE=HLR,"
				+ "  PREVIEW_NAME=choiceHLR)";
		
		String callBackHRelTKF = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, LAYER=ESB, "
				+ "ORDER_ID=TKF, OBJECT_TYPE=TKF,"
				+ "  PREVIEW_NAME=previewTKF)";
		
		String callBackHRelATD = "";
		
		// Four spaces keep the cell's width when there are no touch-and-go circuits; TGO 2 becomes
		// "T/G2".
		String tgxESB = "    ";
		String colorCtot = "";
		String ETL_ESB = "";
		String ETD_ESB = "";
		String TYPE_WTC_NumAircraft = "";
		String TAS_ESB = "";
		String HOLD_REL = "";
		
		if(stripType != 0)
		{
			// Non-zero strip types leave the WTC slot blank (for example "A320/ /1") and clear
			// EOBT.
			TYPE_WTC_NumAircraft = dataATY+"/ /"+dataNUM_AC;							
			EOBT = "";
						
		}
		else
		{
			TYPE_WTC_NumAircraft = dataATY+"/"+dataWTC+"/"+dataNUM_AC;					 
		}
			
		
		int tgo = inputJson.getSafeInt("TGO", 0);
		if(tgo != 0)
			tgxESB = "T/G"+tgo;
		
		String clearToLandESB = "";
		if(!inputJson.getSafeString("CL_LAND_AIR").isEmpty())
			clearToLandESB = "L";
		
		
		String callBackHRel = "";
		String colorHrel = "";
		//Hold Release
		if(FCK.equals("N"))
		{
			HOLD_REL = "HR";
			callBackHRel = callBackHRelFCK;
			colorHrel = "#FF0000";
		}
		else
		{
			if(!isLive )
			{
				HOLD_REL = " ";
				callBackHRel = callBackHRelTKF;
			}
			else
			{
				HOLD_REL = etd;
				callBackHRel = callBackHRelATD;
			}
		}
			
		
		// A CTOT replaces EOBT in red, even after a non-zero strip type has cleared it.
		if (!CTOT.isEmpty())
		{
			EOBT = CTOT;
			colorCtot = "#FF0000";
		}
			
		if(isTerminate)
			ETL_ESB = dataETL;
		
		if(isLive)
			ETD_ESB = dataETD;
		
		// A speed of exactly "0" is hidden; an empty value passes through unchanged.
		if(!speedKnots.equals("0"))
			TAS_ESB = speedKnots;
		
		
		
		dataNode.addLine("EOBT", EOBT).setAttribute("color", colorCtot);
		dataNode.addLine("TGX", tgxESB);
		dataNode.addLine("ETL_ESB", ETL_ESB);
		dataNode.addLine("ETD_ESB", ETD_ESB);
		dataNode.addLine("CL_LAND_ESB", clearToLandESB);
		dataNode.addLine("ATYPE_ESB", TYPE_WTC_NumAircraft);
		dataNode.addLine("TAS_ESB", TAS_ESB);
		dataNode.addLine("HOLD_REL", HOLD_REL).setAttribute("color", colorHrel).setAttribute("LEFT_MOUSE_CALLBACK", callBackHRel);
		
	}

}
