/*
 * Checks the flight map's XFL, PEL and LSV services against the sector families from the
 * ENV_SECTOR records and the own family from ENV_OWN. Before each test sector 5 is put in family
 * 1, sector 6 in family 4, and the own family is set to 2. A test that calls ownFamily(4) changes
 * the own family for the rest of that test. Where the rule gives way to LSV, the XFL or PEL line
 * shows the LSV value with the LSV callback, and an LSV of '-1' shows empty.
 */
package selvaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static processorNew.FlightProcessor.flightAggregatorMap;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Exit level (XFL), entry level (PEL) and the level of the sector (LSV), by the sector families:
 * sector 5 is of family 1, sector 6 of family 4.
 */
class SectorLevelTest extends LabelTest
{
	/**
	 * The callbacks differ only in order id, object type and preview name; the triple spaces
	 * belong to the expected text.
	 */
	static final String XFL = "LEFT_MOUSE_CALLBACK='EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=XFL, OBJECT_TYPE=XFL,   PREVIEW_NAME=choiceXFL)'";
	static final String PEL = "LEFT_MOUSE_CALLBACK='EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=PEL, OBJECT_TYPE=PEL,   PREVIEW_NAME=choicePEL)'";
	static final String LSV = "LEFT_MOUSE_CALLBACK='EXTERNAL_ORDER(GRAPHIC_ORDER=PREVIEW, ORDER_ID=LSV, OBJECT_TYPE=LSV,   PREVIEW_NAME=choiceLSV)'";

	@BeforeEach
	void sectors()
	{
		put("ENV_SECTOR", "5", "{FAMILY:1}");
		put("ENV_SECTOR", "6", "{FAMILY:4}");
		ownFamily(2);
	}

	private static void ownFamily(int family)
	{
		put("ENV_OWN", "OWN", "{FAMILY:" + family + "}");
	}

	private static List<String> sectorLevel(String key, String flight)
	{
		// The flight id comes from the key, so calls within one test reuse the same id.
		return label(flightAggregatorMap, key, put("FLIGHT", "F" + key, flight));
	}

	@Test
	void exitLevelIsShownForAFarNextSectorOfAnotherFamily()
	{
		// With NXS 5 and own family 2, XFL keeps its own value 240 and its own callback.
		assertEquals(List.of("XFL='240' " + XFL), sectorLevel("XFL", "{XFL:'240', LSV:'070', NXS:5}"));
	}

	@Test
	void exitLevelGivesWayToTheLsvNearOrInFamilyFour()
	{
		// NXS 2 and NXS 6 switch XFL to the LSV value and callback, and so does NXS 5 once the own
		// family is 4.
		assertEquals(List.of("XFL='070' " + LSV), sectorLevel("XFL", "{XFL:'240', LSV:'070', NXS:2}"));
		assertEquals(List.of("XFL='070' " + LSV), sectorLevel("XFL", "{XFL:'240', LSV:'070', NXS:6}"));
		assertEquals(List.of("XFL='' " + LSV), sectorLevel("XFL", "{XFL:'240', LSV:'-1', NXS:6}"));
		ownFamily(4);
		assertEquals(List.of("XFL='070' " + LSV), sectorLevel("XFL", "{XFL:'240', LSV:'070', NXS:5}"));
	}

	@Test
	void entryLevelIsShownOutsideFamilyFour()
	{
		// SCT 5, of family 1, keeps PEL's own value 120; SCT 6 (family 4) or an own family of 4
		// switch it to LSV.
		assertEquals(List.of("PEL='120' " + PEL), sectorLevel("PEL", "{PEL:'120', LSV:'070', SCT:5}"));
	}

	@Test
	void entryLevelGivesWayToTheLsvInFamilyFour()
	{
		assertEquals(List.of("PEL='070' " + LSV), sectorLevel("PEL", "{PEL:'120', LSV:'070', SCT:6}"));
		assertEquals(List.of("PEL='' " + LSV), sectorLevel("PEL", "{PEL:'120', LSV:'-1', SCT:6}"));
		ownFamily(4);
		assertEquals(List.of("PEL='070' " + LSV), sectorLevel("PEL", "{PEL:'120', LSV:'070', SCT:5}"));
	}

	@Test
	void sectorLevelIsShownNearTheNextSectorInAFamilyFourSector()
	{
		// LSV keeps its value with SCT 6 and NXS 1 or no NXS at all. NXS 3, SCT 5 or LSV '-1' each
		// empty it.
		assertEquals(List.of("LSV='070'"), sectorLevel("LSV", "{LSV:'070', NXS:1, SCT:6}"));
	}

	@Test
	void sectorLevelIsEmptyForAFarNextSectorAnotherFamilyOrNoLsv()
	{
		assertEquals(List.of("LSV='070'"), sectorLevel("LSV", "{LSV:'070', SCT:6}"));
		assertEquals(List.of("LSV=''"), sectorLevel("LSV", "{LSV:'070', NXS:3, SCT:6}"));
		assertEquals(List.of("LSV=''"), sectorLevel("LSV", "{LSV:'070', NXS:1, SCT:5}"));
		assertEquals(List.of("LSV=''"), sectorLevel("LSV", "{LSV:'-1', NXS:1, SCT:6}"));
	}
}
