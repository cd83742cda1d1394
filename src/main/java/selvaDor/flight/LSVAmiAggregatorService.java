/*
 * Writes the LSV line, showing the LSV value only when the next sector is at most 2 and the own
 * sector belongs to family 4; otherwise the line is added empty.
 */
package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.BlackBoardUtility_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class LSVAmiAggregatorService implements IAggregatorService {
  @Override
  public void aggregate(IRawData inputJson, HeaderNode dataNode) {
    int nextSector = inputJson.getSafeInt("NXS", -1);
    int ownSector = inputJson.getSafeInt("SCT", -1);
    String lsv = inputJson.getSafeString("LSV");

    String data = "";

    int ownFamily = BlackBoardUtility_LIS.getFamilySector(ownSector);
    // A missing NXS defaults to -1 and so passes the sector test; an LSV of -1 still gives empty
    // text.
    if (nextSector <= 2 && ownFamily == 4) {
      if (!lsv.equals("-1")) {
        data = lsv;
      }
    }

    dataNode.addLine("LSV", data);
  }

  public String getServiceName() {
    return "LSV";
  }
}
