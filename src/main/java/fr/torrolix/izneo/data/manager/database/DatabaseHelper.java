/*
 * Configures the app database by passing its name, its version and the list of persisted classes
 * to BaseDatabaseHelper; Download is the only class registered, built by a static helper before
 * the super call.
 */
package fr.torrolix.izneo.data.manager.database;

import android.content.Context;

import fr.torrolix.izneo.data.database.BaseDatabaseHelper;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.domain.database.DatabaseKeys;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends BaseDatabaseHelper {

    public DatabaseHelper(Context context) {
        super(context, DatabaseKeys.Name.IZNEO, DatabaseKeys.Version.V8, getDatabaseClasses());
    }

    private static List<Class<?>> getDatabaseClasses() {
        List<Class<?>> classes = new ArrayList<>();
        classes.add(Download.class);

        return classes;
    }
}
