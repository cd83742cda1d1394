/*
 * Builds the CFL label line of a flight from the flight record and its track. The track's LEV and
 * ROCD are compared with the CFL, allowing a deviation threshold, to choose a warning color. The
 * VCUDS status can then replace that color and force the label to show. The CFL is padded to three
 * digits and written as both the CFL and CFL_ESB lines.
 */
package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

import common.Utils;

import java.util.Optional;

public class CFLAmiAggregatorService implements IAggregatorService {

  @Override
  public void aggregate(IRawData inputJson, HeaderNode dataNode) {
    int cfl = inputJson.getSafeInt("CFL", -1);

    String dlMsgColorVert = "";
    String cflValueStr = "";
    String color = "";
    String show = "";
    String visible = "";

    int lev = -1;
    int roc = -1;
    boolean cflWarningFlag = false;

    // Without a track, lev and roc stay -1, so a CFL that is also missing (-1) counts as matched
    // and nothing is forced.
    Optional<IRawData> jsonFlightTrack = Utils_LIS.getTrkFromFn(inputJson.getId());
    if(jsonFlightTrack.isPresent()) {
      lev = jsonFlightTrack.get().getSafeInt("LEV", -1);
      roc = jsonFlightTrack.get().getSafeInt("ROCD", -1);
    }

    // Any mismatch forces the label to show, even when roc is -1 and the deviation check is
    // skipped.
    if (lev != cfl) {
      if (roc != -1) {
        int cflDeviationThreshold = inputJson.getSafeInt("CFL_DEV_THRESHOLD", 0);
        // A threshold of 65535 is treated like an absent one, so the deviation test then compares
        // against the CFL exactly.
        if (cflDeviationThreshold == 65535)  cflDeviationThreshold = 0; // 0xFFFF gets 0 as default value
        // Example with CFL 350 and threshold 10: descending faster than 4 warns only below 340,
        // climbing faster than 4 warns only above 360, and a rate between -4 and 4 inclusive warns
        // outside 340..360.
        if (roc < -4) {
          if (lev < (cfl - cflDeviationThreshold)) cflWarningFlag = true;
        } else if (roc > 4) {
          if (lev > (cfl + cflDeviationThreshold)) cflWarningFlag = true;
        } else if (lev < (cfl - cflDeviationThreshold) || lev > (cfl + cflDeviationThreshold)) {
          cflWarningFlag = true;
        }

        if (cflWarningFlag) {
          color = Utils.getTrackOverSymbolColor("CFL_DEVIATION_COLOR", "true", color);
        }

      }
      show = "forced";
      visible = "true";
    }

    if (!inputJson.isEmpty()) {
      String vertGiDialogueStatus = inputJson.getSafeString("VCUDS");
      // Statuses 0 to 3 give YELLOW; any other value except -1, including 8 and 17, gives GREEN.
      if(!vertGiDialogueStatus.equals("-1")) {
        if ("0".equals(vertGiDialogueStatus) || "2".equals(vertGiDialogueStatus)
            || "1".equals(vertGiDialogueStatus) || "3".equals(vertGiDialogueStatus)
        ) {
          dlMsgColorVert = "YELLOW";
        } else {
          dlMsgColorVert = "GREEN";
        }
      }
      if ("17".equals(vertGiDialogueStatus)) {
        dataNode.addLine("FRAME_LEV_CFL_GI", "OFF");
      }

      if ("8".equals(vertGiDialogueStatus)) {
        show = "forced";
        visible = "true";
      }
    }

    // Runs after the deviation check, so a set status replaces whatever color that check produced.
    if(cfl != -1 && cfl != 0 && !dlMsgColorVert.isEmpty()) {
      if (dlMsgColorVert.equals("YELLOW")) {
        color = Utils.getTrackOverSymbolColor("DL_MSG_COLOR_VERT", "true", color);
        show = "forced";
        visible = "true";
      }
      if (dlMsgColorVert.equals("GREEN")) {
        color = Utils.getTrackOverSymbolColor("DL_MSG_COLOR_VERT", "false", color);
      }
    }

    if (cfl != -1 && cfl != 0) {
      // Pads to three digits, e.g. 5 becomes "005" and 45 becomes "045"; a CFL of 0 or -1 leaves
      // the text empty.
      if (cfl < 10) {
        cflValueStr = "00" + cfl;
      } else if (cfl < 100) {
        cflValueStr = "0" + cfl;
      } else {
        cflValueStr = String.valueOf(cfl);
      }
    }
    dataNode.addLine("CFL", cflValueStr)
        .setAttribute("color", color)
        .setAttribute("visible", visible)
        .setAttribute("show", show);

    dataNode.addLine("CFL_ESB", cflValueStr);
  }

  public String getServiceName() {
    return "CFL";
  }
}
