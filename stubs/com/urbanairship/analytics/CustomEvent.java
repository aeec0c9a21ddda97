// Stand-in for Urban Airship's com.urbanairship.analytics.CustomEvent, written for this project.
// It holds only the members the app calls. track() records the event in memory.
package com.urbanairship.analytics;

import com.urbanairship.UAirship;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * At build() the builder copies its string and int properties, in insertion order, into an
 * unmodifiable map; track() passes the finished event to the shared Analytics.
 */
public class CustomEvent {

    private final String name;
    private final Map<String, Object> properties;

    private CustomEvent(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    /** Hands the event to UAirship.shared().getAnalytics(). */
    public void track() {
        UAirship.shared().getAnalytics().addEvent(this);
    }

    @Override
    public String toString() {
        return "CustomEvent{" + name + ", " + properties + "}";
    }

    public static class Builder {
        private final String name;
        private final Map<String, Object> properties = new LinkedHashMap<>();

        private Builder(String name) {
            this.name = name;
        }

        public Builder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public Builder addProperty(String key, int value) {
            properties.put(key, value);
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(name, properties);
        }
    }
}
