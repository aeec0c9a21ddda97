/*
 * Lets SearchManager ask whether an item satisfies a SearchCondition.
 */
package fr.torrolix.izneo.model.search;

public interface Searchable {
    boolean matches(SearchCondition condition);
}
