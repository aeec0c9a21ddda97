/*
 * Narrows a list of Filterable items by a set of active Filters and lists the filter choices the
 * items offer. setFilterable must supply the item list before doFilter or getAvailableFilters is
 * called, since both iterate it. The active filters persist across calls until they are removed or
 * cleared. A predicate equal to VALUE_NO_FILTER stands for "any value" and is ignored during
 * matching.
 */
package fr.torrolix.izneo.model.filter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterManager<T extends Enum, K extends Filterable<T>> {
    public static final String VALUE_NO_FILTER = "NO_FILTER";

    private List<K> mFilterables;

    private List<Filter<T>> mFilters = new ArrayList<>();

    public void setFilterable(List<K> filterables) {
        mFilterables = filterables;
    }

    /**
     * An item is kept only if it matches every active filter, NO_FILTER entries excepted. With no
     * filters, every item is returned, in its original order.
     */
    public List<K> doFilter() {
        List<K> results = new ArrayList<>();
        boolean matches;
        for (K filterable: mFilterables) {
            matches = true;
            for (Filter<T> filter: mFilters) {
                if (!VALUE_NO_FILTER.equals(filter.getPredicat()) && !filterable.matches(filter)) {
                    matches = false;
                }
            }

            if (matches) {
                results.add(filterable);
            }
        }
        return results;
    }

    public void addFilter(Filter<T> filter) {
        mFilters.add(filter);
    }

    public void addFilters(Collection<Filter<T>> filters) {
        mFilters.addAll(filters);
    }

    /**
     * Example: items yielding ["A", "", "A", "B"] give [NO_FILTER, A, B]. The NO_FILTER entry
     * always comes first, empty and null values are dropped, and the rest keep first-seen order.
     */
    public List<Filter<T>> getAvailableFilters(T type) {
        List<Filter<T>> filters = new ArrayList<>();
        filters.add(new Filter<>(type, VALUE_NO_FILTER));
        Set<String> addedValues = new HashSet<>();

        for (K filterable: mFilterables) {
            List<String> values = filterable.getFilterValues(type);
            for (String value: values) {
                if (!TextUtils.isEmpty(value) && !addedValues.contains(value)) {
                    addedValues.add(value);
                    filters.add(new Filter<>(type, value));
                }
            }
        }
        return filters;
    }

    /**
     * Filter does not override equals, so removal needs the very instance that was added.
     */
    public void removeFilter(Filter<T> filter) {
        mFilters.remove(filter);
    }

    public void clearFilters() {
        mFilters.clear();
    }
}
