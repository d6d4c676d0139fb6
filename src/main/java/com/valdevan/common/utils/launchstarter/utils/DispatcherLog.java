/*
 * Holds a static, process-wide debug flag that starts as true. i takes a message but only checks
 * that flag.
 */
package com.valdevan.common.utils.launchstarter.utils;

public class DispatcherLog {

    private static boolean  sDebug = true;

    public static void i(String msg) {
        if (!sDebug) return;
    }

    public static boolean isDebug(){
        return sDebug;
    }

    public static void setDebug(boolean debug){
        sDebug = debug;
    }
}
