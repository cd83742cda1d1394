/*
 * Writes the XFL line and its left-click callback. It switches to the LSV value and the LSV
 * preview order when the next sector is at most 2, when the FAMILY of the ENV_OWN blackboard entry
 * is 4, or when the next sector's family is 4.
 */
package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class XFLAmiAggregatorService implements IAggregatorService {
  /**
   * Same order layout as in the PEL service; only ORDER_ID, OBJECT_TYPE and PREVIEW_NAME change.
   */
  private final String callBackXFL = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=XFL, OBJECT_TYPE=XFL,"
      + "   PREVIEW_NAME=choiceXFL)";
  private final String callBackLSV = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=LSV, OBJECT_TYPE=LSV,"
      + "   PREVIEW_NAME=choiceLSV)";

  @Override
  public void aggregate(IRawData inputJson, HeaderNode dataNode) {
    int nextSector = inputJson.getSafeInt("NXS",-1);
    String lsv = inputJson.getSafeString("LSV");
    String xfl = inputJson.getSafeString("XFL");

    String data = "";
    String callBack = "";

    int familyType = -1;

    Optional<IRawData> envOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
    // Without an ENV_OWN entry familyType stays -1 and only the next-sector tests decide.
    if(envOwn.isPresent()) familyType = envOwn.get().getSafeInt("FAMILY");


    int nextFamily = BlackBoardUtility_LIS.getFamilySector(nextSector);
    // A missing NXS defaults to -1, which satisfies the first test, so flights without a next
    // sector always take the LSV branch.
    if (nextSector <= 2 || familyType == 4 || nextFamily == 4) {
      callBack = callBackLSV;
      // An LSV of -1 yields empty text under the LSV callback.
      if (!lsv.equals("-1")) {
        data = lsv;
      }
    } else {
      callBack = callBackXFL;
      data = xfl;
    }
    dataNode.addLine("XFL", data)
        .setAttribute("LEFT_MOUSE_CALLBACK", callBack);
  }

  public String getServiceName() {
    return "XFL";
  }

}
