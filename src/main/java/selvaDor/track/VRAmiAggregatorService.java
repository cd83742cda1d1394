/*
 * Formats the track's vertical rate in hundreds, with arrow code "1" for a positive rate and "2"
 * for a negative one, and also its angle rate. The results go to the ARC_ARROWV, VR_ARC and
 * ANGLE_RATE lines. MODE_S and the validity flags decide whether each line shows a value, a "00"
 * placeholder or empty text.
 */
package selvaDor.track;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class VRAmiAggregatorService implements IAggregatorService {

	public VRAmiAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String dataArrow ="";
		String visible = "";
		String vr_data = inputJson.getSafeString("VR");
		String validityVr = inputJson.getSafeString("VR_VALIDITY_VALUE");
		String validityAngleRate = inputJson.getSafeString("ANGLE_RATE_VALIDITY_VALUE");
		String rateAngle = inputJson.getSafeString("ANGLE_RATE");
	

		if(vr_data.isEmpty()) {
			vr_data="0";
		}
		if (vr_data.isBlank() || vr_data.equals("0")) {
			vr_data="";
		} else {
			// The rate is divided by 100 and rounded half up. So 1250 gives "13", -1250 gives -12,
			// shown as "12" with arrow "2", and 40 rounds to 0 with no arrow and becomes "00".
			float dataFloat = Integer.parseInt(vr_data);
			int dataInt = Math.round(dataFloat / 100);
			// negative rate: arrow "2" and absolute value shown
			if (Math.negateExact(dataInt) > 0) {
				dataArrow = "2";
				dataInt = dataInt - (2*dataInt);
			} else if (Math.abs(dataInt) > 0) {
				dataArrow = "1";
			}

			vr_data = String.valueOf(dataInt);		
		
			if (Math.abs(dataInt) < 10) {
			    vr_data = "0" + vr_data; 
			}
		}
		if(!inputJson.getSafeString("MODE_S").equals("0")){
			if(validityVr.equals("false")){
				vr_data = "";
			}else if(vr_data.equals("0") || vr_data.isEmpty()){
				vr_data = "00";
			}
		}else if(vr_data.equals("0") || vr_data.isEmpty()){
			vr_data = "";
		}
		// The arrow's visibility is set only when the rate text is empty: hidden if an arrow was
		// chosen, shown otherwise. In every other case the attribute gets empty text.
		if(vr_data.isEmpty() || vr_data.equals("0")) {	
			if(!dataArrow.isEmpty()) {
				visible = "false";
			}else {
				visible = "true";
			}
		}
		dataNode.addLine("ARC_ARROWV", dataArrow).setAttribute("visible",visible );
		dataNode.addLine("VR_ARC", vr_data).setAttribute("visible",true);
		
		// The angle rate follows the same validity and MODE_S rules as the vertical rate, but
		// without padding.
		if(!inputJson.getSafeString("MODE_S").equals("0")){
			if(validityAngleRate.equals("false")){
				rateAngle = "";
			}else if(rateAngle.equals("0") || rateAngle.isEmpty()){
				rateAngle = "00";
			}
		}else if(rateAngle.equals("0") || rateAngle.isEmpty()){
			rateAngle = "";
		}
		dataNode.addLine("ANGLE_RATE", rateAngle).setAttribute("visible",true);

		}


	public String getServiceName() {

		return "VR";
	}
}
