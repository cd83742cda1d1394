/*
 * Checks the flight map's next-sector, callsign and other-fix services. The callsign cases first
 * put a TRACK and a FLIGHT_TRJ that the FLIGHT record points to through STN and FLIGHT_NUM, and
 * only then the FLIGHT, because the service reads those records while it builds the label. Label
 * lines are compared whole, as a slice, or picked out by name.
 */
package selvaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static processorNew.CPDLCProcessor.cpdlcAggregatorMap;
import static processorNew.FlightProcessor.flightAggregatorMap;

import com.gifork.commons.data.IRawData;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Next sector (NXSNAME), callsign (CALLSIGN) and other fix (OFIX) in the flight map.
 */
class FlightLabelTest extends LabelTest
{
	/**
	 * Callback expected for the controlled callsign; the spaces before the commas belong to the
	 * expected text.
	 */
	static final String TOF = "EXTERNAL_ORDER(ORDER_ID=TOF , OBJECT_TYPE=TOF ,PREVIEW_NAME=choiceTOF)";

	@Test
	void nextSectorNameIsShownInTheFlightAndCpdlcLabels()
	{
		IRawData flight = put("FLIGHT", "F1101", "{NXSNAME:'S12'}");
		assertEquals(List.of("NXSNAME='S12'"), label(flightAggregatorMap, "NXSNAME", flight));
		assertEquals(List.of("NXSNAME='S12'"), label(cpdlcAggregatorMap, "NXSNAME", flight));
	}

	@Test
	void callsignShowsTheNextFixesAndTheThirdFromLastOfTheTrajectory()
	{
		put("TRACK", "T1201", "{STN:'1201'}");
		// The trajectory mixes point types and holds a null entry. A is overflown, so the next fix
		// is B; C, of type W, is passed over, so the one after is D. E is third from the last
		// entry.
		put("FLIGHT_TRJ", "N1201", "{TRJ_ARRAY:[{NAME:'A', PT:'F', ETO:'1000', OVF:true}, {NAME:'B', PT:'F', ETO:'1005'}, null,"
				+ " {NAME:'C', PT:'W', ETO:'1010'}, {NAME:'D', PT:'G', ETO:'1015'}, {NAME:'E', PT:'X', ETO:'1020'},"
				+ " {NAME:'G', PT:'I', ETO:'1025'}, {NAME:'H', PT:'K', ETO:'1030'}]}");
		// The three route lines are empty and TIME is '9999' without an ESB time. The callsign is
		// yellow because ISABINOROUTE is set on a flight with a correlated track, and CONTROLLED
		// with NXS 2 gives the TOF callback.
		assertEquals(List.of("FULLROUTE_A=''", "IFIXNAME_A=''", "ETOIFIXID_A=''", "IFIXNEXT='B'", "ETOIFIXNEXT='1005'",
				"IFIXNEXT1='D'", "ETOIFIXNEXT1='1015'", "FIX3='E'", "ETO3='1020'", "TIME='9999'", "SFPL_STATE='' color=''",
				"CALLSIGN='AFR1' color='#FFFF00' LEFT_MOUSE_CALLBACK='" + TOF + "'"),
				label(flightAggregatorMap, "CALLSIGN", put("FLIGHT", "F1201",
						"{STN:'1201', FLIGHT_NUM:'N1201', CALLSIGN:'AFR1', ISABINOROUTE:'true', TEMPLATE_STRING:'CONTROLLED', NXS:2}")));
	}

	@Test
	void callsignLeavesTheLaterFixesEmptyOnAShortTrajectory()
	{
		// Two entries only, the second overflown, so B is the next fix and the later fixes and
		// FIX3 stay empty.
		put("FLIGHT_TRJ", "N1202", "{TRJ_ARRAY:[{NAME:'B', PT:'F', ETO:'1005'}, {NAME:'C', PT:'J', ETO:'1010', OVF:true}]}");
		// subList(3, 9) skips the three route lines and stops before TIME.
		assertEquals(List.of("IFIXNEXT='B'", "ETOIFIXNEXT='1005'", "IFIXNEXT1=''", "ETOIFIXNEXT1=''", "FIX3=''", "ETO3=''"),
				label(flightAggregatorMap, "CALLSIGN", put("FLIGHT", "F1202", "{FLIGHT_NUM:'N1202'}")).subList(3, 9));
	}

