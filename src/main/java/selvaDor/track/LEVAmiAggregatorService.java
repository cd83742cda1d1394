/*
 * Formats a track's level into the CMH, AFL and LEV lines, where AFL and LEV always hold the same
 * text. With no track level, the flight linked to the track supplies "L" plus its LSV, or "LVL".
 * Otherwise the level is padded to three digits. A QNH prefix is added when the level is at or
 * below the environment transition level and QNH lies in the accepted range. If a flight is found
 * by STN, the CFL aggregator first writes its own lines into the same node.
 */
package selvaDor.track;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import cyviVel.AmiInputConstants;

import java.util.Optional;

import processorNew.FlightProcessor;

public class LEVAmiAggregatorService implements IAggregatorService {

	private static final ILogger logger = LoggerFactory.CreateLogger(LEVAmiAggregatorService.class);
	
	public LEVAmiAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String QNHPrefix = "";
		String lev = "";
		// ABSENT_LEVEL marks a track with no level and selects the flight-based text below.
		int trackLEV = inputJson.getSafeInt("LEV", AmiInputConstants.ABSENT_LEVEL);
		String stn = inputJson.getSafeString("STN");

		Optional<IRawData> dev_qna_info = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_QNAINFO.name());
		
		if (trackLEV == AmiInputConstants.ABSENT_LEVEL) {
			lev = "";
							
			try {
				
				Optional<IRawData> jsonFlight = Utils_LIS.getFlightFromTrkId(inputJson.getId());
				// With no linked flight the level text stays empty; an LSV that is blank after
				// trimming, or "-1", falls back to "LVL".
				if (jsonFlight.isPresent()) {

					String FLIGHT_LSV = jsonFlight.get().getSafeString("LSV", "").trim();
					if (!FLIGHT_LSV.isEmpty() && !FLIGHT_LSV.equals("-1")) {
						lev = "L" +FLIGHT_LSV;
					}else {
						lev = "LVL";
					}
				}
							
			} catch (NumberFormatException e) {
				logger.logError("Error: ", e);
			}

		}else {
			// Three-digit zero padding turns level 45 into "045" and leaves 350 as "350".
			lev = String.format("%03d", trackLEV);	

				if(dev_qna_info.isPresent()) {
				
					int envTransitionLevel = dev_qna_info.get().getSafeInt("TRANS_LEVEL", -1);
					int envQNHREc = dev_qna_info.get().getSafeInt("QNH", -1);	
					

					// If either value is missing (-1), the prefix stays empty.
					if (envTransitionLevel != -1 && envQNHREc != -1) {
						if (trackLEV <= envTransitionLevel && (envQNHREc >= AmiInputConstants.FIRSTQNH && envQNHREc <= AmiInputConstants.LASTQNH)) {
							
							// The prefix is QNH_PREFIX from the configuration record; no record,
							// an empty prefix or "A" all end up as "C".
							QNHPrefix = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.GI_FORK_CONFIGURATION.name(), "CONFIGURATION")
									.isPresent()
											? BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.GI_FORK_CONFIGURATION.name(), "CONFIGURATION")
													.get().getSafeString("QNH_PREFIX")
											: "";
											
							if (QNHPrefix.isEmpty() || QNHPrefix.equals("A")) {
								QNHPrefix = "C";
							}
							lev = String.format("%03d", trackLEV);	
						}
					}
				}

			Optional<IRawData> jsonFlight = Utils_LIS.getFlightFromStn(stn);	
			if (jsonFlight.isPresent()) {
				// The CFL service runs on the flight's data, not the track's, so its lines are
				// added to this node before CMH, AFL and LEV.
				IAggregatorService service = FlightProcessor.flightAggregatorMap.getService("CFL");
				service.aggregate(jsonFlight.get(), dataNode);
			}
		}		
		
		dataNode.addLine("CMH", QNHPrefix);
		dataNode.addLine("AFL", lev);
		dataNode.addLine("LEV", lev).setAttribute("visible", true);
	
		
	}

	public String getServiceName() {
		return "LEV";
	}
}
