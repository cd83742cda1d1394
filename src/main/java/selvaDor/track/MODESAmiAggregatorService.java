/*
 * Writes the MODE_S line as "MIS" when the track's MODE_S is positive, and as empty text when it
 * is zero or negative.
 */
package selvaDor.track;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class MODESAmiAggregatorService implements IAggregatorService {

	public MODESAmiAggregatorService() {
	}

	@Override	
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {	
		
		int MODE_S = inputJson.getSafeInt("MODE_S");
		
		if (MODE_S > 0) {
			dataNode.addLine("MODE_S", "MIS");	
	    }else {
	    	dataNode.addLine("MODE_S", "");
		}
	}

	public String getServiceName() {
		return "MODE_S";
	}
}
