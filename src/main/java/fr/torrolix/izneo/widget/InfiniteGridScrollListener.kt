/*
 * Watches a grid RecyclerView and calls onScrolledToEnd with a page number that goes up by one
 * each time the user scrolls near the end of the list. A subclass loads that page. After each
 * call, the listener waits until the adapter's item count grows before it can fire again.
 */
package fr.torrolix.izneo.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Implementation of the RecyclerView.OnScrollListener to detect reaching end of recyclerview
 * In the event reached end of recyclerview, currentPage (int) in onScrolledToEnd() is incremented
 */
abstract class InfiniteGridScrollListener(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = true
    private val visibleThreshold = 5

    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var currentPage = 1
    private var lastVisibleItem: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

        // Because loading starts true and previousTotal starts at 0, the first non-empty data
        // clears the wait. After that, only growth beyond the last count does.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        if (!loading) {
            // Example: with 40 items, 12 child views and the first visible item at 24, the test is
            // 28 <= 29, so page 2 is requested.
            if ((totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)
            ) {
                // End has been reached
                currentPage++
                onScrolledToEnd( currentPage)
                // If a load adds no items, loading stays true and no further page is ever
                // requested.
                loading = true
            }
        }
    }

    abstract fun onScrolledToEnd(currentPage: Int)
}
