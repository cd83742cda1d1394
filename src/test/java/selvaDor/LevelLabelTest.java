/*
 * Checks the track map's level, selected-altitude and vertical-rate services and the flight map's
 * cleared-level service. The ENV_QNAINFO and GI_FORK_CONFIGURATION records supply the transition
 * level, the QNH and the configured prefix behind the CMH line. clearedLevel puts a TRACK and a
 * FLIGHT that share a fresh STN, so the cleared-level service compares the flight's CFL with that
 * track's LEV and ROCD. Values are padded to three digits except where the tests show otherwise.
 */
package selvaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static processorNew.FlightProcessor.flightAggregatorMap;
import static processorNew.TrackProcessor.trackAggregatorMap;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Track level (LEV), selected altitude (SAL) and vertical rate (VR) in the track map; cleared level
 * (CFL) in the flight map.
 */
class LevelLabelTest extends LabelTest
{
	/**
	 * Cleared-level line for a track outside the deviation band: orange and forced visible.
	 */
	static final String WARNED = "CFL='350' color='#FFA500' visible='true' show='forced'";
	/**
	 * The same line without colour, for a track that is not at the cleared level but not warned
	 * either.
	 */
	static final String SHOWN = "CFL='350' color='' visible='true' show='forced'";

	@Test
	void trackLevelCarriesTheQnhPrefixAndTheFlightsClearedLevel()
	{
		// The flight's CFL 45 is padded to '045' in the CFL, CFL_ESB and AFL lines of the track
		// label. Level 45 is at or below transition 60 with QNH 1013, and CMH comes out 'C' with
		// prefix 'A' configured.
		environment(60, 1013, "A");
		put("FLIGHT", "F301", "{STN:'301', CFL:45, VCUDS:'-1'}");
		assertEquals(List.of("CFL='045' color='' visible='' show=''", "CFL_ESB='045'", "CMH='C'", "AFL='045'", "LEV='045' visible='true'"),
				label(trackAggregatorMap, "LEV", put("TRACK", "T301", "{STN:'301', LEV:45, ROCD:0}")));
	}

	@Test
	void qnhPrefixNeedsALevelAtOrBelowTransitionAndAQnhInRange()
	{
		environment(60, 1065, "B");
		// With transition level 60, level 60 gets a CMH value and 61 does not. QNH 899 gives none
		// and 900 does, so 900 is the lowest QNH accepted; 1065 is still accepted.
		assertEquals("CMH='B'", line(level("{LEV:60}"), "CMH"));
		assertEquals("CMH=''", line(level("{LEV:61}"), "CMH"));
		environment(60, 899, "");
		assertEquals("CMH=''", line(level("{LEV:50}"), "CMH"));
		environment(60, 900, "");
		assertEquals("CMH='C'", line(level("{LEV:50}"), "CMH"));
	}

	@Test
	void trackWithoutLevelShowsTheFlightsLsv()
	{
		put("FLIGHT", "F302", "{STN:'302', LSV:'070'}");
		// Without LEV the lines take the flight's LSV prefixed with L. LSV '-1' shows 'LVL', and
		// STN 303, which has no flight put for it, leaves LEV empty.
		assertEquals(List.of("CMH=''", "AFL='L070'", "LEV='L070' visible='true'"), level("{STN:'302'}"));
		put("FLIGHT", "F302", "{STN:'302', LSV:'-1'}");
		assertEquals("LEV='LVL' visible='true'", line(level("{STN:'302'}"), "LEV"));
		assertEquals("LEV='' visible='true'", line(level("{STN:'303'}"), "LEV"));
	}

	private static void environment(int transitionLevel, int qnh, String prefix)
	{
		// Both records must be on the blackboard before level() labels a track, since the CMH line
		// is computed from them.
		put("ENV_QNAINFO", "QNA", "{TRANS_LEVEL:" + transitionLevel + ", QNH:" + qnh + "}");
		put("GI_FORK_CONFIGURATION", "CONFIGURATION", "{QNH_PREFIX:'" + prefix + "'}");
	}

