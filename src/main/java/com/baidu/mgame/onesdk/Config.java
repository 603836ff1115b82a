/*
 * Holds the channel credentials and channel names as mutable static fields; OneSDK reads
 * sdkChannel and channelName at each call.
 */
package com.baidu.mgame.onesdk;

/**
 * 调用接入包时，需要根据自己的需求去配置这些属性
 */
public class Config {

	//  替换成自己渠道申请的id、key和secretkey
	public static String APP_ID = "YOUR_APP_ID";
	public static String APP_KEY = "YOUR_APP_KEY";
	public static String SECRET_KEY = "YOUR_SECRET_KEY";

	
	// 渠道名称
	public static String sdkChannel = "NULL";
	
	// 子渠道名称
	public static String channelName = "";
}
