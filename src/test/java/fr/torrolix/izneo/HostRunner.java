package fr.torrolix.izneo;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric as the app's host. It names the VM as Android's does, so that libraries which ask
 * (Retrofit) hand their callbacks to the main thread, as on a device.
 */
public class HostRunner extends RobolectricTestRunner {

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
