package com.zennora.reader.jinshu.lib_common.utils;

/**
 * State of the one-key (carrier) login: whether it is available and whether the pre-login
 * succeeded. Set by the shell when the login SDK reports, read by the login entries.
 */
public class GtcHolderManager {
    public static boolean available = false;
    public static boolean gtcAvailable = false;
    public static boolean gtcEnabled = false;
    public static boolean isGtcEnabled = false;
    public static boolean isPreLoginSuccess = false;
    public static boolean preLoginSuccess = false;
}
