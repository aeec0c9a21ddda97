/*
 * Lets FilterManager test an item against a filter and collect its candidate values per filter
 * type.
 */
package fr.torrolix.izneo.model.filter;

import java.util.List;

public interface Filterable<T extends Enum> {
    boolean matches(Filter<T> filter);
    List<String> getFilterValues(T filterType);
}
