package selvaDor.track;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class SALAmiAggregatorService implements IAggregatorService {

	public SALAmiAggregatorService() {
	}

	@Override
	public void aggregate(IRawData inputJson, HeaderNode dataNode) {
		String sal_data = inputJson.getSafeString("SAL");
		String validitySal = inputJson.getSafeString("SAL_VALIDITY_VALUE");
		
		// MODE_S is compared as the string "0"; MODE_S "0", validity "false" or no SAL hides SAL.
		if(!inputJson.getSafeString("MODE_S").equals("0")){
			if(validitySal.equals("false")){
				sal_data = "";
			}else if(sal_data.equals("0")){
				sal_data = "00";
			}else if(!sal_data.isEmpty()) {
				// An empty SAL stays empty. 5 gives "005" and 42 gives "042", while "0" above gives
				// only "00".
				int sal = Integer.parseInt(sal_data);
				if(sal < 10) {
					sal_data = "00"+sal;
				}else if(sal < 100) {
					sal_data = "0"+sal;
				}
			}		
		}else {
			sal_data = "";
		}		
		dataNode.addLine("SAL", sal_data).setAttribute("visible", true);	
	}

	public String getServiceName() {
		return "SAL";
	}
	
}
