/*
 * Checks heading lines in both directions. The track map's MGN service reads the assigned heading
 * AHDG of the flight with the same STN, and the flight map's MNV_HDG service reads the heading of
 * the track with the same STN. In each test the other record is put first. A heading of 0 shows as
 * 360, and MNV_SECTION is the assigned heading prefixed with H.
 */
package selvaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static processorNew.FlightProcessor.flightAggregatorMap;
import static processorNew.TrackProcessor.trackAggregatorMap;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Track heading (MGN) and the Mode S flag (MODE_S) in the track map; assigned heading (MNV_HDG) in
 * the flight map.
 */
class HeadingLabelTest extends LabelTest
{
	@Test
	void trackHeadingIsPaddedAndShowsTheAssignedHeadingOnAMismatch()
	{
		put("FLIGHT", "F601", "{STN:'601', AHDG:100}");
		// Track heading 90 against assigned 100 turns both lines orange; in the track map MGN is
		// padded to '090'.
		assertEquals(List.of("MGN='090' color='#FFA500' visible='true'", "MNV_SECTION='H100' color='#FFA500'"),
				label(trackAggregatorMap, "MGN", put("TRACK", "T601", "{STN:'601', MODE_S:1, MGN:90}")));
	}

	@Test
	void trackHeadingZeroIsShownAs360AndModeSZeroHidesIt()
	{
		put("FLIGHT", "F602", "{STN:'602', AHDG:360}");
		// Heading 0 shows as 360 and matches AHDG 360, so neither line is coloured. With MODE_S 0,
		// MGN is empty and hidden and MNV_SECTION stays empty.
		assertEquals(List.of("MGN='360' visible='true'", "MNV_SECTION=''"),
				label(trackAggregatorMap, "MGN", put("TRACK", "T602", "{STN:'602', MODE_S:1, MGN:0}")));
		assertEquals(List.of("MGN='' visible='false'", "MNV_SECTION=''"),
				label(trackAggregatorMap, "MGN", put("TRACK", "T602", "{STN:'602', MODE_S:0, MGN:90}")));
	}

	@Test
	void modeSFlagShowsMisForAModeSTrackOnly()
	{
		assertEquals(List.of("MODE_S='MIS'"), label(trackAggregatorMap, "MODE_S", put("TRACK", "T701", "{MODE_S:1}")));
		assertEquals(List.of("MODE_S=''"), label(trackAggregatorMap, "MODE_S", put("TRACK", "T702", "{MODE_S:0}")));
	}

	@Test
	void assignedHeadingIsOrangeWhenTheTrackHeadsElsewhere()
	{
		put("TRACK", "T801", "{STN:'801', MODE_S:1, MGN:90}");
		// In the flight map MGN keeps the heading unpadded as '90', while the assigned heading is
		// padded to H045; the mismatch colours both lines orange.
		assertEquals(List.of("MNV_SECTION='H045' color='#FFA500'", "MGN='90' color='#FFA500' visible='true'"),
				label(flightAggregatorMap, "MNV_HDG", put("FLIGHT", "F801", "{STN:'801', AHDG:45, RMUDS:'-1'}")));
	}

	@Test
	void assignedHeadingIsYellowDuringAnUplinkAndNeedsModeSOtherwise()
	{
		put("TRACK", "T802", "{STN:'802', MODE_S:1, MGN:0}");
		// RMUDS 2 turns both lines yellow although the headings match. With MODE_S 0 and RMUDS -1,
		// MNV_SECTION is empty even on a mismatch.
		assertEquals(List.of("MNV_SECTION='H360' color='#FFFF00'", "MGN='360' color='#FFFF00' visible='true'"),
				label(flightAggregatorMap, "MNV_HDG", put("FLIGHT", "F802", "{STN:'802', AHDG:360, RMUDS:'2'}")));
		put("TRACK", "T803", "{STN:'803', MODE_S:0, MGN:90}");
		assertEquals(List.of("MNV_SECTION=''", "MGN='90' visible='true'"),
				label(flightAggregatorMap, "MNV_HDG", put("FLIGHT", "F803", "{STN:'803', AHDG:45, RMUDS:'-1'}")));
	}
}
