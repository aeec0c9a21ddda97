/*
 * Lets FilterManager test an item against a filter and list its values for each filter type.
 */
package fr.torrolix.izneo.data.filter;

import java.util.List;

public interface Filterable<T extends Enum> {
    boolean matches(Filter<T> pFilter);
    List<String> getFilterValues(T pType);
}
