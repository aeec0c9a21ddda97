// Stand-in for Urban Airship's com.urbanairship.channel.AttributeEditor, written for this project.
// It holds only the members the app calls. Changes are collected and written to the owner's
// in-memory attribute map by apply().
package com.urbanairship.channel;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeEditor {

    private final Map<String, Object> target;
    private final Map<String, Object> pending = new LinkedHashMap<>();

    AttributeEditor(Map<String, Object> target) {
        this.target = target;
    }

    public AttributeEditor setAttribute(String key, String value) {
        pending.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, int value) {
        pending.put(key, value);
        return this;
    }

    /** Writes every pending change at once. */
    public void apply() {
        synchronized (target) {
            target.putAll(pending);
        }
        pending.clear();
    }
}
