// Stand-in for Urban Airship's com.urbanairship.push.PushManager, written for this project.
// It holds only the members the app calls: the user-notifications flag, kept in memory.
package com.urbanairship.push;

public class PushManager {

    private volatile boolean userNotificationsEnabled;

    public PushManager() {
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public boolean isUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}
