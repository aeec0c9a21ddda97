/*
 * Groups the database's string and integer constants: the file name, the schema versions that
 * onUpgrade checks in order, the download_history table name and that table's column names.
 */
package fr.torrolix.izneo.manager.database;

public final class DatabaseKeys {

	public final class Name {
		public static final String IZNEO = "izneo.sqlite";
	}

	public final class Version {
		/**
		 * Raising the version given to the open helper above the stored one is what triggers
		 * onUpgrade, and each upgrade step compares against these values.
		 */
		public static final int V1 = 1;
		public static final int V2 = 2;
		public static final int V3 = 3;
		public static final int V4 = 4;
		public static final int V5 = 5;

	}

	public final class Table {
		/**
		 * The same name is also written literally in the ALTER TABLE statements of onUpgrade.
		 */
		public static final String DOWNLOAD_HISTORY = "download_history";
	}

	public final class Field {
		public final class DownloadHistory {
			public static final String ID = "id";
			public static final String EPUB_ID = "epubId";
			public static final String TIMESTAMP = "timestamp";
			public static final String STATE = "state";
			public static final String TITLE = "title";
			public static final String SERIE = "serie";
			public static final String CURRENCY = "currency";
			public static final String PRICE = "price";
			public static final String BANNER = "banner";
			public static final String RATE = "rate";
			public static final String RATE_AMOUNT = "rateAmount";
			public static final String IS_ALBUM_FREE = "isAlbumFree";
			public static final String EAN_REFERENCE = "eanReference";
			public static final String SHELF = "shelf";
			public static final String JSON = "json";
		}
	}
}
