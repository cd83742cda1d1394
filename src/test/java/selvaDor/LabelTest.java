package selvaDor;

import application.GiForkPlugInAmiLabel;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.JsonRawData;

import common.AggregatorMap;

import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;

/**
 * What the host does around a label service: the plug-in is loaded, records are put on the
 * blackboard, and the service that a processor's map holds under a key fills a new label node.
 */
abstract class LabelTest
{
	private static int count;

	@BeforeAll
	static void loadPlugIn()
	{
		new GiForkPlugInAmiLabel().init();
	}

	/**
	 * Builds a record from a JSON string (single quotes allowed) and puts it on the blackboard.
	 */
	static IRawData put(String type, String id, String json)
	{
		IRawData record = new JsonRawData(id, new JSONObject(json));
		BlackBoardUtility.putData(type, record);
		return record;
	}

	/**
	 * A new id, so that records correlated by it stay apart from the other tests' records.
	 */
	static String next()
	{
		return "N" + ++count;
	}

	/**
	 * The label's lines, NAME='value' attr='value', that the service under key writes for record.
	 */
	static List<String> label(AggregatorMap map, String key, IRawData record)
	{
		HeaderNode node = new HeaderNode();
		map.getService(key).aggregate(record, node);
		return List.of(node.toString().replace('"', '\'').split("\n"));
	}

	static String line(List<String> label, String name)
	{
		return label.stream().filter(line -> line.startsWith(name + "=")).findFirst().orElse(null);
	}
}
