/*
 * Holds the channel id and ad ids as mutable static strings; getChannelId returns the channel.
 */
package org.cocos2dx.javascript;

public class Const {
    public static String ChanneId = "taptapAndroid";

    public static String TOUTIAO_AD_APPID = "YOUR_TOUTIAO_APP_ID";
    public static String TOUTIAO_AD_CODE = "946166893";


    public static String getChannelId() {
        return ChanneId;
    }

}
