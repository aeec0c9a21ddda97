// Stand-in for Urban Airship's com.urbanairship.channel.NamedUser, written for this project.
// It holds only the members the app calls. The id and attributes are kept in memory.
package com.urbanairship.channel;

import java.util.LinkedHashMap;
import java.util.Map;

public class NamedUser {

    private volatile String id;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public NamedUser() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(attributes);
    }
}
