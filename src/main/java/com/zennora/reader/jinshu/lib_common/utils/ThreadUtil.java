package com.zennora.reader.jinshu.lib_common.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a task given as an ObservableOnSubscribe on a background (IO) thread or on the main
 * thread, and delivers what it emits to the observer on the main thread. Without an observer the
 * emissions and any error are dropped.
 */
public class ThreadUtil {

    private static <T> Disposable run(ObservableOnSubscribe<T> source, Observer<T> observer, Scheduler scheduler) {
        Observable<T> observable = Observable.create(source)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        if (observer != null) {
            observable.subscribe(observer);
            return null;
        }
        return observable.subscribe(value -> {
        }, throwable -> LogUtils.e("ThreadUtil", "task failed: " + throwable));
    }

    // ---- background (IO) ----

    public static <T> void execute(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    public static <T> void execute(ObservableOnSubscribe<T> source) {
        run(source, null, Schedulers.io());
    }

    public static <T> void executeWithCallback(ObservableOnSubscribe<T> source) {
        run(source, null, Schedulers.io());
    }

    public static <T> void executeWithResult(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    public static <T> void runAsync(ObservableOnSubscribe<T> source) {
        run(source, null, Schedulers.io());
    }

    public static <T> void runAsync(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    public static <T> void runOnIo(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    public static <T> void runOnIoThread(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    public static <T> void runOnWorkThread(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    public static <T> void runInBackground(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    public static <T> void runOnBackground(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    public static <T> void runBackgroundTask(ObservableOnSubscribe<T> source, Observer<T> observer) {
        run(source, observer, Schedulers.io());
    }

    // ---- main thread ----

    public static <T> void runOnMainThread(ObservableOnSubscribe<T> source) {
        run(source, null, AndroidSchedulers.mainThread());
    }

    public static <T> void runOnUiThread(ObservableOnSubscribe<T> source) {
        run(source, null, AndroidSchedulers.mainThread());
    }

    public static <T> void runTask(ObservableOnSubscribe<T> source) {
        run(source, null, AndroidSchedulers.mainThread());
    }
}
