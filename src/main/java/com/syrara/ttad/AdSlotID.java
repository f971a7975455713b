/*
 * Ad slot identifiers kept as mutable static strings. Each ad class copies its slot into a field
 * when it is constructed, so changing a value here later does not affect ads that already exist.
 */
package com.syrara.ttad;

public class AdSlotID {
    public static String AppID              ="YOUR_APP_ID";
    public static String Splash             ="YOUR_SPLASH_SLOT_ID";
    public static String Banner             ="YOUR_BANNER_SLOT_ID";
    public static String Native             ="YOUR_NATIVE_SLOT_ID";
    public static String Insert             ="YOUR_INSERT_SLOT_ID";
    public static String FullScressVedio    ="YOUR_FULLSCREEN_VIDEO_SLOT_ID";
    public static String RewardVedio        ="YOUR_REWARD_VIDEO_SLOT_ID";
}
