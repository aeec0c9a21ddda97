/*
 * Runs one SearchCondition over a list of Searchable items and returns the ones that match. Both
 * setCondition and setSearchables must be called before doSearch. The condition's meaning is left
 * to each item's matches implementation.
 */
package fr.torrolix.izneo.model.search;

import fr.torrolix.izneo.http.model.SearchFillItem;

import java.util.ArrayList;
import java.util.List;

public class SearchManager<T extends Searchable> {
    private SearchCondition mCondition;

    private List<T> mSearchables;

    public void setCondition(SearchCondition condition) {
        mCondition = condition;
    }

    public void setSearchables(List<T> searchables) {
        mSearchables = searchables;
    }

    /**
     * Results keep the input order. A SearchFillItem is only tested once both its id and its name
     * are non-null.
     */
    public List<T> doSearch() {
        List<T> results = new ArrayList<>();
        for (T searchable: mSearchables) {
            if (searchable instanceof SearchFillItem) {
                // Fill items without an id or a name are skipped
                SearchFillItem item = (SearchFillItem) searchable;
                if (item.getId() != null && item.getName() != null) {
                    if (searchable.matches(mCondition)) {
                        results.add(searchable);
                    }
                }
            } else {
                if (searchable.matches(mCondition)) {
                    results.add(searchable);
                }
            }
        }
        return results;
    }
}
