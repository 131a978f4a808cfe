/*
 * Sits in front of an AppMeasurementSdk, checking events before logging and registering at most
 * one measurement listener per origin. logEvent passes an event on only after EventFilter accepts
 * its origin, its name with bundle, and the full combination. registerListener wraps the caller's
 * listener in an origin-specific adapter, registers the adapter with the SDK and remembers the
 * listener in a concurrent map keyed by origin.
 */
package app.analytics.bridge;

import android.os.Bundle;

import androidx.recyclerview.widget.o0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import measurement.ClxEventAdapter;
import measurement.ClxListener;
import measurement.EventFilter;
import measurement.FiamEventAdapter;
import measurement.FiamListener;

import registration.ListenerHandle;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * Being volatile, a write to this field from one thread is seen by readers on other threads.
     */
    public static volatile AnalyticsConnectorImpl instance;

    public final AppMeasurementSdk measurementSdk;

    /**
     * Keyed by origin string; a non-null entry for an origin blocks any further registration for
     * it.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsConnectorImpl(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.measurementSdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Any failed check drops the event silently. For origin clx with event _ae, the key _r is set
     * to 1 in the caller's own bundle before logging, so the bundle is changed as a side effect.
     */
    public final void logEvent(String str, String str2, Bundle bundle) {
        if (EventFilter.isValidOrigin(str)) {
            if (!EventFilter.isValidEvent(str2, bundle)) {
                return;
            }
            if (!EventFilter.isValidParams(str, str2, bundle)) {
                return;
            }
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1L);
            }
            this.measurementSdk.logEvent(str, str2, bundle);
        }
    }

    /**
     * Returns null if the origin is invalid, if it already holds a listener, or if it is neither
     * fiam nor clx. An empty origin passes the duplicate check but matches neither name, so it
     * also gets null.
     */
    public final ListenerHandle registerListener(String topic, o0_2 taskListener) {
        Object fiamListener;
        AppMeasurementSdk appMeasurementSdk = this.measurementSdk;
        Preconditions.checkNotNull(taskListener);
        if (EventFilter.isValidOrigin(topic)) {
            // only one listener per origin may be registered
            if (topic.isEmpty() || !this.listeners.containsKey(topic) || this.listeners.get(topic) == null) {
                if ("fiam".equals(topic)) {
                    FiamListener fiamListener2 = new FiamListener();
                    fiamListener2.listener = taskListener;
                    appMeasurementSdk.registerOnMeasurementEventListener(new FiamEventAdapter(fiamListener2));
                    // Only fiam listeners get a handledIds set, and it is assigned after the
                    // adapter is already registered with the SDK.
                    fiamListener2.handledIds = new HashSet();
                    fiamListener = fiamListener2;
                } else if ("clx".equals(topic)) {
                    ClxListener clxListener = new ClxListener();
                    clxListener.listener = taskListener;
                    appMeasurementSdk.registerOnMeasurementEventListener(new ClxEventAdapter(clxListener));
                    fiamListener = clxListener;
                } else {
                    fiamListener = null;
                }
                if (fiamListener != null) {
                    // The map entry is stored only after the SDK registration call returns.
                    this.listeners.put(topic, fiamListener);
                    return new ListenerHandle(0);
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
