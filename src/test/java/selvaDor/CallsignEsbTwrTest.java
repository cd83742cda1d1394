/*
 * Loads the plug-in under a tower configuration and checks the extra strip lines that the flight
 * map's CALLSIGN service writes from index 11 on, for two strips of different ESB_TYPE.
 */
package selvaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static processorNew.FlightProcessor.flightAggregatorMap;
import static selvaDor.LabelTest.label;
import static selvaDor.LabelTest.put;

import application.GiForkPlugInAmiLabel;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The callsign label of a tower (IS_ESB_TWR), read once when the service is first created: this
 * class runs in a JVM of its own, with a configuration that sets it.
 */
class CallsignEsbTwrTest
{
	@BeforeAll
	static void loadPlugInAsATower()
	{
		// The property has to be set before init. Per the class comment, the tower flag is read
		// only when the service is first created, so setting it later would not reach a service
		// that already exists.
		System.setProperty("configuration.file", "src/test/resources/esb-twr.properties");
		new GiForkPlugInAmiLabel().init();
	}

	@Test
	void towerCallsignAddsTheStripFields()
	{
		List<String> label = label(flightAggregatorMap, "CALLSIGN", put("FLIGHT", "F1250", "{CALLSIGN:'AFR1', ESB_TYPE:'DEP_IFR', OBT:'0930',"
				+ " CTOT:'0945', ATY:'A320', WTC:'M', NUM_AC:'1', FCK:'N', TGO:2, CL_LAND_AIR:'Y', ISTERMINATED:true, ETL:'1000',"
				+ " ISLIVE:true, ETD:'0940', TRUEAIRSPEEDINKNOTS:'0', ISABINOROUTE:'true', POINT_OUT_RX:true}"));
		// Index 9 is TIME. For this DEP_IFR strip it takes OBT '0930', where FlightLabelTest gets
		// '9999' for DEP_IFR without the tower configuration.
		assertEquals("TIME='0930'", label.get(9));
		// Index 10 is skipped. CTOT fills EOBT in red, TGO 2 becomes 'T/G2', CL_LAND_AIR 'Y'
		// becomes 'L', ATY, WTC and NUM_AC are joined by slashes, and a true airspeed of '0' shows
		// as empty.
		assertEquals(List.of("CALLSIGN='AFR1' LEFT_MOUSE_CALLBACK='CONTEXT_MENU(MENU_FILE=CallsignDEPESB.xml)'",
				"EOBT='0945' color='#FF0000'", "TGX='T/G2'", "ETL_ESB='1000'", "ETD_ESB='0940'", "CL_LAND_ESB='L'",
				"ATYPE_ESB='A320/M/1'", "TAS_ESB=''",
				"HOLD_REL='HR' color='#FF0000' LEFT_MOUSE_CALLBACK='EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, LAYER=ESB, ORDER_ID=HLR, OBJECT_TYPE=HLR,  PREVIEW_NAME=choiceHLR)'"),
				label.subList(11, label.size()));
	}

	@Test
	void towerStripOfAnotherTypeHasNoWakeCategoryNorOffBlockTime()
	{
		List<String> label = label(flightAggregatorMap, "CALLSIGN", put("FLIGHT", "F1251", "{CALLSIGN:'AFR2', ESB_TYPE:'ARR_IFR',"
				+ " TEMPLATE_STRING:'HANDOVER_ENTERING', STRIP_TYPE:1, ATY:'A320', WTC:'M', NUM_AC:'1', OBT:'0930', TRUEAIRSPEEDINKNOTS:'140'}"));
		// For ARR_IFR the wake category becomes a space in ATYPE_ESB and EOBT stays empty although
		// OBT is set. TGX is four spaces without TGO, and both the callsign and hold-release
		// callbacks change.
		assertEquals(List.of("CALLSIGN='AFR2' LEFT_MOUSE_CALLBACK='EXTERNAL_ORDER(ORDER_ID=AOC, OBJECT_TYPE=AOC,  PREVIEW_NAME=quickAOC)'",
				"EOBT='' color=''", "TGX='    '", "ETL_ESB=''", "ETD_ESB=''", "CL_LAND_ESB=''", "ATYPE_ESB='A320/ /1'", "TAS_ESB='140'",
				"HOLD_REL=' ' color='' LEFT_MOUSE_CALLBACK='EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, LAYER=ESB, ORDER_ID=TKF, OBJECT_TYPE=TKF,  PREVIEW_NAME=previewTKF)'"),
				label.subList(11, label.size()));
	}
}
