package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the server stand-in for a test and points the app at it through its own host setting
 * (SwitchHostUtil, MMKV key key_switch_host); RetrofitClient is rebuilt against that host.
 * ARouter keeps the application and main-thread handler of its first init in static fields, and
 * Robolectric gives each test a new application: they are pointed at this test's, so that a route
 * starts its page where the test sees it. ClickUtils keeps the time of the last tap it let through,
 * and each test's clock starts again: that time is forgotten, or a first tap would count as a double tap.
 * The app-wide LiveDataBus keeps each channel's last event (a sign-in stays on "login_ready"), and a
 * page that opens takes it as new and reloads while the test goes on: the channels are dropped, as a
 * new process starts with none.
 */
public final class ApiServerRule extends ExternalResource {

    private final ApiServer server = new ApiServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        SwitchHostUtil.INSTANCE.clearHostCache();
        SwitchHostUtil.INSTANCE.saveHosts(server.baseUrl());
        RetrofitClient.reset();
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field handler = router.getDeclaredField("mHandler");
        handler.setAccessible(true);
        handler.set(null, new Handler(Looper.getMainLooper()));
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
    }

    @Override
    protected void after() {
        server.stop();
        RetrofitClient.reset();
    }

    /** The account as one that never charged: the stand-in keeps none of its charge orders. */
    public void withoutCharges() {
        synchronized (server.backend) {
            server.backend.charges.clear();
        }
    }

    /** The server's answer to a GET of path, to see what a request left behind. */
    public String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** Runs the main looper (where the app delivers results) until the value is there, 30 s at most. */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 30_000;
        T result;
        while ((result = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        if (result == null) {
            throw new AssertionError("no answer within 30 s");
        }
        return result;
    }

    /** Waits until the app's client has had no request running for 300 ms, its answers delivered. */
    public static void awaitRequestsAnswered() throws ReflectiveOperationException {
        Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(RetrofitClient.getInstance())).callFactory()).dispatcher();
        long[] quietSince = {System.currentTimeMillis()};
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            long now = System.currentTimeMillis();
            if (dispatcher.runningCallsCount() > 0) {
                quietSince[0] = now;
            }
            return now - quietSince[0] > 300 ? Boolean.TRUE : null;
        });
    }

    /** The last state a repository's flow emits (its answer or error), collected on this thread. */
    public static <T> UIState<T> last(Flow<UIState<T>> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.last(flow, continuation));
    }

    /** The data of the flow's last state, which must be a success. */
    public static <T> T success(Flow<UIState<T>> flow) throws InterruptedException {
        UIState<T> state = last(flow);
        if (state instanceof UIState.Error) {
            throw new AssertionError("error: " + ((UIState.Error<T>) state).getError().getErrorMsg());
        }
        return ((UIState.Success<T>) state).getData();
    }
}
