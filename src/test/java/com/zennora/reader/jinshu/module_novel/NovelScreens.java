package com.zennora.reader.jinshu.module_novel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_common.router.RouterManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ApiServerRule;

/** What the novel screens' tests do as a user: wait for the screen, find a text, tap it. */
public final class NovelScreens {

    private NovelScreens() {
    }

    /** Runs the main looper (and the answers the server stand-in sends meanwhile) for two seconds. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }

    /**
     * The activity that from (or, null, the application) starts next, created and shown; ARouter
     * starts it after its interceptors ran on their own thread.
     */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = ApiServerRule.await(() -> from == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity());
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + ", started: " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return activity;
    }

    /** Starts the app's routes (RouterManager, as ReaderApplication does). */
    public static void startRoutes() {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    public static void until(BooleanSupplier condition) {
        ApiServerRule.await(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** Waits until root shows text. */
    public static void shows(View root, String text) {
        until(() -> findText(root, text) != null);
    }

    /** The shown texts under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (the nearest view around it that takes taps), then settles. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }
}
