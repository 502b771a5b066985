/*
 * Records which ad source adapters are available, as static flags plus a comma-terminated list of
 * short source tags. The checks run only on the first call to runSourceChecks; later calls do
 * nothing, so the flags keep the values from that first run while this class stays loaded. Four of
 * the checks load an adapter class by name and set their flag only if the load succeeds, while the
 * others set their flag and tag without loading anything. The getters only read the fields, so
 * they report false and an empty list until the checks have run.
 */
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description: 用于保存渠道加载状态
 */
public class SourceCheckState {
    /**
     * These flags stay false until runSourceChecks sets them; because they are public and
     * non-final, other code can also overwrite them, and the getters will then return the new
     * values.
     */
    public static boolean adPresent;
    public static boolean jdPresent;
    public static boolean baPresent;
    public static boolean csPresent;
    public static boolean gdPresent;
    public static boolean kuPresent;
    public static boolean aqyPresent;
    public static boolean wmPresent;
    public static boolean zyPresent;
    public static boolean mpPresent;
    public static boolean hwPresent;
    /**
     * Tags are appended in the order the checks run, each followed by a comma, so when every class
     * is found the value is "ad,jd,ba,gd,cs,ku,aqy,wm,zy,mp,hw,".
     */
    public static String checkedSources = "";
    /**
     * Guards runSourceChecks so the checks run at most once, even across threads.
     */
    public static AtomicBoolean checkStarted = new AtomicBoolean(false);

    public static void runSourceChecks() {
        // Only the caller that flips the guard from false to true runs the checks; a concurrent
        // second caller returns at once, possibly before the first caller has set any flag, so
        // results are only known to be complete for the caller that ran the checks.
        if (checkStarted.compareAndSet(false, true)) {
            try {
                // The ad and jd blocks load no class, so nothing in their try normally throws and
                // both flags end true once the checks run.
                checkedSources += "ad,";
                adPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitra check:");
                }
            } catch (Exception e) {
                // If the log call after the assignment throws, this branch resets the flag to
                // false even though the tag is already in checkedSources.
                adPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitra Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                adPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitra Throwable--------"+e.getMessage());
                }
            }
            try {
                checkedSources += "jd,";
                jdPresent = true;
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("EvvitraSourceCheckState vlionj check:");
                }
            } catch (Exception e) {
                jdPresent = false;
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("EvvitraSourceCheckState vlionj Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                jdPresent = false;
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("EvvitraSourceCheckState vlionj Throwable--------"+e.getMessage());
                }
            }
            try {
                // Class.forName also runs the adapter's static initializer. A missing class throws
                // ClassNotFoundException into the Exception branch, while a linkage or initializer
                // error goes to the Throwable branch. Either way the flag stays false and the tag
                // is left out of the list.
                Class.forName("cn.evvitra.ad.inland.ba.EvvitraBaAdapter");
                // The tag is appended only after the class loads, so for this source
                // checkedSources and the flag agree unless the later log call throws.
                checkedSources += "ba,";
                baPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraBaAdapter check:");
                }
            } catch (Exception e) {
                baPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraBaAdapter Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                baPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraBaAdapter Throwable--------"+e.getMessage());
                }
            }
            try {
                // Unlike the other blocks, a successful load here writes no log line.
                Class.forName("cn.evvitra.ad.inland.gd.EvvitraGdAdapter");
                checkedSources += "gd,";
                gdPresent = true;
            } catch (Exception e) {
                gdPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraGd Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                gdPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraGd Throwable--------"+e.getMessage());
                }
            }
            try {
                // Follows the same pattern as the ba check: the tag and flag are set only if the
                // class resolves.
                Class.forName("cn.evvitra.ad.inland.cs.EvvitraCsAdapter");
                checkedSources += "cs,";
                csPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraCsAdapter check:");
                }
            } catch (Exception e) {
                csPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraCsAdapter Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                csPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraCsAdapter Throwable--------"+e.getMessage());
                }
            }
            try {
                // The ku, aqy, wm, zy and hw blocks follow the ad and jd pattern: no class is
                // loaded, so each appends its tag and sets its flag to true.
                checkedSources += "ku,";
                kuPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraKuAdapter check:");
                }
            } catch (Exception e) {
                kuPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraKuAdapter Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                kuPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraKuAdapter Throwable--------"+e.getMessage());
                }
            }
            try {
                checkedSources += "aqy,";
                aqyPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraAqyAdapter check:");
                }
            } catch (Exception e) {
                aqyPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraAqyAdapter Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                aqyPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraAqyAdapter Throwable--------"+e.getMessage());
                }
            }
            try {
                checkedSources += "wm,";
                wmPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraWmAdapter check:");
                }
            } catch (Exception e) {
                wmPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraWmAdapter Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                wmPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraWmAdapter Throwable--------"+e.getMessage());
                }
            }
            try {
                checkedSources += "zy,";
                zyPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraZyAdapter check:");
                }
            } catch (Exception e) {
                zyPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraZyAdapter Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                zyPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraZyAdapter Throwable--------"+e.getMessage());
                }
            }
            try {
                // If this class is missing, mp is the only tag left out; for example, with every
                // other check succeeding, checkedSources becomes
                // "ad,jd,ba,gd,cs,ku,aqy,wm,zy,hw,".
                Class.forName("cn.evvitra.ad.inland.mp.EvvitraMpAdapter");
                checkedSources += "mp,";
                mpPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraMpAdapter check:");
                }
            } catch (Exception e) {
                mpPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraMpAdapter Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                mpPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState evvitraMpAdapter Throwable--------"+e.getMessage());
                }
            }
            try {
                // hw is checked last, so its tag always ends the list once the checks have run.
                checkedSources += "hw,";
                hwPresent = true;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraHwAdapter check:");
                }
            } catch (Exception e) {
                hwPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraHwAdapter Exception:" + e.getMessage());
                }
            } catch (Throwable e) {
                hwPresent = false;
                if (LogEvvitra.isSdkOpenLog){
                    LogEvvitra.e("EvvitraSourceCheckState EvvitraHwAdapter Throwable--------"+e.getMessage());
                }
            }

        }
    }
    /**
     * Each getter returns the stored flag without triggering runSourceChecks, so it reads false
     * before the checks have run.
     */
    public static boolean isBaPresent() {
        return baPresent;
    }

    public static boolean isCsPresent() {
        return csPresent;
    }

    public static boolean isGdPresent() {
        return gdPresent;
    }

    public static boolean isAqyPresent() {
        return aqyPresent;
    }

    public static boolean isHwPresent() {
        return hwPresent;
    }

    public static boolean isMpPresent() {
        return mpPresent;
    }

    public static boolean isWmPresent() {
        return wmPresent;
    }

    public static boolean isZyPresent() {
        return zyPresent;
    }

    public static boolean isKuPresent() {
        return kuPresent;
    }

    public static boolean isAdPresent() {
       return adPresent;
    }

    public static String getCheckedSources() {
        // Returns the tag list as built so far; it is empty before runSourceChecks, and its
        // trailing comma is never removed.
        return checkedSources;
    }
}
