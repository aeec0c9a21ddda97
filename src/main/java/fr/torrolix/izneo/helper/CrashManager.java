/*
 * Static crash-log entry points; log acts only when both key and value are non-empty, and
 * initialize accepts a context.
 */
package fr.torrolix.izneo.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CrashManager {

    static void log(@NonNull String key, @Nullable String value){
        if (!TextUtils.isEmpty(key)){
            if (!TextUtils.isEmpty(value)){

            }
        }
    }

    public static void initialize(Context context){
    }
}
