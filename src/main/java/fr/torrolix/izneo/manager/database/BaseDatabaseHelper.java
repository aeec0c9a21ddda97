/*
 * Creates and migrates the SQLite schema for a fixed list of ORMLite entity classes, with one
 * table per class. On first open every table is built. When the version goes up, onUpgrade
 * applies, in ascending order, each step whose version is above the stored one, and any failure is
 * rethrown unchecked.
 */
package fr.torrolix.izneo.manager.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private List<Class<?>> mDatabaseClasses;

    public BaseDatabaseHelper(Context context, String databaseName, int databaseVersion, List<Class<?>> databaseClasses) {
        // The null argument selects the default cursor factory.
        super(context, databaseName, null, databaseVersion);
        mDatabaseClasses = databaseClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            for (Class<?> clazz : mDatabaseClasses) {
                TableUtils.createTable(connectionSource, clazz);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {

            // The checks add up. For example, from stored version 2 the V3 and V4 columns are
            // added, and then the V5 step runs.
            if(oldVersion < DatabaseKeys.Version.V2) {
                database.execSQL("ALTER TABLE download_history ADD COLUMN eanReference  TEXT DEFAULT '';");
            }

            if(oldVersion < DatabaseKeys.Version.V3) {
                database.execSQL("ALTER TABLE download_history ADD COLUMN shelf  TEXT DEFAULT '';");
            }

            if(oldVersion < DatabaseKeys.Version.V4) {
				database.execSQL("ALTER TABLE download_history ADD COLUMN json  TEXT DEFAULT '';");
			}

			if(oldVersion < DatabaseKeys.Version.V5) {
				// Any upgrade from a version below 5 ends here, dropping and recreating every
				// listed table, which discards their stored rows.
				dropAllTables(connectionSource);

				for (Class<?> clazz : mDatabaseClasses) {
					TableUtils.createTable(connectionSource, clazz);
				}
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void dropAllTables(ConnectionSource connectionSource) throws SQLException {
        for (Class<?> clazz : mDatabaseClasses) {
            // The true flag ignores errors, so a table that does not exist yet does not stop the
            // loop.
            TableUtils.dropTable(connectionSource, clazz, true);
        }
    }
}
