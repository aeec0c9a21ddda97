/*
 * Immutable holder for one condition string handed to Searchable.matches.
 */
package fr.torrolix.izneo.data.search;

public class SearchCondition {
    private final String mCondition;

    public SearchCondition(String condition) {
        mCondition = condition;
    }

    public String getCondition() {
        return mCondition;
    }
}
