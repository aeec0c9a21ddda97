/*
 * Binds BaseDao to Download rows keyed by Long, reads each row's key from Download.getId and names
 * download_history as the table.
 */
package fr.torrolix.izneo.manager.database;

import fr.torrolix.izneo.manager.download.Download;

public class DownloadDao extends BaseDao<Download, Long> {

	public DownloadDao(DatabaseHelper helper) {
		super(helper, Download.class);
	}

	@Override
	protected Long getId(Download object) {
		return object.getId();
	}

	@Override
	protected String getTableName() {
		return DatabaseKeys.Table.DOWNLOAD_HISTORY;
	}
}
