/*
 * Gives each model type a generic CRUD layer over an ORMLite Dao, built once in the constructor
 * from the helper's connection source. Each operation forwards to that Dao or to TableUtils and
 * rethrows checked failures as RuntimeException, so callers need no SQLException handling.
 * Subclasses supply the table name and the way to read a model's id, which tableToString and
 * isPresent rely on.
 */
package fr.torrolix.izneo.data.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base class for all objects that will oversee CRUD operations over a specific business model.
 *
 * @param <T>  Type of Model class
 * @param <ID> Type of the Model id
 */
public abstract class BaseDao<T, ID> {

    protected final Dao<T, ID> mDao;
    protected final BaseDatabaseHelper mDatabaseHelper;
    protected final Class<T> mClazz;

    protected BaseDao(BaseDatabaseHelper baseDatabaseHelper, Class<T> clazz) {
        mDatabaseHelper = baseDatabaseHelper;
        mClazz = clazz;

        try {
            // The Dao is created in the constructor, so a failure here stops the subclass from
            // being built at all.
            mDao = DaoManager.createDao(baseDatabaseHelper.getConnectionSource(), clazz);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public T save(T object) {
        try {
            mDao.create(object);
            return object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void update(T object) {
        try {
            mDao.update(object);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createOrUpdate(T object) {
        try {
            // Inserts when no row has the object's id, otherwise updates that row.
            mDao.createOrUpdate(object);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void saveAll(final List<T> data) {
        try {
            // Runs every save inside one batch; an exception from any save, already wrapped by
            // save, ends the loop and is wrapped again here.
            mDao.callBatchTasks(new Callable<Void>() {
                @Override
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

    public T getById(ID id) {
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

    public boolean isPresent(T model) {
        try {
            // Looks up by the subclass-supplied id instead of comparing fields, so a model counts
            // as present when any stored row shares its id.
            return mDao.queryForId(getId(model)) != null;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public QueryBuilder<T, ID> getQueryBuilder() {
        return mDao.queryBuilder();
    }

    /**
     * Delete the model.
     */
    public void delete(T model) {
        try {
            mDao.delete(model);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteAll() {
        try {
            // Clears the whole table of the model class instead of deleting rows one by one
            // through the Dao.
            TableUtils.clearTable(mDao.getConnectionSource(), mClazz);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public GenericRawResults<T> queryRaw(String query, String... arguments) {
        try {
            // Rows come back as T through the Dao's raw row mapper, so the SELECT must return
            // columns that mapper can read; arguments fill the query's ? placeholders.
            return mDao.queryRaw(query, mDao.getRawRowMapper(), arguments);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches all table records and builds a textual listing of them.
     */
    public void tableToString() {
        try {
            String results = "TABLE " + getTableName() + "\n";
            GenericRawResults<T> rawResults = queryRaw("SELECT * FROM " + getTableName());
            // Numbers rows from 1 in result order.
            int counter = 1;
            for (T object : rawResults) {
                results += counter++ + ". " + object.toString() + "\n";
            }
        } catch (Exception ignored) { }
    }

    protected abstract String getTableName();

    protected abstract ID getId(T model);
}