	@Test
	void callsignCallbackTakesTheFirstMatchingRule()
	{
		// Each flight matches a different rule. NOTIFIED with MTS, then with MES_REV 'SCO' and FLC
		// 1 or 2, each gets its own menu. TENTATIVE_AIS gets the AOC order only when ISLIVE is
		// set, and CONTROLLED with NXS 3 gets no callback, where NXS 2 gave TOF.
		assertCallsign("", "CONTEXT_MENU(MENU_FILE=Notified_SMT.xml)", "MTS:'12', TEMPLATE_STRING:'NOTIFIED', SIA:true");
		assertCallsign("", "CONTEXT_MENU(MENU_FILE=Notified_SKC.xml)", "TEMPLATE_STRING:'NOTIFIED', MES_REV:'SCO', ISACTIVE:'true', FLC:'1', SIA:true");
		assertCallsign("", "CONTEXT_MENU(MENU_FILE=Notified_UNSKP.xml)", "TEMPLATE_STRING:'NOTIFIED', MES_REV:'SCO', ISACTIVE:'true', FLC:'2', SIA:true");
		assertCallsign("", "", "TEMPLATE_STRING:'TENTATIVE_AIS'");
		assertCallsign("", "EXTERNAL_ORDER(ORDER_ID=AOC , OBJECT_TYPE=AOC ,PREVIEW_NAME=quickAOC)", "TEMPLATE_STRING:'TENTATIVE_AIS', ISLIVE:'true'");
		assertCallsign("", "", "TEMPLATE_STRING:'CONTROLLED', NXS:3");
	}

	@Test
	void callsignColourPrefersTheRouteOfACorrelatedFlightThenTheReceivedPointOut()
	{
		put("TRACK", "T1210", "{STN:'1210'}");
		// With a correlated track, ISABINOROUTE wins over a received point-out and gives yellow.
		// Without one, a sent point-out gives white, and a received one beats a sent one with
		// cyan.
		assertCallsign("#FFFF00", "", "STN:'1210', ISABINOROUTE:'true', POINT_OUT_RX:true");
		assertCallsign("#FFFFFF", "", "ISABINOROUTE:'true', POINT_OUT_TX:true");
		assertCallsign("#00FFFF", "", "POINT_OUT_TX:true, POINT_OUT_RX:true");
	}

	private static void assertCallsign(String color, String callBack, String flight)
	{
		// A fresh id keeps earlier records from correlating. The callsign value is empty because
		// the JSON carries none.
		List<String> label = label(flightAggregatorMap, "CALLSIGN", put("FLIGHT", "F" + next(), "{" + flight + "}"));
		assertEquals("CALLSIGN='' color='" + color + "' LEFT_MOUSE_CALLBACK='" + callBack + "'", line(label, "CALLSIGN"), flight);
	}

	@Test
	void callsignTimeFollowsTheEsbTypeAndATerminatedPlanIsColoured()
	{
		List<String> label = label(flightAggregatorMap, "CALLSIGN",
				put("FLIGHT", "F1220", "{ESB_TYPE:'ARR_VFR', ETA_ESB:'1130', SFPL_STATE:'TER', ISTERMINATED:true}"));
		assertEquals("TIME='1130'", line(label, "TIME"));
		assertEquals("SFPL_STATE='TER' color='#808080'", line(label, "SFPL_STATE"));
		assertEquals("TIME='9999'", line(label(flightAggregatorMap, "CALLSIGN", put("FLIGHT", "F1221", "{ESB_TYPE:'DEP_IFR'}")), "TIME"));
	}

	@Test
	void otherFixIsOrangeForAControlledFlightWithALateralOffset()
	{
		// Orange needs both LAT and the CONTROLLED template; the next test drops each in turn.
		assertEquals(List.of("OFIX='LUMAS' color='#FFA500'"), otherFix("{OFIX:'LUMAS', LAT:'45N', TEMPLATE_STRING:'CONTROLLED'}"));
	}

	@Test
	void otherFixHasNoColourWithoutAnOffsetOrOutsideControl()
	{
		assertEquals(List.of("OFIX='LUMAS' color=''"), otherFix("{OFIX:'LUMAS', TEMPLATE_STRING:'CONTROLLED'}"));
		assertEquals(List.of("OFIX='LUMAS' color=''"), otherFix("{OFIX:'LUMAS', LAT:'45N', TEMPLATE_STRING:'NOTIFIED'}"));
	}

	private static List<String> otherFix(String flight)
	{
		return label(flightAggregatorMap, "OFIX", put("FLIGHT", "F1301", flight));
	}
}
