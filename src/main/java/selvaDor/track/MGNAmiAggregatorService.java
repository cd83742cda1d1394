/*
 * Shows the track heading as a three-digit MGN line. When the heading differs from the linked
 * flight's AHDG value, the line is coloured orange and AHDG is shown on the MNV_SECTION line.
 */
package selvaDor.track;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class MGNAmiAggregatorService implements IAggregatorService {

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		int trackHdg = inputJson.getSafeInt("MGN", -1);
		// An AHDG of 0, which is also the value when the field or the flight is missing, means no
		// flight heading and prevents the colour.
		int flightAhdg = 0;
		String visible = "false";
		String color = "";	
		String dataFlightHdg = "";

		Optional<IRawData> extflight = Utils_LIS.getFlightFromTrkId(inputJson.getId());
		
		if (extflight.isPresent()) {

			 flightAhdg = extflight.get().getSafeInt("AHDG", 0);
			
		}
		String valueData = ""+trackHdg;
		// A heading of 0 is shown and compared as 360, while a missing heading (-1) or a zero
		// MODE_S gives no text. Other headings are padded, so 7 gives "007".
		if(inputJson.getSafeInt("MODE_S") != 0){
			if(trackHdg==-1) {
					valueData="";
		
			}else if (trackHdg==0){
					valueData="360";
					trackHdg=360;
			}
		}else {
			valueData = "";
		}
		
		if(inputJson.getSafeInt("MODE_S") != 0 && trackHdg != 360 && trackHdg != -1) {
			if(trackHdg < 10) {
				 valueData ="00"+trackHdg;
			}else if(trackHdg < 100) {
				 valueData ="0"+trackHdg;
			}
		}

		if (inputJson.getSafeInt("MODE_S") != 0 && trackHdg != -1) {

			visible = "true";
			if (flightAhdg != 0 && trackHdg != flightAhdg) {
				color = "#FFA500";
			}
		}

		// A flight heading of 90 gives "H090" and 5 gives "H005".
		if (flightAhdg != 0) {
			if (flightAhdg < 10) {
				dataFlightHdg = "H00" + flightAhdg;
			} else if (flightAhdg < 100) {
				dataFlightHdg = "H0" + flightAhdg;
			}else {
				dataFlightHdg = "H"+flightAhdg;
			}
		}
		
		if (color.isEmpty()) {
			dataFlightHdg = "";
		}
		
		dataNode.addLine("MGN", valueData).setAttributeIfNotEmpty("color", color)
				.setAttribute("visible", visible);
		
		dataNode.addLine("MNV_SECTION", dataFlightHdg).setAttributeIfNotEmpty("color", color);
	}

	public String getServiceName() {
		return "MGN";
	}
}
