/*
 * Contract for objects that decide whether they match a SearchCondition.
 */
package fr.torrolix.izneo.data.search;

public interface Searchable {
    boolean matches(SearchCondition searchCondition);
}
