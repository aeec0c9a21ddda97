// Stand-in for Urban Airship's com.urbanairship.analytics.Analytics, written for this project.
// It holds only the members the app calls. Screens and events are kept in memory, never sent.
package com.urbanairship.analytics;

import java.util.ArrayList;
import java.util.List;

public class Analytics {

    private boolean enabled = true;
    private final List<String> trackedScreens = new ArrayList<>();
    private final List<CustomEvent> trackedEvents = new ArrayList<>();

    public Analytics() {
    }

    /** Ignored while analytics is disabled. */
    public synchronized void trackScreen(String screen) {
        if (enabled) {
            trackedScreens.add(screen);
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    /** Called by CustomEvent.track(). Ignored while analytics is disabled. */
    synchronized void addEvent(CustomEvent event) {
        if (enabled) {
            trackedEvents.add(event);
        }
    }
}
