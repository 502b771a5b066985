package com.zennora.reader.jinshu.lib_common.data.repository;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the repositories: keeps each running request under a tag, so removeDisposable cancels
 * the requests of a tag (a caller that wants only its latest answer removes the tag first), and
 * builds JSON request bodies.
 */
public class DataRepository {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, CompositeDisposable> disposables = new HashMap<>();

    public synchronized void addDisposable(String tag, Disposable disposable) {
        CompositeDisposable requests = disposables.get(tag);
        if (requests == null) {
            requests = new CompositeDisposable();
            disposables.put(tag, requests);
        }
        requests.add(disposable);
    }

    public void addDispose(String tag, Disposable disposable) {
        addDisposable(tag, disposable);
    }

    public synchronized void removeDisposable(String tag) {
        CompositeDisposable old = disposables.remove(tag);
        if (old != null) {
            old.dispose();
        }
    }

    public synchronized void disposeAll() {
        for (CompositeDisposable requests : disposables.values()) {
            requests.dispose();
        }
        disposables.clear();
    }

    /**
     * JSONObject and JSONArray are sent as their own text; any other object as its Gson JSON.
     */
    public RequestBody createRequestBody(Object param) {
        String body = param instanceof JSONObject || param instanceof JSONArray ? param.toString() : new Gson().toJson(param);
        return RequestBody.create(body.getBytes(), JSON);
    }

    public RequestBody getRequestBody(Object param) {
        return createRequestBody(param);
    }

    public RequestBody toRequestBody(Object param) {
        return createRequestBody(param);
    }

    public RequestBody buildRequestBody(Object param) {
        return createRequestBody(param);
    }
}
