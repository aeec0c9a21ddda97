// Stand-in for Urban Airship's com.urbanairship.automation.InAppAutomation, written for this
// project. It holds only the members the app calls: a shared instance with an enabled flag.
package com.urbanairship.automation;

public class InAppAutomation {

    private static InAppAutomation instance;
    private volatile boolean enabled = true;

    private InAppAutomation() {
    }

    public static synchronized InAppAutomation shared() {
        if (instance == null) {
            instance = new InAppAutomation();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
