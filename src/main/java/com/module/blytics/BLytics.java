/*
 * Process-wide facade over one BLyticsEngine. init creates the instance and initializes the engine
 * with the session timeout and debug flag. After that, getInstance returns it, and the instance
 * methods forward user ids, user properties and event tracking to the engine. getInstance returns
 * null before init, and each init call replaces the previous instance.
 */
package com.module.blytics;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.module.blytics.p299h.Event;

public class BLytics {
  private static BLytics instance;
  private final BLyticsEngine engine;

  private BLytics(Application application, LifecycleOwner owner) {
    engine = new BLyticsEngine(application, owner);
  }

  public static BLytics getInstance() {
    return instance;
  }

  public static void init(Application application, LifecycleOwner owner, String sessionTimeout,
                          boolean debugEnabled) {
    instance = new BLytics(application, owner);
    instance.engine.initialize(sessionTimeout, debugEnabled);
  }

  public static void initWithoutOwner(Application application, String sessionTimeout,
                                      boolean debugEnabled) {
    init(application, null, sessionTimeout, debugEnabled);
  }

  public static void reset() {
    // Throws NullPointerException if init has not run.
    instance.engine.reset(null);
  }

  public void setUserId(String userId) {
    engine.setUserId(userId);
  }

  public <T> void setUserProperty(String key, T value) {
    engine.setUserProperty(key, value);
  }

  public void trackEvent(Event event) {
    engine.trackEvent(event);
  }

  public void untrackEvent(Event event) {
    engine.untrackEvent(event);
  }
}
