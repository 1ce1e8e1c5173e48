package com.drarerio.HajjGuideGuide;

public class Settings {
public final static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	
	//=====================Start Change From Here ================================//
	
	//--------------------Ad MOB Settings-------------------------------//
	static final String adMobPulisherId="YOUR_ADMOB_PUBLISHER_ID";  // Ad Mob Publisher Id
	 static final String testingDeviceId="YOUR_TEST_DEVICE_ID";  // Ad Mob testingDevice Id
	 
	 //--------------------WebSiteURL-------------------------------//
	 
		static final String WebSiteURL="http://www.samplestudio.example"; // Web Site Url 
	
		//--------------------More Apps-------------------------------//
		
		public static int id=0;  // pass id to get your applications
		/**
		 * Built once when the class loads, so id has to be set in source; assigning id later
		 * leaves the URL unchanged. With id 0 it ends in "?id=0".
		 */
		static final String MoreAppsURL="http://www.samplestudio.example/AppsData/Hadith/moreapps.php?id=" + id;
				
		//-----------------Facebook Wall Post Text-------------------------//

		public static String messageFb="This one is great Android Application by Sample Studio";
		public static String AppNameFb="Hajj Guide";
		public static String DescriptionFb="Sample Studio";
		public static String UrlFb="http://www.samplestudio.example";
		
		//------------------Database Configuration--------------------------//
		
		public static String DB_PATH ="/data/data/com.drarerio.HajjGuideGuide/databases/";// Application Id in case of change check path
		public static String DB_NAME = "hajjdb"; // Database Name
		
		
		

	
    //=====================End Changes Here ===================================//	
	
}
