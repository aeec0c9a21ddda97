/*
 * Wraps an ORMLite Dao for one entity class T with key type Id, and turns every SQLException or
 * other failure into an unchecked RuntimeException so callers need no try blocks. Subclasses
 * supply each object's key and the table name. The helper's connection source backs the Dao built
 * in the constructor, and the data methods delegate to that Dao.
 */
package fr.torrolix.izneo.manager.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseDao<T, Id> {

    protected final BaseDatabaseHelper mDatabaseHelper;
    protected final Dao<T, Id> mDao;
    protected final Class<T> mClazz;

    /**
     * isPresent uses this to look up a stored row by the object's own key.
     */
    protected abstract Id getId(T object);

    protected abstract String getTableName();

    protected BaseDao(final BaseDatabaseHelper databaseHelper, final Class<T> clazz) {
        mDatabaseHelper = databaseHelper;
        mClazz = clazz;
        try {
            // Construction fails outright if the Dao cannot be built, so the final mDao is never
            // null in a live instance.
            mDao = DaoManager.createDao(mDatabaseHelper.getConnectionSource(), mClazz);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public T save(final T data) {
        try {
            mDao.create(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Returns the same instance it was given, so calls can be chained.
        return data;
    }

    public void update(final T data) {
        try {
            mDao.update(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createOrUpdate(final T data) {
        try {
            mDao.createOrUpdate(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void saveAll(final List<T> data) {
        try {
            // Runs all the inserts as one batch. A failing save is thrown out of call() and
            // rewrapped below, which stops the loop before the remaining items.
            mDao.callBatchTasks(new Callable<Void>() {
                public Void call() throws Exception {
                    for (T object : data) {
                        save(object);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public T getById(final Id id) {
        try {
            return mDao.queryForId(id);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public List<T> getAll() {
        try {
            return mDao.queryForAll();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public long getCount() {
        try {
            return mDao.countOf();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean isPresent(T data) {
        try {
            // True only when a row with the same key exists; the other field values are not
            // compared.
            return mDao.queryForId(getId(data)) != null;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public QueryBuilder<T, Id> getQueryBuilder() {
        return mDao.queryBuilder();
    }

    public void delete(final T data) {
        try {
            mDao.delete(data);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteAll() {
        try {
            // Empties the table for mClazz but keeps its schema.
            TableUtils.clearTable(mDao.getConnectionSource(), mClazz);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public GenericRawResults<T> queryRaw(final String query, String... args) {
        try {
            // The Dao's raw row mapper turns each result row back into a T, so the query should
            // return this table's columns.
            return mDao.queryRaw(query, mDao.getRawRowMapper(), args);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void tableToString() {
        try {
            String resultat = "TABLE " + getTableName() + "\n";
            GenericRawResults<T> results = queryRaw("SELECT * FROM " + getTableName());
            int i = 1;
            for (T object : results) {
                resultat += (i++) + ". " + object.toString() + "\n";
            }
        } catch (Exception e) {
        }
    }
}
