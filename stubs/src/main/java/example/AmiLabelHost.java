// Example that does the host's part, and no more: it puts the records of a JSON file on the
// stand-in blackboard, loads the plug-in as the host does and prints the lines that each
// processor's map writes for every track and flight.
package example;

import application.GiForkPlugInAmiLabel;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.JsonRawData;

import common.AggregatorMap;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

import processorNew.CPDLCProcessor;
import processorNew.FlightProcessor;
import processorNew.TrackProcessor;

public class AmiLabelHost
{
	/**
	 * args[0]: a JSON object whose keys are data types and whose values map record ids to records.
	 */
	public static void main(String[] args) throws Exception
	{
		JSONObject input = new JSONObject(Files.readString(Paths.get(args[0])));
		for (String type : input.keySet())
		{
			JSONObject byId = input.getJSONObject(type);
			for (String id : byId.keySet())
			{
				BlackBoardUtility.putData(type, new JsonRawData(id, byId.getJSONObject(id)));
			}
		}

		GiForkPlugInAmiLabel plugIn = new GiForkPlugInAmiLabel();
		plugIn.init();
		System.out.println("plugin " + plugIn.getName());

		for (IRawData track : BlackBoardUtility.getAllData(DataType.TRACK.name()))
		{
			print("TRACK", track, TrackProcessor.trackAggregatorMap);
		}
		for (IRawData flight : BlackBoardUtility.getAllData(DataType.FLIGHT.name()))
		{
			print("FLIGHT", flight, FlightProcessor.flightAggregatorMap);
			print("CPDLC", flight, CPDLCProcessor.cpdlcAggregatorMap);
		}
	}

	private static void print(String title, IRawData record, AggregatorMap map)
	{
		HeaderNode node = new HeaderNode();
		map.aggregateAll(record, node);
		System.out.println(title + " " + record.getId());
		System.out.print(node.toString().replaceAll("(?m)^", "  "));
	}
}
