// Stand-in for Urban Airship's com.urbanairship.channel.AirshipChannel, written for this project.
// It holds only the members the app calls. Attributes are kept in memory.
package com.urbanairship.channel;

import java.util.LinkedHashMap;
import java.util.Map;

public class AirshipChannel {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public AirshipChannel() {
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(attributes);
    }
}