	private static List<String> level(String track)
	{
		return label(trackAggregatorMap, "LEV", put("TRACK", "T300", track));
	}

	@Test
	void selectedAltitudeIsPaddedToThreeDigits()
	{
		// SAL 50 is padded to '050' when MODE_S is 1 and SAL_VALIDITY_VALUE is 'true'.
		assertEquals(List.of("SAL='050' visible='true'"), selectedAltitude("{MODE_S:1, SAL:50, SAL_VALIDITY_VALUE:'true'}"));
	}

	@Test
	void selectedAltitudeZeroShowsTwoDigitsAndAFalseValidityModeSZeroOrNoValueHidesIt()
	{
		// SAL 0 shows '00', and with no validity field the value still shows. Validity 'false',
		// MODE_S 0 or a missing SAL empty it, and the line stays visible in every case.
		assertEquals(List.of("SAL='00' visible='true'"), selectedAltitude("{MODE_S:1, SAL:0}"));
		assertEquals(List.of("SAL='' visible='true'"), selectedAltitude("{MODE_S:1, SAL:50, SAL_VALIDITY_VALUE:'false'}"));
		assertEquals(List.of("SAL='' visible='true'"), selectedAltitude("{MODE_S:0, SAL:50}"));
		assertEquals(List.of("SAL='' visible='true'"), selectedAltitude("{MODE_S:1}"));
	}

	private static List<String> selectedAltitude(String track)
	{
		return label(trackAggregatorMap, "SAL", put("TRACK", "T400", track));
	}

	@Test
	void verticalRateIsShownInHundredsWithADescentArrow()
	{
		// VR -1250 becomes '12' in hundreds and the negative rate sets arrow '2'; the angle rate 3
		// shows as given because its validity is true.
		assertEquals(List.of("ARC_ARROWV='2' visible=''", "VR_ARC='12' visible='true'", "ANGLE_RATE='3' visible='true'"),
				verticalRate("{MODE_S:1, VR:-1250, VR_VALIDITY_VALUE:'true', ANGLE_RATE:3, ANGLE_RATE_VALIDITY_VALUE:'true'}"));
	}

	@Test
	void verticalRateRoundsAndPadsAndDropsTheArrowAtZero()
	{
		// 1550 rounds to '16' and 450 to '05', both with arrow '1'. -40 rounds to '00' and the
		// arrow becomes empty, and an angle rate missing from the record shows '00'.
		assertEquals(List.of("ARC_ARROWV='1' visible=''", "VR_ARC='16' visible='true'", "ANGLE_RATE='00' visible='true'"),
				verticalRate("{MODE_S:1, VR:1550}"));
		assertEquals(List.of("ARC_ARROWV='1' visible=''", "VR_ARC='05' visible='true'"), verticalRate("{MODE_S:1, VR:450}").subList(0, 2));
		assertEquals(List.of("ARC_ARROWV='' visible=''", "VR_ARC='00' visible='true'"), verticalRate("{MODE_S:1, VR:-40}").subList(0, 2));
	}

	@Test
	void verticalRateIsHiddenByAFalseValidityOrModeSZero()
	{
		// Validity 'false' empties both values and hides the arrow, which still reads '1'. With
		// MODE_S 0 the values and the arrow are empty but the arrow line is visible.
		assertEquals(List.of("ARC_ARROWV='1' visible='false'", "VR_ARC='' visible='true'", "ANGLE_RATE='' visible='true'"),
				verticalRate("{MODE_S:1, VR:1500, VR_VALIDITY_VALUE:'false', ANGLE_RATE:3, ANGLE_RATE_VALIDITY_VALUE:'false'}"));
		assertEquals(List.of("ARC_ARROWV='' visible='true'", "VR_ARC='' visible='true'", "ANGLE_RATE='' visible='true'"),
				verticalRate("{MODE_S:0, VR:0, ANGLE_RATE:0}"));
	}

	private static List<String> verticalRate(String track)
	{
		return label(trackAggregatorMap, "VR", put("TRACK", "T500", track));
	}

