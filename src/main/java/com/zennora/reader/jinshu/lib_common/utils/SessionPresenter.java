/*
 * Keeps app-wide IDs in a lazily created singleton: named sessions in a map, a stack of page IDs,
 * and a queue of external source IDs. Shelf and store sessions get a fresh UUID-based ID on each
 * refresh while the same Session object is reused. The background session is created once on first
 * request and kept after that. Each pushPage adds a dash-free UUID, and currentPageId reports the
 * top of the stack or "". extSourceIds holds distinct, non-empty source IDs that pollExtSourceId
 * hands out oldest first.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会话管理
 */
public class SessionPresenter {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile SessionPresenter instance;


    public static SessionPresenter getInstance() {
        if (instance == null) {
            synchronized (SessionPresenter.class) {
                if (instance == null) {
                    instance = new SessionPresenter();
                }
            }
        }
        return instance;
    }


    public final Map<String, Session> sessions = new ConcurrentHashMap<>();

    public static final String shelfSessionKey = "book_shelf";
    public static final String storeSessionKey = "book_store";;
    public static final String backgroundSessionKey ="app_background";

    /**
     * Each stack operation runs on its own, and the empty checks below keep pop and peek from
     * throwing EmptyStackException.
     */
    public final Stack<String> pageStack = new Stack<>();

    public void clearPageStack(){
        pageStack.clear();
    }

    public void pushPage() {
        try {
            String sId = UUID.randomUUID().toString();
            sId = sId.replaceAll("-", "");
            pageStack.push(sId);
        } catch (Exception ignored){
        }
    }

    public void popPage() {
        try {
            if (!pageStack.isEmpty()){
                pageStack.pop();
            }
        } catch (Exception ignored){
        }
    }

    public String currentPageId(){
        try {
            if (!pageStack.isEmpty()){
                return pageStack.peek();
            }
            // An empty stack yields "" rather than null.
            return "";
        } catch (Exception ignored){
            return "";
        }
    }

    public void refreshAllSessions(){
        refreshShelfSession();
        refreshStoreSession();
    }

    public void refreshShelfSession(){
        // The format is "<uuid>_book_shelf", keeping the UUID's dashes, unlike the page and
        // background IDs.
        String shelfSessionId = UUID.randomUUID().toString() + "_" + shelfSessionKey;
        Session shelfSession;
        synchronized (sessions){
            shelfSession = sessions.get(shelfSessionKey);
        }
        if (shelfSession == null){
            shelfSession = new Session();
        }
        // The ID is set on the stored object, so callers already holding it through
        // getShelfSession see the new ID.
        shelfSession.setSessionId(shelfSessionId);

        synchronized (sessions){
            sessions.put(shelfSessionKey, shelfSession);
        }
    }

    public void refreshStoreSession() {
        String storeSessionId = UUID.randomUUID().toString() + "_" + storeSessionKey;
        Session storeSession;
        synchronized (sessions){
            storeSession = sessions.get(storeSessionKey);
        }
        if (storeSession == null){
            storeSession = new Session();
        }
        storeSession.setSessionId(storeSessionId);

        synchronized (sessions){
            sessions.put(storeSessionKey, storeSession);
        }
    }

    /**
     * 获取后台会话ID
     */
    public String getBackgroundSessionId() {
        Session session = getBackgroundSession();

        // Never null, because getBackgroundSession creates and stores a session when none exists.
        return session.getSessionId();
    }

    public final Session getBackgroundSession(){
        Session backgroundSession;
        synchronized (sessions){
            backgroundSession = sessions.get(backgroundSessionKey);
            if (backgroundSession == null){
                String backgroundSessionId = UUID.randomUUID().toString();
                backgroundSessionId = backgroundSessionId.replaceAll("-","");
                backgroundSession = new Session();
                backgroundSession.setSessionId(backgroundSessionId);
            }
            sessions.put(backgroundSessionKey, backgroundSession);
        }
        return backgroundSession;
    }

    public Session getShelfSession(){
        Session shelfSession;
        synchronized (sessions){
            shelfSession = sessions.get(shelfSessionKey);
        }
        // When no shelf session is stored, a new Session with a null ID is returned and not put in
        // the map. refreshShelfSession must run first for a real ID.
        if (shelfSession == null){
            shelfSession = new Session();
        }

        return shelfSession;
    }

    public Session getStoreSession(){
        Session storeSession;
        synchronized (sessions){
            storeSession = sessions.get(storeSessionKey);
        }
        if (storeSession == null){
            storeSession = new Session();
        }

        return storeSession;
    }

    /**
     * Guarded by its own monitor in the add and poll methods.
     */
    public final List<String> extSourceIds = new ArrayList<>(2);
    public void addExtSourceId(String extSourceId){
        if (TextUtils.isEmpty(extSourceId)){
            return;
        }
        synchronized (extSourceIds){
            // Duplicate IDs are ignored, so each source appears in the queue at most once.
            if (extSourceIds.contains(extSourceId)){
                return;
            }
            extSourceIds.add(extSourceId);
        }

    }

    /**
     * Starts the session of an app start: the source it came from is queued for the first report.
     */
    public void startSession(String extSourceId) {
        addExtSourceId(extSourceId);
    }

    public String pollExtSourceId(){
        synchronized (extSourceIds){
            if (extSourceIds.isEmpty()){
                return "";
            }
            // FIFO order: after adding "a" and then "b", polls return "a", then "b", then "".
            return extSourceIds.remove(0);
        }

    }

    public static class Session {
        public String sessionId;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionID) {
            this.sessionId = sessionID;
        }
    }
}
