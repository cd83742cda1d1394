/*
 * Holds string keys and string-coded values as static constants on an enum that has no instances,
 * so the type only serves as a namespace. Many keys equal their own names and are the lookup keys
 * used when label services are registered. The status codes are digit strings, and several
 * constants share one value, such as "0" or "false", so a value alone cannot tell which constant
 * it came from.
 */
package cyviVel;

public enum AmiInputConstants
{
	/**
	 * The lone semicolon declares zero enum constants, which keeps the type from being
	 * instantiated while still allowing the static fields below.
	 */
	;

	// START CONSTATNS AMI_TRACK_SERVICE
	public static final String MGN = "MGN";
	public static final String IAS = "IAS";

	public static final String SAL_VALIDITY_VALUE = "SAL_VALIDITY_VALUE";
	/**
	 * The _FALSE constants hold the lowercase text "false", so they match only through a string
	 * comparison, not a boolean one, and "FALSE" would not equal them.
	 */
	public static final String SAL_VALIDITY_VALUE_FALSE = "false";
	public static final String MNV_HDG = "MNV_HDG";

	public static final String LEV = "LEV";
	public static final String CFL = "CFL";
	public static final String NXS = "NXS";
	/**
	 * The label map registers the NXS service under NXSNAME, not under NXS.
	 */
	public static final String NXSNAME = "NXSNAME";

	public static final String AFL = "AFL";
	public static final String CMH = "CMH";
	/**
	 * An int, unlike the string keys around it; 32768 is one above Short.MAX_VALUE (32767), so it
	 * does not fit a signed 16-bit value.
	 */
	public static final int ABSENT_LEVEL = 32768;

	public static final String MODE_S = "MODE_S";

	public static final String VR = "VR";
	public static final String VR_ARC = "VR_ARC";
	public static final String VR_0 = "0";
	public static final String VR_VALIDITY_VALUE = "VR_VALIDITY_VALUE";
	public static final String ANGLE_RATE_VALIDITY_VALUE = "ANGLE_RATE_VALIDITY_VALUE";
	public static final String VR_VALIDITY_VALUE_FALSE = "false";
	public static final String ANGLE_RATE_VALIDITY_VALUE_FALSE = "false";
	public static final String ANGLE_RATE = "ANGLE_RATE";

	public static final String ROCD = "ROCD";
	
	public static final String SAL = "SAL";
	public static final String SAL_0 = "0";
	
	public static final String ASSIGNEDSPEEDINKNOTS = "ASSIGNEDSPEEDINKNOTS";
	
	/**
	 * VR_0, SAL_0 and DATA_0 all hold "0" while DATA_00 holds "00"; as strings "0" and "00" are
	 * unequal, so a zero written with two digits matches only DATA_00.
	 */
	public static final String DATA_0 = "0";
	public static final String DATA_00 = "00";
	
	//	GI applets
	public static final String TCUDS = "TCUDS";
	public static final String RMDDS = "RMDDS";
	public static final String SCDDS = "SCDDS";
	public static final String FRAME_CALLSIGN_GI = "FRAME_CALLSIGN_GI";
	public static final String VCDDS = "VCDDS";
	
	/**
	 * The FRAME_ names are the keys for frame services; FRAME_PDT, FRAME_S and FRAME_LEV carry no
	 * _GI suffix and are registered together with FRAME_CALLSIGN_AI.
	 */
	public static final String FRAME_CALLSIGN_AI = "FRAME_CALLSIGN_AI";
	public static final String FRAME_NXS_GI = "FRAME_NXS_GI";
	public static final String FRAME_PDT_GI = "FRAME_PDT_GI";
	public static final String FRAME_HDG_GI = "FRAME_HDG_GI";
	public static final String FRAME_S_GI = "FRAME_S_GI";
	public static final String FRAME_LEV_CFL_GI = "FRAME_LEV_CFL_GI";
	public static final String FRAME_LEV_VRCD_GI = "FRAME_LEV_VRCD_GI";
	public static final String FRAME_PDT = "FRAME_PDT";
	public static final String FRAME_S = "FRAME_S";
	public static final String FRAME_LEV = "FRAME_LEV";
	public static final String VCUDS = "VCUDS";
	
	public static final String RMUDS = "RMUDS";
	public static final String SCUDS = "SCUDS";
	
	public static final String LATERALDEV = "LATERALDEV";
	
