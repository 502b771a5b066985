/*
 * Classifies the active network by its transports and derives the connected checks from that type.
 * capabilities looks up the active network and its capabilities, and returns null when there is no
 * network or on any error. getNetworkType maps null to NONE and otherwise tests Wi-Fi before
 * cellular. The no-argument forms use Utils.getContext().
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Connectivity as the system reports it.
 */
public class NetworkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    private static NetworkCapabilities capabilities(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork returns null when there is no active network, which is read as
            // offline.
            if (manager == null || manager.getActiveNetwork() == null) {
                return null;
            }
            return manager.getNetworkCapabilities(manager.getActiveNetwork());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * NETWORK_WIFI (1), NETWORK_MOBILE (2), NETWORK_OTHER (3), or NETWORK_NONE (0) offline.
     */
    public static int getNetworkType(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null) {
            return NETWORK_NONE;
        }
        // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular transports counts
        // as Wi-Fi.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NETWORK_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NETWORK_MOBILE;
        }
        // Any other transport, for example Ethernet or VPN, is OTHER and still counts as
        // connected.
        return NETWORK_OTHER;
    }

    public static int getNetworkType() {
        return getNetworkType(Utils.getContext());
    }

    public static boolean isConnected(Context context) {
        // Connected means only that an active network with capabilities exists; it does not test
        // whether that network reaches the internet.
        return getNetworkType(context) != NETWORK_NONE;
    }

    public static boolean isConnected() {
        return isConnected(Utils.getContext());
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isDisconnected() {
        return !isConnected();
    }
}
