/*
 * Writes the PEL line and its left-click callback. It switches to the LSV value and the LSV
 * preview order when either the own sector's family or the FAMILY of the ENV_OWN blackboard entry
 * is 4.
 */
package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class PELAmiAggregatorService implements IAggregatorService {
  /**
   * Order text attached as the left-click callback; the two fields differ only in ORDER_ID,
   * OBJECT_TYPE and PREVIEW_NAME.
   */
  private final String callBackPEL = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=PEL, OBJECT_TYPE=PEL,"
      + "   PREVIEW_NAME=choicePEL)";
  private final String callBackLSV = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=LSV, OBJECT_TYPE=LSV,"
      + "   PREVIEW_NAME=choiceLSV)";

  @Override
  public void aggregate(IRawData inputJson, HeaderNode dataNode) {
    int ownSector = inputJson.getSafeInt("SCT",-1);
    String pel = inputJson.getSafeString("PEL");
    String lsv = inputJson.getSafeString("LSV");

    String data = "";
    String callBack = "";

    int familyType = -1;

    Optional<IRawData> envOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
    // Without an ENV_OWN entry familyType stays -1, leaving the choice to the own sector's family
    // alone.
    if(envOwn.isPresent()) familyType = envOwn.get().getSafeInt("FAMILY");

    int ownFamily = BlackBoardUtility_LIS.getFamilySector(ownSector);
    if (ownFamily == 4 || familyType == 4) {
      callBack = callBackLSV;
      // An LSV of -1 leaves the text empty but still keeps the LSV callback, while PEL is shown as
      // read.
      if (!lsv.equals("-1")) {
        data = lsv;
      }
    } else {
      callBack = callBackPEL;
      data = pel;
    }
    dataNode.addLine("PEL", data)
        .setAttribute("LEFT_MOUSE_CALLBACK", callBack);
  }

  public String getServiceName() {
    return "PEL";
  }
}
