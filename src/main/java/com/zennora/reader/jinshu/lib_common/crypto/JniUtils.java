package com.zennora.reader.jinshu.lib_common.crypto;

/**
 * The app's integrity check lives in a native library. Where the library cannot be loaded the
 * check fails.
 */
public class JniUtils {

    private static boolean loaded;

    static {
        try {
            System.loadLibrary("jniutils");
            loaded = true;
        } catch (Throwable e) {
            loaded = false;
        }
    }

    private static native boolean nativeVerify();

    public static boolean verify() {
        if (!loaded) {
            return false;
        }
        try {
            return nativeVerify();
        } catch (Throwable e) {
            return false;
        }
    }
}
