/*
 * Central holder of constants: storage paths, intent-extra and preference keys, request codes and
 * server addresses. Statics initialize in text order, so the documents directory is resolved from
 * the LitePal application context when the class first loads, and the subfolder paths are then
 * built from it. getVersionName reads the app's version through the package manager and returns an
 * empty string if that lookup fails.
 */
package com.zenvotec.elecvehicle.config;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.zenvotec.elecvehicle.CrmApplication;

import java.io.File;

import org.litepal.LitePalApplication;

public class AppConfig {

	/**
	 * Fixed internal data path built with File.separator, so on Android it reads
	 * /data/data/com.zenvotec.elecvehicle; nothing here links it to DOCUMENTS_DIR.
	 */
	public final static String APP_DATA_DIR = File.separator + "data" +
												File.separator + "data" +
												File.separator + "com.zenvotec.elecvehicle";
	
	/**
	 * Resolved once, during static initialization, so LitePal's context must already be set up
	 * before any code first touches AppConfig.
	 */
	public static final String DOCUMENTS_DIR = initDocumentsDir();

	/**
	 * These must stay below DOCUMENTS_DIR, because statics initialize in text order; above it they
	 * would be built as "null/update/" and so on. Example: "/x/Documents" gives
	 * "/x/Documents/update/". Only strings are built here, and no folders are created.
	 */
	public static final String UPDATE_DIR = DOCUMENTS_DIR + "/update/";
	public static final String BASEINFO_DIR = DOCUMENTS_DIR + "/baseinfo/";
	public static final String IMAGE_DIR = DOCUMENTS_DIR + "/image/";
	public static final String LOG_DIR = DOCUMENTS_DIR + "/log/";
	public static final String CRASH_DIR = DOCUMENTS_DIR + "/crash/";
	/**
	 * The one non-final static, so any caller can change it while the app runs.
	 */
	public static boolean ENABLED = true;

	public static final String SCAN_CODE_KEY = "scancode";
	public static final String SCAN_TYPE_KEY ="scan_type";
	public static final int SCAN_TYPE_SINGLE = 1;
	public static final String EXTRA_MESSAGE_TIMESTAMP = "KEY_MESSAGE_TIMESTAMP";
	public static final String EXTRA_MESSAGE_TYPE = "KEY_MESSAGE_TYPE";
	public static final String EXTRA_MESSAGE_DETAIL = "KEY_MESSAGE_DETAIL";
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";

	public static final String EXTRA_CAR = "car";
	public static final String EXTRA_START_TIME = "extraStartTime";
	public static final String EXTRA_END_TIME = "extraEndTime";
	public static final String EXTRA_START_ADDRESS = "extraStartAddress";
	public static final String EXTRA_END_ADDRESS = "extraEndAddress";
	public static final String EXTRA_TIME = "time";
	public static final String EXTRA_SPEED = "speed";

	public static final String PAGE_MESSAGE_KEY = "PAGE_MESSAGE";
	public static final String VIOLATION_DETAIL_KEY = "VIOLATION_DETIAL";
	public static final String VIOLATION_ADDRESS_KEY = "VIOLATION_ADDRESS";
	public static final String FAULT_INQUIRY_ID_KEY = "FAULT_INQUIRY_ID";


	/***************************个人信息****************************/
	public static final String PERSON_NAME_KEY = "PERSON_INFO_NAME";//昵称
	public static final String PERSON_SEX_KEY = "PERSON_INFO_SEX";//性别
	public static final String PERSON_BIRTH_KEY = "PERSON_INFO_BIR";//生日
	public static final String PERSON_NICK_NAME_KEY = "PERSON_INFO_NICK_NAME";//微信昵称


	/***************************远程控制****************************/
	public static final String CONTROLLER_KEY_NAME = "CONTROLLER_KEY";
	public static final String CONTROLLER_PWD_KEY = "CONTROLLER_PWD";

	/**
	 * Plain list-filter codes: 0 for all, 1 for pending, 2 for done.
	 */
	public static final int TYPE_ALL = 0;
	public static final int TYPE_PENDING = 1;
	public static final int TYPE_DONE = 2;
	 /***************************
	 * request code
	 ****************************/
	public static final int REQUEST_101= 0x65;
	public static final int REQUEST_102 = 0x66;
	public static final int REQUEST_103 = 0x67;
	public static final int REQUEST_104 = 0x68;
	public static final int REQUEST_105 = 0x69;



	 /***************************
	  * app
	  ****************************/

	public static final String PREFS_NAME = "PrefsSys";
	public static final int REQUEST_100 = 100;
	private static String initDocumentsDir() {
		// When getExternalFilesDir returns null, getPath throws here, and class initialization
		// then fails.
		return LitePalApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
	}

	/**
	 * Passing 0 as flags asks only for basic package data. If NameNotFoundException occurs, the
	 * trace is printed and the initial empty string is returned.
	 */
	public static String getVersionName() {
		String versionName = "";

		PackageManager pm = CrmApplication.getInstance().getPackageManager(); // 获取包管理器
		try {
			PackageInfo pInfo = pm.getPackageInfo("com.zenvotec.elecvehicle", 0); // 获取包信息,0代表不获取任何信息.
			versionName = pInfo.versionName; // 获取版本信息
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static final class ServerUrls {
		/**
		 * System.getProperty returns the given default when "elecvehicle.server" is unset. Both
		 * fields read that same key with the same default, so they always hold equal values.
		 */
		public static final String PRIMARY_URL = System.getProperty("elecvehicle.server", "https://203.0.113.10:8083/app/");
		public static final String SECONDARY_URL = System.getProperty("elecvehicle.server", "https://203.0.113.10:8083/app/");
	}
	public static final String DB_NAME = "elecvehicle.db";
	public static final String DB_PASSWORD = "YOUR_DB_PASSWORD";
	public static final String UPDATE_VERSION_KEY_NAME="update_version_key";
	public static final String WX_ID="YOUR_WX_APP_ID";
	public static final String BATTERY_INFO_KEY="battInfo";
	public static final String HELP_KEY="help";
	public static final String SERVICE_AGREEMENT_KEY="serviceAgreement";
	public static final String AGREEMENT_TAILING_KEY="agreementTailing";
	public static final String DEVICE_NAME_KEY = "DEVICE_NAME";
	public static final String DEVICE_ADDRESS_KEY = "DEVICE_ADDRESS";
	/**
	 * Has the same value, 0x65, as REQUEST_101, so a result handler cannot tell these two request
	 * codes apart.
	 */
	public static final int REQUEST_LEGACY = 0x65;
	/**
	 * Step codes run 2 through 5 and have no step-one constant beside them.
	 */
	public static final int STEP_TWO = 0x02;
	public static final int STEP_THREE = 0x03;
	public static final int STEP_FOUR = 0x04;
	public static final int STEP_FIVE = 0x05;
	public static final String SERVICE_PHONE = "10000000000";
	public static final String DEFAULT_PASSWORD = "000000";

}
