// Stand-in for the host's sector look-up on the blackboard.
package applicationLIS;

import com.gifork.blackboard.BlackBoardUtility;

public class BlackBoardUtility_LIS
{
	/**
	 * The FAMILY of the ENV_SECTOR record whose id is the sector number, -1 where there is none.
	 */
	public static int getFamilySector(int sector)
	{
		return BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_SECTOR.name(), String.valueOf(sector))
				.map(record -> record.getSafeInt("FAMILY", -1))
				.orElse(-1);
	}
}
