/*
 * Collects the string keys under which the app stores values through PrefUtils, so that every
 * writer and reader uses the same spelling. Each constant is only a key name, and the stored type
 * is chosen by the caller. For example, LocationListener writes GPS_LAT and GPS_LON as ints but
 * CITY_NAME as a string. Changing a value here leaves data saved under the old key unreachable.
 */
package app.keys;

public class PrefKeys {
	/**
	 * Account and session keys.
	 */
	public static final String AUTH_TOKEN = "authtoken";
	public static final String USER_ID = "userid";
	public static final String PASSWORD = "password";
	public static final String USER_LOGIN = "user_login";
	public static final String CITY_NAME = "cityname";
	public static final String DISTRICT = "district";
	public static final String CITY_ADCODE = "city_adcode";
	public static final String VEH_CITY_NAME = "veh_cityname";
	public static final String USER_TYPE = "usertype";
	public static final String NICKNAME = "nickname";
	public static final String REAL_NAME = "realname";
	public static final String SYSTEM_DATE = "systemdate";
	public static final String USER_MOBILE = "usermobile";
	public static final String BIRTHDAY = "birthday";
	public static final String SEX = "sex";
	public static final String DRIVE_SCORE = "driveScore";
	public static final String LEVEL = "level";
	public static final String LEVEL_NAME = "levelName";
	public static final String IP= "ip";
	public static final String VID = "vid";
	public static final String CURRENT_LPN = "currentlpn";
	/**
	 * Vehicle position keys; their stored format is decided by the code that writes them.
	 */
	public static final String VEHICLE_LON = "vehicle_lon";
	public static final String VEHICLE_LAT = "vehicle_lat";
	public static final String VEHICLE_LAST_TIME = "vehicle_last_time";
	public static final String BT_NAME = "bt_name";
	public static final String BT_ADDR = "bt_addr";

	public final static String AUTO_UNLOCK = "auto_unlock";

	public static final String HOME_LAT = "home_lat";
	public static final String HOME_LON = "home_lon";
	public static final String HOME_ALARM_RANGE = "home_alarm_range";

	public static final String IS_REMEMBER = "is_remember";
	/**
	 * LocationListener writes these keys. Latitude and longitude are stored as ints scaled by one
	 * million, the fix time as "yyyy-MM-dd HH:mm:ss" text, and GPS_STATUS as the last location
	 * type, which is 0 when there is no fix.
	 */
	public static final String GPS_LON = "gpslon";
	public static final String GPS_LAT = "gpslat";
	public static final String GPS_TIME = "gpstime";
	public static final String U_DESCRIBE = "udescribe";
	public static final String DESCRIBE_POI = "describe_poi";
	public static final String GPS_STATUS = "gpsstatus";

	public static final String CONTROLLER_VEH_PWD = "controller_veh_pwd";
	public static final String CONTROLLER_VEH_PWD_WITH = "controller_veh_pwd_with";

	public static final String HOME_ADDRESS = "home_address";

	public static final String VERSION = "version";

	public static final String BLE_SCAN_TIME="ble_scan_time";

	public final static String VIRTUAL_TOURS = "virtual_tours";
}
