package fr.torrolix.izneo.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Database helper class used to manage the creation and upgrading of the database.
 */
public class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /* Classes for which the database module should create / delete its tables */
    private final List<Class<?>> mDatabaseClasses;

    /**
     * The null argument selects the default cursor factory. Only the classes in databaseClasses
     * get tables.
     */
    public BaseDatabaseHelper(Context applicationContext, String databaseName, int version, List<Class<?>> databaseClasses) {
        super(applicationContext, databaseName, null, version);

        mDatabaseClasses = databaseClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Tables are created in list order.
            for (Class<?> clazz : mDatabaseClasses) {
                TableUtils.createTable(connectionSource, clazz);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion, int newVersion) {
        // must create migrations in order
        try {
            // Steps are cumulative. A database below version 5 runs the blocks up to 5, where the
            // rebuild ends the upgrade. A new migration goes at the end as another oldVersion < N block.
            // newVersion is never read.
            if (oldVersion < 2) {
                // TEXT DEFAULT '' gives existing rows an empty string instead of null.
                db.execSQL("ALTER TABLE download_history ADD COLUMN eanReference  TEXT DEFAULT '';");
            }
            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE download_history ADD COLUMN shelf  TEXT DEFAULT '';");
            }
            if (oldVersion < 4) {
                db.execSQL("ALTER TABLE download_history ADD COLUMN json  TEXT DEFAULT '';");
            }
            if (oldVersion < 5) {
                // Everything stored before version 5 is discarded, and the tables are rebuilt from
                // the current model classes.
                dropAllTables(source); // force reset
                for (Class<?> clazz : mDatabaseClasses) {
                    TableUtils.createTable(source, clazz);
                }
                // The rebuilt tables already have every later column.
                return;
            }
            if (oldVersion < 6) {
                db.execSQL("ALTER TABLE download_history ADD COLUMN series_id  TEXT DEFAULT '';");
            }
            if (oldVersion < 7) {
                db.execSQL("ALTER TABLE download_history ADD COLUMN chapter  TEXT DEFAULT '';");
                db.execSQL("ALTER TABLE download_history ADD COLUMN volume  TEXT DEFAULT '';");
                db.execSQL("ALTER TABLE download_history ADD COLUMN lastPageSeen  TEXT DEFAULT '';");
                db.execSQL("ALTER TABLE download_history ADD COLUMN totalPages  TEXT DEFAULT '';");
                db.execSQL("ALTER TABLE download_history ADD COLUMN serieName  TEXT DEFAULT '';");
            }
            if (oldVersion < 8) {
                db.execSQL("ALTER TABLE download_history ADD COLUMN total_albums_in_series  TEXT DEFAULT '';");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void dropAllTables(ConnectionSource source) throws SQLException {
        for (Class<?> clazz : mDatabaseClasses) {
            // ignoreErrors is true, so a table that does not exist does not stop the loop.
            TableUtils.dropTable(source, clazz, true);
        }
    }
}
