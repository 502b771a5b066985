/*
 * Tracks activities in a static stack of weak references so other code can find the top activity,
 * check for a live instance of a class, or finish every tracked one. Entries are pushed by
 * addActivity and leave the stack only through removeActivity, so callers are expected to pair the
 * two.
 */
package com.zennora.reader.wangshu.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityManager {

    /**
     * Static, so every instance shares one stack, and weak references let it hold activities
     * without keeping them in memory.
     */
    public static Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public static class Singleton {
        public static final ActivityManager INSTANCE = new ActivityManager();

        public static ActivityManager getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityManager getInstance() {
        return Singleton.getInstance();
    }

    public void addActivity(Activity activity) {
        activityStack.add(new WeakReference<>(activity));
    }


    public void finishAllActivities(){
        finishAllInStack();
    }

    public void finishActivity(Activity activity){
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllInStack() {
        // Finishing does not remove entries; they stay until removeActivity runs for each
        // activity.
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i) != null) {
                finishActivity(activityStack.get(i).get());
            }
        }
    }


    public <T extends Activity> T getTopActivity() {
        // The last added entry counts as the top; lastElement throws NoSuchElementException on an
        // empty stack, and a collected activity yields null.
        return (T) (activityStack.lastElement() != null ? activityStack.lastElement().get() : null);
    }


    public boolean hasActivityOf(Class<?> clazz) {
        for (WeakReference<Activity> activityRef : activityStack) {
            if (matchesClass(activityRef, clazz)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSameActivity(WeakReference<Activity> activityRef, Activity activity) {
        return activityRef != null && activityRef.get() != null && activityRef.get() == activity;
    }

    public final boolean matchesClass(WeakReference<Activity> activityRef, Class<?> clazz) {
        // Compares exact runtime classes, so a subclass of clazz does not match.
        return activityRef != null && activityRef.get() != null && activityRef.get().getClass().equals(clazz);
    }

    public void removeActivity(Activity activity) {
        for (WeakReference<Activity> activityRef : activityStack) {
            if (isSameActivity(activityRef, activity)) {
                activityStack.remove(activityRef);
                // Leaving right after the removal keeps the for-each iterator from being used
                // again on the changed stack.
                break;
            }
        }
    }
}
