/*
 * Filters a list of searchable items against one search condition and returns the items that
 * match, in their original order. Callers set the items and the condition first, then call
 * doSearch, which builds a new result list on each call. Items of type SearchFillItem that lack an
 * id or a name are skipped before matching.
 */
package fr.torrolix.izneo.data.manager.search;

import fr.torrolix.izneo.data.response.SearchFillItem;
import fr.torrolix.izneo.data.search.SearchCondition;
import fr.torrolix.izneo.data.search.Searchable;

import java.util.ArrayList;
import java.util.List;

public class SearchManager<T extends Searchable> {

    /**
     * Must be set through setSearchables before doSearch runs, because the loop iterates it
     * directly and a null list makes it throw.
     */
    private List<T> mSearchables;
    private SearchCondition mCondition;

    public void setCondition(SearchCondition searchCondition) {
        this.mCondition = searchCondition;
    }

    public void setSearchables(final List<T> searchables) {
        this.mSearchables = searchables;
    }

    /**
     * Returns a fresh list that keeps the input order. For example, three items where only the
     * second matches give a one-element list; an empty input gives an empty list.
     */
    public List<T> doSearch() {
        List<T> results = new ArrayList<>();
		for (T searchable : mSearchables) {
			if (searchable instanceof SearchFillItem) {
				if (((SearchFillItem) searchable).getId() == null || ((SearchFillItem) searchable).getName() == null) {
					// A dummy item that shouldn't be search
					continue;
				}
			}
            // The condition is handed to each item unchanged, so the meaning of a match is decided
            // by each item's own matches method.
            if (searchable.matches(mCondition)) {
                results.add(searchable);
            }
        }
        return results;
    }
}
