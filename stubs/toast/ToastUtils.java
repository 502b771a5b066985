/*
 * Stand-in for the toast library the app calls as toast.ToastUtils (its maker's package is not known
 * and no served artifact carries this name). The other names the code used for it (t4.q_2, e3.p_2,
 * u4.p_2, d4.p_2, utils/util/t4/e3/u4.ToastUtils, toast/util.ToastHelper, util.ToastUtil) point here.
 * Shows a short Toast with the given text or string resource, on the main thread.
 */
package toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static Handler mainHandler;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(int stringId) {
        checkInit();
        show(application.getText(stringId));
    }

    public static void show(CharSequence text) {
        checkInit();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
        }
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
