/*
 * Calls init on a new plug-in, then reads the static aggregator maps of the track, flight and
 * CPDLC processors to check which keys it registered. It also checks the plug-in's name, title,
 * empty description and empty dependency and extension lists. The maps are static, so what init
 * registers stays in them for any later test in the same JVM.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static processorNew.CPDLCProcessor.cpdlcAggregatorMap;
import static processorNew.FlightProcessor.flightAggregatorMap;
import static processorNew.TrackProcessor.trackAggregatorMap;

import java.util.List;

import org.junit.jupiter.api.Test;

class GiForkPlugInAmiLabelTest
{
	@Test
	void initRegistersEveryLabelServiceAndDeclaresNothingElse()
	{
		GiForkPlugInAmiLabel plugIn = new GiForkPlugInAmiLabel();
		plugIn.init();

		List.of("IAS", "LEV", "SAL", "VR", "MGN", "MODE_S").forEach(key -> assertNotNull(trackAggregatorMap.getService(key), key));
		List.of("MNV_HDG", "ASSIGNEDSPEEDINKNOTS", "CFL", "NXSNAME", "CALLSIGN", "OFIX", "FRAME_CALLSIGN_GI", "FRAME_HDG_GI",
				"FRAME_NXS_GI", "FRAME_PDT_GI", "FRAME_S_GI", "FRAME_LEV_CFL_GI", "FRAME_LEV_VRCD_GI", "FRAME_PDT", "FRAME_S",
				"FRAME_LEV", "FRAME_CALLSIGN_AI", "LATERALDEV").forEach(key -> {
					assertNotNull(flightAggregatorMap.getService(key), key);
					assertNotNull(cpdlcAggregatorMap.getService(key), key);
					// assertNotSame requires each key held by both maps to map to a distinct
					// service object in each, rather than one object registered twice.
					assertNotSame(flightAggregatorMap.getService(key), cpdlcAggregatorMap.getService(key), key);
				});
		// These three keys are registered only in the flight map; the CPDLC map is expected to
		// answer null for them.
		List.of("XFL", "PEL", "LSV").forEach(key -> {
			assertNotNull(flightAggregatorMap.getService(key), key);
			assertNull(cpdlcAggregatorMap.getService(key), key);
		});

		assertEquals("GiForkPluginAmiLabel", plugIn.getName());
		assertEquals("GiForkPluginAmiLabel", plugIn.getTitle());
		assertEquals("", plugIn.getDescription());
		assertTrue(plugIn.getDependencies().isEmpty());
		assertTrue(plugIn.getExtensions().isEmpty());
	}
}
