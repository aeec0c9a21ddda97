/*
 * Stores Download records in the download_history table through the shared base DAO, using each
 * download's id as its key.
 */
package fr.torrolix.izneo.data.manager.database

import fr.torrolix.izneo.data.database.BaseKotlinDao
import fr.torrolix.izneo.data.manager.download.Download

class DownloadDao(databaseHelper: DatabaseHelper) :
    BaseKotlinDao<Download, Long>(databaseHelper, Download::class.java) {

    override fun getId(item: Download): Long = item.id

    override val tableName: String get() {
        return "download_history"
    }

}