	/**
	 * Uplink codes are digit strings with gaps, for example no "5", and string order is not
	 * numeric order: "13".compareTo("2") is negative because '1' sorts before '2'.
	 */
	public static final String UPLINK_STATUS_OPEN = "0";
	public static final String UPLINK_STATUS_OPEN_ALERT = "2";
	public static final String UPLINK_STATUS_LACK = "1";
	public static final String UPLINK_STATUS_STANDBY = "3";
	public static final String UPLINK_STATUS_DELIVERY_ERROR = "7";
	public static final String UPLINK_STATUS_TIMEOUT = "8";
	public static final String UPLINK_STATUS_ERROR = "6";
	public static final String UPLINK_STATUS_STANDBY_ALERT = "13";
	public static final String UPLINK_STATUS_UNABLE = "4";


	/**
	 * AI and GI dialogue codes with the same suffix hold equal values, so either can be used in a
	 * comparison; codes "2" and "13" exist only on the AI side.
	 */
	public static final String AI_DIALOGUE_STATUS_AI_OPEN = "0";
	public static final String GI_DIALOGUE_STATUS_GI_OPEN = "0";

	public static final String AI_DIALOGUE_STATUS_WAIT_LACK = "1";
	public static final String GI_DIALOGUE_STATUS__GI_WAIT_LACK = "1";

	public static final String AI_DIALOGUE_STATUS__AI_OPEN_ALERT = "2";

	public static final String AI_DIALOGUE_STATUS__AI_STANDBY = "3";
	public static final String GI_DIALOGUE_STATUS__GI_STANDBY = "3";

	public static final String AI_DIALOGUE_STATUS__AI_UNABLE = "4";
	public static final String GI_DIALOGUE_STATUS__GI_UNABLE = "4";

	public static final String AI_DIALOGUE_STATUS__AI_CLOSED = "5";
	public static final String GI_DIALOGUE_STATUS__GI_CLOSED = "5";

	public static final String AI_DIALOGUE_STATUS__AI_ERROR = "6";
	public static final String GI_DIALOGUE_STATUS__GI_ERROR = "6";

	public static final String AI_DIALOGUE_STATUS__AI_TIMEOUT = "8";
	public static final String GI_DIALOGUE_STATUS__GI_TIMEOUT = "8";

	public static final String AI_DIALOGUE_STATUS__AI_STANDBY_ALERT = "13";

	public static final String AI_DIALOGUE_STATUS__AI_RT_RESOLVED = "17";
	public static final String GI_DIALOGUE_STATUS__GI_RT_RESOLVED = "17";

	/**
	 * "-1" is the only negative code here, so it cannot collide with any other status value
	 * listed.
	 */
	public static final String AI_DIALOGUE_STATUS__DEF = "-1";
	public static final String GI_DIALOGUE_STATUS__DEF = "-1";

	public static final String ARC_ARROWV = "ARC_ARROWV";
	/**
	 * FIRSTQNH (900) and LASTQNH (1065) are the lower and upper ends of one range; the smaller
	 * bound is declared second.
	 */
	public static final int LASTQNH = 1065;
	public static final int FIRSTQNH = 900;

	/**
	 * TEMPLATE_STRING's value equals its name, but the three values after it do not:
	 * TEMPLATE_CONTROLLED_STRING, for instance, is "CONTROLLED".
	 */
	public static final String TEMPLATE_STRING = "TEMPLATE_STRING";

	public static final String TEMPLATE_NOTIFIED_STRING = "NOTIFIED";

	public static final String TEMPLATE_CONTROLLED_STRING = "CONTROLLED";

	public static final String TEMPLATE_TENTATIVE_AIS = "TENTATIVE_AIS";

	public static final String CALLSIGN = "CALLSIGN";
	
	public static final String ISABINOROUTE = "ISABINOROUTE";
	/**
	 * The lowercase "true" does not equal "TRUE" under String.equals.
	 */
	public static final String ISABINOROUTE_TRUE = "true";
	
	public static final String ISLIVE = "ISLIVE";
	public static final String ISACTIVE = "ISACTIVE";
	
	public static final String FLC = "FLC";  
	
	public static final String MES_REV = "MES_REV";   
	
	public static final String POINT_OUT_TX = "POINT_OUT_TX";  
	public static final String POINT_OUT_RX = "POINT_OUT_RX";
	public static final String MTS = "MTS";
	
	public static final String SIA = "SIA";  
	 
	public static final String OFIX = "OFIX";
	
	public static final String LAT = "LAT";
	
	public static final String XFL = "XFL";
	
	public static final String PEL = "PEL";
	
	public static final String LSV = "LSV";
	
	public static final String SCT = "SCT";
	
}
