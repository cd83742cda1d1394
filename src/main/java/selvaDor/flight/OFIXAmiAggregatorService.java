/*
 * Writes the OFIX line, coloring it orange only when the template string contains CONTROLLED and
 * both LAT and OFIX are non-empty; otherwise the color attribute is set to an empty string.
 */
package selvaDor.flight;

import application.pluginService.ServiceExecuter.IAggregatorService;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.commons.data.IRawData;

public class OFIXAmiAggregatorService implements IAggregatorService {

  @Override
  public void aggregate(IRawData inputJson, HeaderNode dataNode) {
    String latValue = inputJson.getSafeString("LAT");
    String ofix =  inputJson.getSafeString("OFIX");
    String color = "";
    String template = inputJson.getSafeString("TEMPLATE_STRING");
    if(template.contains("CONTROLLED")){
      if (!latValue.isEmpty() && !ofix.isEmpty()) {
        color = "#FFA500";
      }
    }
    dataNode.addLine("OFIX", ofix).setAttribute("color", color);

  }

  public String getServiceName() {
    return "OFIX";
  }

}
