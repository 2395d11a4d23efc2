package com.module.blytics;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.module.blytics.p299h.Counter;
import com.module.blytics.p299h.Event;
import com.module.blytics.p299h.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts events per session and overall, and hands each one, with its counter values, to the
 * analytics platforms. No platform is registered in this app, so only the counters are kept.
 */
class BLyticsEngine {
    private final Application application;
    private final LifecycleOwner owner;
    private final List<AnalyticsPlatform> platforms = new ArrayList<>();
    private final PropertiesRepository properties;
    private final CounterRepository globalCounters;
    private Session session = new Session(true);
    private SessionThread sessionThread;

    BLyticsEngine(Application application, LifecycleOwner owner) {
        this.application = application;
        this.owner = owner;
        this.properties = new PropertiesRepositoryImpl(application);
        this.globalCounters = new GlobalCounterRepository(application);
    }

    /** Starts the session thread; events tracked from now on are processed there. */
    void initialize(String sessionTimeout, boolean debugEnabled) {
        sessionThread = new SessionThread(this);
        sessionThread.startIfNew();
    }

    /** Runs on the session thread before any event. */
    void initialize() {
        for (AnalyticsPlatform platform : platforms) {
            if (platform.initSdk(application)) platform.onSessionStart(session);
        }
    }

    /** Ends the current session and starts the given one, or a new one when null. */
    void reset(Session newSession) {
        for (AnalyticsPlatform platform : platforms) platform.onSessionEnd(session);
        session = newSession != null ? newSession : new Session(true);
        for (AnalyticsPlatform platform : platforms) platform.onSessionStart(session);
    }

    void process(Event event, boolean immediate) {
        Bundle params = new Bundle(event.getAttributes());
        for (Counter counter : event.getCounters()) {
            params.putInt(counter.getKey(), globalCounters.incrementCounter(counter).getCount());
            params.putInt("session." + counter.getKey(), session.incrementCounter(counter).getCount());
        }
        for (AnalyticsPlatform platform : platforms) platform.logEvent(event.getName(), params);
    }

    void setUserId(String userId) {
        properties.setProperty("user_id", userId);
        for (AnalyticsPlatform platform : platforms) platform.setUserId(userId);
    }

    <T> void setUserProperty(String key, T value) {
        properties.setProperty(key, value);
        for (AnalyticsPlatform platform : platforms) platform.setUserProperty(key, String.valueOf(value));
    }

    void trackEvent(Event event) {
        sessionThread.post(event);
    }

    /** Stops counting the event: its counters start again from zero. */
    void untrackEvent(Event event) {
        for (Counter counter : event.getCounters()) {
            globalCounters.resetCounter(counter);
            session.resetCounter(counter);
        }
    }
}
