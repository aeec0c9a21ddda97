package fr.torrolix.izneo.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that calls onScrolledToEnd once the last visible item comes within threshold
 * items of the end of the list. After a call it waits until the list has grown before calling
 * again.
 */
abstract class InfiniteScrollListener<LM : LinearLayoutManager>(private val threshold: Int, private val layoutManager: LM) : RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // A list that shrank (reloaded) starts counting again from its new size.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + threshold)) {
            onScrolledToEnd(firstVisibleItemPosition)
            loading = true
        }
    }

    abstract fun onScrolledToEnd(firstVisibleItemPosition: Int)
}
