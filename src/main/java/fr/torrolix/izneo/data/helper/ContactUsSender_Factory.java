/*
 * Dagger factory that builds a new ContactUsSender on every get() call, while create() returns one
 * shared factory instance held in a lazily loaded nested holder class.
 */
package fr.torrolix.izneo.data.helper;

import dagger.internal.Factory;

public final class ContactUsSender_Factory implements Factory<ContactUsSender> {
    @Override
    public ContactUsSender get() {
        return newInstance();
    }

    public static ContactUsSender_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ContactUsSender newInstance() {
        return new ContactUsSender();
    }

    private static final class InstanceHolder {
        private static final ContactUsSender_Factory INSTANCE = new ContactUsSender_Factory();
    }
}
