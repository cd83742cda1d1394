// Stand-in for the host's correlation look-ups: a FLIGHT record is correlated with the TRACK
// record whose STN equals the flight's STN.
package applicationLIS;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class Utils_LIS
{
	public static Optional<IRawData> getTrkFromFn(String flightId)
	{
		return BlackBoardUtility.getDataOpt(DataType.FLIGHT.name(), flightId)
				.flatMap(flight -> findByStn(DataType.TRACK, flight.getSafeString("STN")));
	}

	public static Optional<IRawData> getFlightFromTrkId(String trackId)
	{
		return BlackBoardUtility.getDataOpt(DataType.TRACK.name(), trackId)
				.flatMap(track -> getFlightFromStn(track.getSafeString("STN")));
	}

	public static Optional<IRawData> getFlightFromStn(String stn)
	{
		return findByStn(DataType.FLIGHT, stn);
	}

	// A record without an STN is correlated with nothing.
	private static Optional<IRawData> findByStn(DataType type, String stn)
	{
		return BlackBoardUtility.getAllData(type.name()).stream()
				.filter(record -> !stn.isEmpty() && stn.equals(record.getSafeString("STN")))
				.findFirst();
	}
}
