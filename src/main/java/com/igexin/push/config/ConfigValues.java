package com.igexin.push.config;

import com.igexin.push.core.bean.Blacklist;

/**
 * The push configuration that ConfigStore saves to and loads from the config table. The ids and
 * counts are null when unknown.
 */
public class ConfigValues {
    public static Integer appId;
    public static Integer appKeyId;
    public static Long heartbeatInterval;
    public static boolean sreacheckSwitch;
    public static boolean isregSwitch;
    public static boolean actrSwitch;
    public static boolean pchnSwitch;
    public static boolean acsSwitch;
    public static boolean otbcSwitch;
    public static boolean mmadcSwitch;
    public static boolean nrptSwitch;
    public static long nrptDuration;
    public static boolean aapcSwitch;
    public static boolean lapcSwitch;
    public static Integer bcCount;
    public static Integer bcSecondCount;
    public static boolean ccsSwitch;
    public static boolean encryptSwitch;
    public static boolean permManager;
    public static Blacklist originBlacklist;
    public static String blGameStrategy;
    public static String gdprContent;
    public static boolean defaultChannelReceiveSwitch;
}
