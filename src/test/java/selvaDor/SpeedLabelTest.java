/*
 * Checks the speed lines of the track map's IAS service and the flight map's ASSIGNEDSPEEDINKNOTS
 * service. Each service reads the other record with the same STN, and also the FLIGHT_COORDINATION
 * record whose id is the flight id followed by _CSP. The coordination type, ISCIN or ISCOUT, and
 * COORDSTATE choose the callback, and in the flight map the colour as well. Without a
 * coordination, the flight's TEMPLATE chooses the SPD callback or none. A track speed that differs
 * from the assigned speed is coloured orange where Mode S is set.
 */
package selvaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static processorNew.FlightProcessor.flightAggregatorMap;
import static processorNew.TrackProcessor.trackAggregatorMap;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Track speed (IAS, track map) and assigned speed (ASSIGNEDSPEEDINKNOTS, flight map).
 */
class SpeedLabelTest extends LabelTest
{
	/**
	 * Expected callbacks, one per coordination outcome; spacing and the DATA parts are compared as
	 * written.
	 */
	static final String ACPCSP = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=ACPCSP, OBJECT_TYPE=ACPCSP,   PREVIEW_NAME=choiceCSP)";
	static final String ACKCSP = "EXTERNAL_ORDER(ORDER_ID=ACKCSP, OBJECT_TYPE=ACKCSP,   PREVIEW_NAME=quickCSP,  DATA={'SPS':'5'})";
	static final String CTPCSP = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=CTPCSP, OBJECT_TYPE=CTPCSP,   PREVIEW_NAME=choiceCTPCSP)";
	static final String UNDO = "EXTERNAL_ORDER(ORDER_ID=UNDOCSP, OBJECT_TYPE=UNDOCSP,   PREVIEW_NAME=quickUNDOCSP,  DATA={'SPS':'0'})";
	static final String SPD = "EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=SPD, OBJECT_TYPE=SPD,   PREVIEW_NAME=choiceSPD)";

	@Test
	void trackSpeedShowsTheFlightSpeedOnAMismatch()
	{
		put("FLIGHT", "F201", "{STN:'201', SUN:1, SPDKNOTS:220, TEMPLATE:'4'}");
		put("FLIGHT_COORDINATION", "F201_CSP", "{COORDTYPE:'CSP', ISCIN:'true', COORDSTATE:3}");
		// IAS 250 against SPDKNOTS 220 with SUN 1 gives 'K22' in orange, and the inbound CSP at
		// state 3 puts ACKCSP on both lines.
		assertEquals(List.of("IAS='250' color='#FFA500' visible='true' LEFT_MOUSE_CALLBACK='" + ACKCSP + "'",
				"SPD_DISPLAY_2CHAR='K22' color='#FFA500' LEFT_MOUSE_CALLBACK='" + ACKCSP + "'"),
				label(trackAggregatorMap, "IAS", put("TRACK", "T201", "{STN:'201', MODE_S:1, IAS:250}")));
	}

	@Test
	void trackSpeedCallbackFollowsTheCspCoordinationState()
	{
		// For an inbound CSP, state 1 gives ACPCSP, 4 gives CTPCSP and 2 gives none; for an
		// outbound CSP, 4 gives UNDO and 3 none. A TOC coordination gives none, and without one,
		// templates 4 and 2 give SPD and 3 none.
		assertTrackSpeedCallback(ACPCSP, "4", "{COORDTYPE:'CSP', ISCIN:'true', COORDSTATE:1}");
		assertTrackSpeedCallback(CTPCSP, "2", "{COORDTYPE:'CSP', ISCIN:'true', COORDSTATE:4}");
		assertTrackSpeedCallback("", "4", "{COORDTYPE:'CSP', ISCIN:'true', COORDSTATE:2}");
		assertTrackSpeedCallback(UNDO, "4", "{COORDTYPE:'CSP', ISCOUT:'true', COORDSTATE:4}");
		assertTrackSpeedCallback("", "4", "{COORDTYPE:'CSP', ISCOUT:'true', COORDSTATE:3}");
		assertTrackSpeedCallback("", "4", "{COORDTYPE:'TOC', ISCIN:'true', COORDSTATE:1}");
		assertTrackSpeedCallback(SPD, "4", null);
		assertTrackSpeedCallback(SPD, "2", null);
		assertTrackSpeedCallback("", "3", null);
	}

	private static void assertTrackSpeedCallback(String callBack, String template, String coordination)
	{
		String n = next();
		put("FLIGHT", "F" + n, "{STN:'" + n + "', TEMPLATE:'" + template + "'}");
		if (coordination != null)
			put("FLIGHT_COORDINATION", "F" + n + "_CSP", coordination);
		List<String> label = label(trackAggregatorMap, "IAS", put("TRACK", "T" + n, "{STN:'" + n + "', MODE_S:1, IAS:250}"));
		// With no SPDKNOTS there is no mismatch colour; the message joins template and
		// coordination to name the failing case.
		assertEquals("IAS='250' visible='true' LEFT_MOUSE_CALLBACK='" + callBack + "'", line(label, "IAS"), template + coordination);
	}

	@Test
	void trackSpeedShowsMachDecimalsAndNothingWithoutModeS()
	{
		put("FLIGHT", "F202", "{STN:'202', SUN:2, SPDKNOTS:300, SPDMACH:'0.82'}");
		// SUN 2 shows Mach: '0.82' gives 'M82' and '1+' gives 'M0'. MODE_S 0 empties both lines.
		assertEquals("SPD_DISPLAY_2CHAR='M82' color='#FFA500' LEFT_MOUSE_CALLBACK=''",
				line(label(trackAggregatorMap, "IAS", put("TRACK", "T202", "{STN:'202', MODE_S:1, IAS:250}")), "SPD_DISPLAY_2CHAR"));
		put("FLIGHT", "F202", "{STN:'202', SUN:2, SPDKNOTS:300, SPDMACH:'1+'}");
		assertEquals("SPD_DISPLAY_2CHAR='M0' color='#FFA500' LEFT_MOUSE_CALLBACK=''",
				line(label(trackAggregatorMap, "IAS", put("TRACK", "T202", "{STN:'202', MODE_S:1, IAS:250}")), "SPD_DISPLAY_2CHAR"));
		assertEquals(List.of("IAS='' visible='true' LEFT_MOUSE_CALLBACK=''", "SPD_DISPLAY_2CHAR='' LEFT_MOUSE_CALLBACK=''"),
				label(trackAggregatorMap, "IAS", put("TRACK", "T202", "{STN:'202', MODE_S:0, IAS:250}")));
	}

	@Test
	void assignedSpeedShowsTheFlightSpeedOnAMismatch()
	{
		put("TRACK", "T901", "{STN:'901', MODE_S:1, IAS:250}");
		// In the flight map the assigned-speed line comes first, and the IAS line carries the SPD
		// callback and a show attribute.
		assertEquals(List.of("SPD_DISPLAY_2CHAR='K22' color='#FFA500'",
				"IAS='250' color='#FFA500' LEFT_MOUSE_CALLBACK='" + SPD + "' visible='true' show=''"),
				label(flightAggregatorMap, "ASSIGNEDSPEEDINKNOTS",
						put("FLIGHT", "F901", "{FLIGHT_NUM:'F901', STN:'901', SUN:1, SPDKNOTS:220, TEMPLATE:'4'}")));
	}

	@Test
	void assignedSpeedColourAndCallbackFollowTheCspCoordinationState()
	{
		// For an inbound CSP the colour is magenta at states 1, 4 and 2 and orange at 3; outbound
		// gives cyan, and TOC no colour. Without a coordination, SCUDS 3 gives 'YELLOW', while
		// SPDKNOTS 250 matching IAS 250 adds no mismatch colour.
		assertAssignedSpeed("#FF00FF", ACPCSP, "SPDKNOTS:250, SCUDS:'1'", 1, "{COORDTYPE:'CSP', ISCIN:'true', COORDSTATE:1}");
		assertAssignedSpeed("#FFA500", ACKCSP, "SPDKNOTS:250", 1, "{COORDTYPE:'CSP', ISCIN:'true', COORDSTATE:3}");
		assertAssignedSpeed("#FF00FF", CTPCSP, "SPDKNOTS:250", 1, "{COORDTYPE:'CSP', ISCIN:'true', COORDSTATE:4}");
		assertAssignedSpeed("#FF00FF", "", "SPDKNOTS:250", 1, "{COORDTYPE:'CSP', ISCIN:'true', COORDSTATE:2}");
		assertAssignedSpeed("#00FFFF", UNDO, "SPDKNOTS:250", 1, "{COORDTYPE:'CSP', ISCOUT:'true', COORDSTATE:4}");
		assertAssignedSpeed("#00FFFF", "", "SPDKNOTS:250", 1, "{COORDTYPE:'CSP', ISCOUT:'true', COORDSTATE:1}");
		assertAssignedSpeed("", "", "SPDKNOTS:250", 1, "{COORDTYPE:'TOC', ISCIN:'true', COORDSTATE:1}");
		assertAssignedSpeed("YELLOW", SPD, "SPDKNOTS:250, SCUDS:'3'", 1, null);
		// A speed mismatch is not shown without Mode S.
		assertAssignedSpeed("", SPD, "SPDKNOTS:220", 0, null);
	}

	private static void assertAssignedSpeed(String color, String callBack, String flight, int modeS, String coordination)
	{
		String n = next();
		// The track always has IAS 250, and modeS decides whether a mismatch with SPDKNOTS can be
		// coloured.
		put("TRACK", "T" + n, "{STN:'" + n + "', MODE_S:" + modeS + ", IAS:250}");
		if (coordination != null)
			put("FLIGHT_COORDINATION", n + "_CSP", coordination);
		List<String> label = label(flightAggregatorMap, "ASSIGNEDSPEEDINKNOTS",
				put("FLIGHT", n, "{FLIGHT_NUM:'" + n + "', STN:'" + n + "', SUN:1, TEMPLATE:'4', " + flight + "}"));
		// The colour attribute is expected only when color is non-empty; an empty color means the
		// line has no colour attribute at all.
		assertEquals("IAS='250'" + (color.isEmpty() ? "" : " color='" + color + "'") + " LEFT_MOUSE_CALLBACK='" + callBack
				+ "' visible='true' show=''", line(label, "IAS"), flight + coordination);
	}
}
