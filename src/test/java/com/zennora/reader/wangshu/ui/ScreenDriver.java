package com.zennora.reader.wangshu.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.wangshu.ui.activity.MainActivity;
import com.zennora.reader.wangshu.view.PrivacyPolicyDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServerRule;

/** Drives the running app in screen tests: opens MainActivity and its tabs, clicks, follows started activities. */
final class ScreenDriver {

    private ScreenDriver() {
    }

    /** MainActivity as the splash starts it once privacy is agreed (the device signed in), on its home tab. */
    static MainActivity openMain() {
        return startMain().get();
    }

    /** As openMain, with the controller that drives MainActivity's lifecycle. */
    static ActivityController<MainActivity> startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ApiServerRule.await(() -> find(splash.getWindow().getDecorView(), PrivacyPolicyDialog.class)).binding.tvAgree.performClick();
        Intent next = started(splash);
        ApiServerRule.await(() -> splash.isFinishing() ? Boolean.TRUE : null);
        awaitSignIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        settle();
        // The drama a first start opens (the sign-in's open_feed) is left closed: the tests start from the tabs.
        started(main);
        find(main.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(0, false);
        settle();
        return controller;
    }

    /**
     * Waits until the device is signed in, which hands the app the drama to open first. (The app-wide sign-in event
     * MainActivity waits for is kept from test to test, so it may come before this test's sign-in.)
     */
    static void awaitSignIn() {
        ApiServerRule.await(() -> ((WsReaderApplication) RuntimeEnvironment.getApplication()).getRecommendContent());
    }

    /** Taps a bottom tab of MainActivity by its label. */
    static void openTab(Activity main, String label) {
        ((View) findText(main.getWindow().getDecorView(), label).getParent().getParent().getParent()).performClick();
        settle();
    }

    /** The activity the last click started (from the activity or, through ARouter, the application), created and shown. */
    static Activity follow(Activity from) {
        return open(started(from));
    }

    /** The intent of the activity started last (ARouter's interceptors hand it on from a worker thread). */
    static Intent started(Activity from) {
        return ApiServerRule.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with the id, or the nearest clickable parent of the text. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    static void clickText(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing clickable shows " + text);
        }
        view.performClick();
        settle();
    }

    static void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T ancestor(View view, Class<T> type) {
        while (view != null && !type.isInstance(view)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return type.cast(view);
    }

    /** The shown TextView whose text contains text, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits (30 s at most) until the activity shows the text. */
    static TextView waitFor(Activity activity, String text) {
        try {
            return ApiServerRule.await(() -> findText(activity.getWindow().getDecorView(), text));
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(activity.getWindow().getDecorView(), shown);
            throw new AssertionError(text + " not shown; shown: " + shown);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }
}
