/*
 * Holds one process-wide list of shelves categories: the eagerly created singleton is reached
 * through getInstance, and callers store and read the list through the setter and getter, which
 * returns null until a list is set.
 */
package fr.torrolix.izneo.data.manager;

import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;

import java.util.List;

public class ShelvesCategoryManager {

    private static final ShelvesCategoryManager ourInstance = new ShelvesCategoryManager();

    private List<ShelvesCategoryParcelable> mCategories;

    public static ShelvesCategoryManager getInstance() {
        return ourInstance;
    }

    private ShelvesCategoryManager() {

    }

    public List<ShelvesCategoryParcelable> getCategories() {
        return mCategories;
    }

    public void setCategories(List<ShelvesCategoryParcelable> categories) {
        this.mCategories = categories;
    }
}
