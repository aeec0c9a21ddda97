/*
 * Crash-logging entry points. The package-private log receives CrashHelper's key/value pairs.
 */
package fr.torrolix.izneo.data.helper;

import android.content.Context;

public class CrashManager {
    public static void initialize(Context pApplicationContext) {
    }

    static void log(String pKey, String pValue) {
    }
}
