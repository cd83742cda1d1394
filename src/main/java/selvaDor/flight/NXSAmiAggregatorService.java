package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class NXSAmiAggregatorService implements IAggregatorService {

  @Override
  public void aggregate(IRawData inputJson, HeaderNode dataNode) {
    // The name of the flight's next sector, empty where the flight has none.
    dataNode.addLine("NXSNAME", inputJson.getSafeString("NXSNAME"));
  }

  public String getServiceName() {
    return "NXSNAME";
  }

}
