// Stand-in for the host's blackboard constants: the data types that the plug-in and the stand-in read.
package applicationLIS;

public class BlackBoardConstants_LIS
{
	public enum DataType
	{
		TRACK,
		FLIGHT,
		FLIGHT_COORDINATION,
		FLIGHT_TRJ,
		ENV_OWN,
		ENV_QNAINFO,
		ENV_SECTOR,
		GI_FORK_CONFIGURATION
	}
}
