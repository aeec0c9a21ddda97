/*
 * Keeps a list of filterable items and a list of active filters. doFilter returns the items that
 * pass the filters, and getAvailableFilters builds the choices for one filter type from the items'
 * values. setFilterable must be called before either method, because both iterate over
 * mFilterables. Filters whose predicate is VALUE_NO_FILTER are skipped while matching, so they
 * stand for "no constraint".
 */
package fr.torrolix.izneo.data.filter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterManager<T extends Enum, K extends Filterable<T>> {
    public static final String VALUE_NO_FILTER = "NO_FILTER";

    private List<K> mFilterables;
    private List<Filter<T>> mFilters;

    public FilterManager() {
        mFilters = new ArrayList<>();
    }

    public void setFilterable(List<K> pFilterables) {
        this.mFilterables = pFilterables;
    }

    /**
     * An item is kept only if it matches all real filters (AND). With no filters, every item is
     * kept. Example: genre=A plus author=NO_FILTER keeps exactly the items matching genre A.
     */
    public List<K> doFilter() {
        List<K> filteredAlbums = new ArrayList<>();
        for (K baseItem : mFilterables) {
            boolean matchFilter = true;
            for (Filter<T> filter : mFilters) {
                if (!VALUE_NO_FILTER.equals(filter.getPredicat()) && !baseItem.matches(filter)) {
                    matchFilter = false;
                }
            }
            if (matchFilter) {
                filteredAlbums.add(baseItem);
            }
        }
        return filteredAlbums;
    }

    public void addFilter(Filter<T> pFilter) {
        this.mFilters.add(pFilter);
    }

    public void addFilters(Collection<Filter<T>> pFilters) {
        this.mFilters.addAll(pFilters);
    }

    /**
     * The list always starts with the NO_FILTER placeholder, followed by distinct non-empty values
     * in first-seen order. Example: values [x, "", x, y] give NO_FILTER, x, y.
     */
    public List<Filter<T>> getAvailableFilters(T pType) {
        List<Filter<T>> filters = new ArrayList<>();
        Filter<T> filter = new Filter<>(pType, VALUE_NO_FILTER);
        filters.add(filter);
        Set<String> valuesAdded = new HashSet<>();
        for (K item : mFilterables) {
            List<String> values = item.getFilterValues(pType);
            for (String value : values) {
                if (!TextUtils.isEmpty(value) && !valuesAdded.contains(value)) {
                    valuesAdded.add(value);
                    filters.add(new Filter<>(pType, value));
                }
            }
        }
        return filters;
    }

    /**
     * Filter does not override equals, so only the very same instance that was added gets removed.
     */
    public void removeFilter(Filter<T> pFilter) {
        this.mFilters.remove(pFilter);
    }

    public void clearFilters() {
        mFilters.clear();
    }
}
