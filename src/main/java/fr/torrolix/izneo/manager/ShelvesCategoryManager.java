/*
 * Keeps one process-wide list of shelf categories in an eagerly created singleton. setCategories
 * replaces the stored reference, and getCategories returns it as is, which is null until a list is
 * first set.
 */
package fr.torrolix.izneo.manager;

import fr.torrolix.izneo.model.ShelvesCategory;

import java.util.List;

public class ShelvesCategoryManager {

    private static final ShelvesCategoryManager ourInstance = new ShelvesCategoryManager();

    public static ShelvesCategoryManager getInstance() {
        return ourInstance;
    }

    private List<ShelvesCategory> mCategories;

    private ShelvesCategoryManager() {

    }

    public List<ShelvesCategory> getCategories() {
        return mCategories;
    }

    public void setCategories(List<ShelvesCategory> mCategories) {
        this.mCategories = mCategories;
    }
}
