/*
 * Checks the frame lines written for the downlink statuses RMDDS, SCDDS and VCDDS, the uplink
 * statuses TCUDS, RMUDS, SCUDS and VCUDS, and the lateral-deviation flag. Each case puts one
 * flight record under a fresh id. It then runs the same keys against both the flight map and the
 * CPDLC map, so both maps must give identical lines. A frame is 'OFF', or 'ON' with a colour that
 * depends on the status values.
 */
package selvaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static processorNew.CPDLCProcessor.cpdlcAggregatorMap;
import static processorNew.FlightProcessor.flightAggregatorMap;

import com.gifork.commons.data.IRawData;

import common.AggregatorMap;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The air-initiated (downlink) and ground-initiated (uplink) data-link frames and the lateral
 * deviation, each in the flight map and the CPDLC map.
 */
class DataLinkFramesTest extends LabelTest
{
	/**
	 * Keys of the air-initiated frames, in the order their expected lines are listed.
	 */
	static final String[] AIR = {"FRAME_PDT", "FRAME_S", "FRAME_LEV", "FRAME_CALLSIGN_AI"};
	static final String[] GROUND = {"FRAME_CALLSIGN_GI", "FRAME_HDG_GI", "FRAME_NXS_GI", "FRAME_PDT_GI", "FRAME_S_GI",
			"FRAME_LEV_CFL_GI", "FRAME_LEV_VRCD_GI"};

	@Test
	void airInitiatedFramesShowTheDownlinkStatuses()
	{
		// With these statuses only the level frame is off; the speed frame is blue and the other
		// two are cyan.
		assertFrames(List.of("FRAME_PDT='ON' color='#00FFFF'", "FRAME_S='ON' color='#0000FF'", "FRAME_LEV='OFF'",
				"FRAME_CALLSIGN_AI='ON' color='#00FFFF'"), "{RMDDS:'0', SCDDS:'3', VCDDS:'-1'}", AIR);
	}

	@Test
	void airInitiatedCallsignFrameNeedsAnOpenDownlink()
	{
		// Statuses 3 and 13, or 7 and -1, on the first two downlinks leave the callsign frame off,
		// so that frame is not just on for any non-negative status. RMDDS -1, SCDDS 5 and VCDDS 2
		// turn it on.
		assertFrames(List.of("FRAME_CALLSIGN_AI='OFF'"), "{RMDDS:'3', SCDDS:'13', VCDDS:'-1'}", "FRAME_CALLSIGN_AI");
		assertFrames(List.of("FRAME_CALLSIGN_AI='OFF'"), "{RMDDS:'7', SCDDS:'-1', VCDDS:'-1'}", "FRAME_CALLSIGN_AI");
		assertFrames(List.of("FRAME_LEV='ON' color='#00FFFF'", "FRAME_CALLSIGN_AI='ON' color='#00FFFF'"),
				"{RMDDS:'-1', SCDDS:'5', VCDDS:'2'}", "FRAME_LEV", "FRAME_CALLSIGN_AI");
	}

	@Test
	void groundInitiatedFramesShowTheUplinkStatuses()
	{
		// With these uplink statuses every ground frame except the next-sector one is on, each in
		// yellow or orange.
		assertFrames(List.of("FRAME_CALLSIGN_GI='ON' color='#FFA500'", "FRAME_HDG_GI='ON' color='#FFFF00'", "FRAME_NXS_GI='OFF'",
				"FRAME_PDT_GI='ON' color='#FFFF00'", "FRAME_S_GI='ON' color='#FFFF00'", "FRAME_LEV_CFL_GI='ON' color='#FFA500'",
				"FRAME_LEV_VRCD_GI='ON' color='#FFA500'"), "{TCUDS:'8', RMUDS:'13', SCUDS:'4', VCUDS:'6'}", GROUND);
	}

	@Test
	void groundInitiatedFramesSwitchColourByStatus()
	{
		// In the first case only the callsign frame is off; in the second only the speed frame is.
		// Every frame that is on in both cases swaps between yellow and orange.
		assertFrames(List.of("FRAME_CALLSIGN_GI='OFF'", "FRAME_HDG_GI='ON' color='#FFFF00'", "FRAME_NXS_GI='ON' color='#FFFF00'",
				"FRAME_PDT_GI='ON' color='#FFFF00'", "FRAME_S_GI='ON' color='#FFFF00'", "FRAME_LEV_CFL_GI='ON' color='#FFA500'",
				"FRAME_LEV_VRCD_GI='ON' color='#FFA500'"), "{TCUDS:'2', RMUDS:'4', SCUDS:'13', VCUDS:'7'}", GROUND);
		assertFrames(List.of("FRAME_CALLSIGN_GI='ON' color='#FFFF00'", "FRAME_HDG_GI='ON' color='#FFA500'", "FRAME_NXS_GI='ON' color='#FFA500'",
				"FRAME_PDT_GI='ON' color='#FFA500'", "FRAME_S_GI='OFF'", "FRAME_LEV_CFL_GI='ON' color='#FFFF00'",
				"FRAME_LEV_VRCD_GI='ON' color='#FFFF00'"), "{TCUDS:'0', RMUDS:'7', SCUDS:'-1', VCUDS:'13'}", GROUND);
	}

	@Test
	void lateralDeviationIsSetByAStandbyDownlink()
	{
		// RMDDS 3, with VCDDS -1 and SCDDS 5, sets the flag.
		assertFrames(List.of("LATERALDEV='true'"), "{RMDDS:'3', VCDDS:'-1', SCDDS:'5'}", "LATERALDEV");
	}

	@Test
	void lateralDeviationNeedsEveryOtherDownlinkClosedOrStandingBy()
	{
		// A 7 or a 0 beside RMDDS 3 gives false, and so do all three at -1, while 3 or 13 in the
		// other fields keeps it true.
		assertFrames(List.of("LATERALDEV='true'"), "{RMDDS:'3', VCDDS:'13', SCDDS:'3'}", "LATERALDEV");
		assertFrames(List.of("LATERALDEV='true'"), "{RMDDS:'-1', VCDDS:'-1', SCDDS:'13'}", "LATERALDEV");
		assertFrames(List.of("LATERALDEV='false'"), "{RMDDS:'3', VCDDS:'-1', SCDDS:'7'}", "LATERALDEV");
		assertFrames(List.of("LATERALDEV='false'"), "{RMDDS:'3', VCDDS:'0', SCDDS:'-1'}", "LATERALDEV");
		assertFrames(List.of("LATERALDEV='false'"), "{RMDDS:'-1', VCDDS:'-1', SCDDS:'-1'}", "LATERALDEV");
	}

	/**
	 * Builds the record once under a fresh id. For each map it joins the lines of the given keys
	 * in order and compares them with expected. The flight JSON is the assertion message, so a
	 * failure shows which input broke.
	 */
	private static void assertFrames(List<String> expected, String flight, String... keys)
	{
		IRawData record = put("FLIGHT", "F" + next(), flight);
		for (AggregatorMap map : List.of(flightAggregatorMap, cpdlcAggregatorMap))
		{
			List<String> lines = new ArrayList<>();
			for (String key : keys)
				lines.addAll(label(map, key, record));
			assertEquals(expected, lines, flight);
		}
	}
}
