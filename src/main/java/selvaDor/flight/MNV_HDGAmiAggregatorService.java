/*
 * Produces the heading section and the track's MGN line, both colored when the flight's AHDG
 * disagrees with the track heading or when a route dialogue status is active. The color decides
 * whether the AHDG heading text is written at all, and both lines carry the same color.
 */
package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class MNV_HDGAmiAggregatorService implements IAggregatorService {




  @Override
  public void aggregate(IRawData inputJson, HeaderNode dataNode) {
    String data = "";
    String hdgStrValue = "";
    String color = "";
    boolean noColor = true;
    String trackDataHdg = "";

    Optional<IRawData> trk = Utils_LIS.getTrkFromFn(inputJson.getId());
    int ahdgFlight = inputJson.getSafeInt("AHDG", 0);
    if(trk.isPresent()) {

      trackDataHdg = trk.get().getSafeString("MGN");
      int trkInt = trk.get().getSafeInt("MGN");


      if(trackDataHdg.equals("0")){ // pour eviter de generer un touch 360 en 0 pendant les virages
        trackDataHdg = "360";
        trkInt = 360;
      }
      int modeS = trk.get().getSafeInt("MODE_S", 0);

      // Orange needs a non-zero AHDG that differs from the track heading and a non-zero MODE_S,
      // e.g. AHDG 90 against MGN 85 with MODE_S set.
      if (ahdgFlight != 0) {
        if (ahdgFlight != trkInt) {
          if (modeS != 0) {
            noColor = false;
            color = "#FFA500";
          }

        }
      }

    }

    // RMUDS statuses 0 to 3 replace any orange with yellow, with or without a track.
    if (!inputJson.isEmpty()) {
      String routeGiDialogueStatus = inputJson.getSafeString("RMUDS");
      if ("0".equals(routeGiDialogueStatus) || "2".equals(routeGiDialogueStatus)
          || "1".equals(routeGiDialogueStatus) || "3".equals(routeGiDialogueStatus)
      ) {
        noColor = false;
        color = "#FFFF00";
      }
    }


    if(!noColor){
      // Formats as H plus three digits: 5 gives "H005", 45 gives "H045", 270 gives "H270"; a
      // colored flight with AHDG 0 still gets empty text.
      if (ahdgFlight != 0) {
        if (ahdgFlight < 10) {
          hdgStrValue = "H00" + ahdgFlight;
        } else if (ahdgFlight < 100) {
          hdgStrValue = "H0" + ahdgFlight;
        } else {
          hdgStrValue = "H" + ahdgFlight;
        }
      }
      data = hdgStrValue;
    }


    dataNode.addLine("MNV_SECTION", data)
        .setAttributeIfNotEmpty("color", color);
    // The MGN line is always added and marked visible, even without a track, in which case its
    // value is empty.
    dataNode.addLine("MGN", trackDataHdg).setAttributeIfNotEmpty("color", color)
        .setAttribute("visible", true);


  }

  public String getServiceName() {
    return "MNV_HDG";
  }
}
