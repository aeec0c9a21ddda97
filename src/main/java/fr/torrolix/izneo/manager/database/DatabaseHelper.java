/*
 * Opens the izneo.sqlite database at schema version 5 with Download as its only entity, and hands
 * both to BaseDatabaseHelper for table creation and upgrades.
 */
package fr.torrolix.izneo.manager.database;

import android.content.Context;

import fr.torrolix.izneo.manager.download.Download;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends BaseDatabaseHelper {

	public DatabaseHelper(Context context) {
		super(context, DatabaseKeys.Name.IZNEO, DatabaseKeys.Version.V5, getDatabaseClasses());
	}

	private static List<Class<?>> getDatabaseClasses() {
		List<Class<?>> classes = new ArrayList<>();

		classes.add(Download.class);

		return classes;
	}

}
