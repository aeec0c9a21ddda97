/*
 * Holds the search text that SearchManager passes to each Searchable's matches.
 */
package fr.torrolix.izneo.model.search;

public class SearchCondition {
    private String mCondition;

    public SearchCondition(String condition) {
        this.mCondition = condition;
    }

    public String getCondition() {
        return mCondition;
    }
}
