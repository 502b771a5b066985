// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// date formatting for its logs.
package cn.evvitra.ad.inland.base.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EvvitraDateUtils {
    public static String getFormatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
