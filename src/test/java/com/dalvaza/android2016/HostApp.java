package com.dalvaza.android2016;

import com.dalvaza.android2016.data.DataManager;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's own Application under the host (robolectric.properties names it). After each test it
 * closes the activities that the test left open, so that no screen of one test still lays itself
 * out, loads or draws while the next runs.
 */
public class HostApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        HostDriver.closeActivities();
        // As when the app's process ends, its singletons go, so the next test's app makes its own.
        try {
            for (Class<?> singleton : new Class<?>[]{ServiceHelper.class, DataManager.class}) {
                Field instance = singleton.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
