/*
 * Wraps an ORMLite DAO for one entity class so callers can save, query, count and delete rows
 * without handling SQLException. The DAO is built once in the constructor from the helper's
 * connection source, and every operation goes through it. Subclasses supply the table name and how
 * to read an entity's id. SQL failures are rethrown as RuntimeException.
 */
package fr.torrolix.izneo.data.database

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException
import java.util.concurrent.Callable

abstract class BaseKotlinDao<T, Id> protected constructor(mDatabaseHelper: BaseDatabaseHelper, protected val mClazz: Class<T>) {
    /**
     * Set once in init; the null checks below make each method skip the call and return null, zero
     * or an empty list when it is null.
     */
    protected var mDao: Dao<T, Id>?

    abstract protected val tableName: String

    /**
     * A failure to build the DAO is rethrown unchecked, so constructing the subclass fails at
     * once.
     */
    init {
        var dao: Dao<T, Id>? = null
        try {
            dao = DaoManager.createDao(mDatabaseHelper.connectionSource, mClazz)
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }

        mDao = dao
    }

    fun save(item: T): T {
        try {
            if (mDao != null) {
                mDao!!.create(item)
            }
            return item
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    fun update(item: T) {
        try {
            if (mDao != null) {
                mDao!!.update(item)
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    fun createOrUpdate(item: T) {
        try {
            if (mDao != null) {
                mDao!!.createOrUpdate(item)
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    fun saveAll(data: List<T>) {
        try {
            if (mDao != null) {
                // All saves run as one batch; since each goes through save, whatever
                // callBatchTasks throws is wrapped once more by the catch below.
                mDao!!.callBatchTasks(Callable<Void?> {
                    for (item in data)
                        this@BaseKotlinDao.save(item)
                    null
                })
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    fun getById(id: Id): T? {
        try {
            return if (mDao != null) mDao!!.queryForId(id) else null
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }

    }

    fun getAll(): List<T> {
        try {
            var ret: List<T>? = null
            if (mDao != null) {
                ret = mDao!!.queryForAll()
            }
            // Copies the result into a new list; with no DAO the caller gets an empty list, never
            // null.
            return ret?.toMutableList() ?: ArrayList<T>()
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }

    }

    fun getCount(): Long {
        try {
            var ret: Long = 0
            if (mDao != null) {
                ret = mDao!!.countOf()
            }
            return ret
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }

    }

    /**
     * Looks the item up by the id the subclass extracts, so true means a row with that id exists,
     * not that its other columns match.
     */
    fun isPresent(item: T): Boolean {
        try {
            var ret: Any? = null
            if (mDao != null) {
                ret = mDao!!.queryForId(getId(item))
            }
            return ret != null
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }

    }

    fun getQueryBuilder(): QueryBuilder<T, Id>? {
        return if (mDao != null) mDao!!.queryBuilder() else null
    }

    protected abstract fun getId(item: T): Id

    fun delete(item: T) {
        try {
            if (mDao != null) {
                mDao!!.delete(item)
            }
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }

    }

    fun deleteAll() {
        try {
            // Removes every row through TableUtils but keeps the table.
            TableUtils.clearTable(mDao?.connectionSource, mClazz)
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }

    }

    /**
     * Rows are mapped to T with the DAO's raw row mapper; params fill the query's ? placeholders
     * in order.
     */
    fun queryRaw(query: String, vararg params: String): GenericRawResults<T>? {
        try {
            return if (mDao != null) mDao!!.queryRaw(query, mDao!!.rawRowMapper, *params) else null
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }

    }

    /**
     * Builds text that starts with the table name and numbers each row from 1.
     */
    fun tableToString() {
        try {
            var ret = "TABLE $tableName"
            val results = queryRaw("SELECT * FROM $tableName")
            var i = 1

            if (results != null) {
                for (tResult in results) {
                    ret += """$i. $tResult"""
                    ++i
                }
            }
        } catch (e: Exception) {
        }

    }
}
