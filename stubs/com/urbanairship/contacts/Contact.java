// Stand-in for Urban Airship's com.urbanairship.contacts.Contact, written for this project.
// It holds only the members the app calls. It is the newer name of the named user, so it works
// on the same NamedUser as UAirship.getNamedUser().
package com.urbanairship.contacts;

import com.urbanairship.channel.AttributeEditor;
import com.urbanairship.channel.NamedUser;

public class Contact {

    private final NamedUser namedUser;

    public Contact(NamedUser namedUser) {
        this.namedUser = namedUser;
    }

    public void identify(String externalId) {
        namedUser.setId(externalId);
    }

    public AttributeEditor editAttributes() {
        return namedUser.editAttributes();
    }
}