	@Test
	void clearedLevelWarnsBelowTheBandWhenDescending()
	{
		// Track level 340 with ROCD -10 against CFL 350 and threshold 5 gives the orange, forced
		// line.
		assertEquals(List.of(WARNED, "CFL_ESB='350'"), clearedLevel(340, -10, "CFL:350, CFL_DEV_THRESHOLD:5, VCUDS:'-1'"));
	}

	@Test
	void clearedLevelDeviationBandDependsOnClimbDescentOrLevelFlight()
	{
		String band = "CFL:350, CFL_DEV_THRESHOLD:5, VCUDS:'-1'";
		// Cases with CFL 350 and threshold 5: 360 at -10 and 340 at +10 are not warned, but 360 at
		// +10 is. ROCD matters as well as level, since 344 at +4 is warned where 340 at +10 is
		// not, and 356 at -4 where 360 at -10 is not. 355 in level flight is not warned.
		assertEquals(SHOWN, line(clearedLevel(360, -10, band), "CFL"));
		assertEquals(WARNED, line(clearedLevel(360, 10, band), "CFL"));
		assertEquals(SHOWN, line(clearedLevel(340, 10, band), "CFL"));
		assertEquals(WARNED, line(clearedLevel(344, 4, band), "CFL"));
		assertEquals(WARNED, line(clearedLevel(356, -4, band), "CFL"));
		assertEquals(SHOWN, line(clearedLevel(355, 0, band), "CFL"));
		// A threshold of 0xFFFF counts as none.
		assertEquals(WARNED, line(clearedLevel(351, 0, "CFL:350, CFL_DEV_THRESHOLD:65535, VCUDS:'-1'"), "CFL"));
		// Without a rate of climb there is no deviation check; at the cleared level nothing is forced.
		assertEquals(SHOWN, line(clearedLevel(340, -1, band), "CFL"));
		// At exactly the cleared level, visible and show are left empty rather than forced.
		assertEquals("CFL='350' color='' visible='' show=''", line(clearedLevel(350, 0, band), "CFL"));
	}

	@Test
	void clearedLevelIsPaddedToThreeDigitsAndZeroIsEmpty()
	{
		// CFL 45 and 5 pad to '045' and '005'.
		assertEquals("CFL_ESB='045'", line(clearedLevel(45, 0, "CFL:45, VCUDS:'-1'"), "CFL_ESB"));
		assertEquals("CFL_ESB='005'", line(clearedLevel(5, 0, "CFL:5, VCUDS:'-1'"), "CFL_ESB"));
		// No data-link colour either without a cleared level.
		assertEquals(List.of("CFL='' color='' visible='' show=''", "CFL_ESB=''"), clearedLevel(0, 0, "CFL:0, VCUDS:'2'"));
	}

	@Test
	void clearedLevelTakesTheDataLinkColourOfTheUplink()
	{
		// VCUDS 2 colours the line yellow and forces it. VCUDS 17 colours it green without forcing
		// it and puts an 'OFF' FRAME_LEV_CFL_GI line first, while VCUDS 8 colours it green and
		// forces it.
		assertEquals("CFL='350' color='#FFFF00' visible='true' show='forced'", line(clearedLevel(350, 0, "CFL:350, VCUDS:'2'"), "CFL"));
		assertEquals(List.of("FRAME_LEV_CFL_GI='OFF'", "CFL='350' color='#00FF00' visible='' show=''", "CFL_ESB='350'"),
				clearedLevel(350, 0, "CFL:350, VCUDS:'17'"));
		assertEquals("CFL='350' color='#00FF00' visible='true' show='forced'", line(clearedLevel(350, 0, "CFL:350, VCUDS:'8'"), "CFL"));
	}

	private static List<String> clearedLevel(int lev, int rocd, String flight)
	{
		// One fresh value is the track id suffix, the flight id and the shared STN, so only this
		// track correlates with this flight.
		String n = next();
		put("TRACK", "T" + n, "{STN:'" + n + "', LEV:" + lev + ", ROCD:" + rocd + "}");
		return label(flightAggregatorMap, "CFL", put("FLIGHT", n, "{STN:'" + n + "', " + flight + "}"));
	}
}
