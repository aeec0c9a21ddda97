/*
 * With a header set, row 0 is the header, wrapped items begin at getHeaderCount(), and the pending
 * row comes last while keepOnAppending is true. The observer registered in the constructor
 * forwards the wrapped adapter's change events, shifted by that offset. Holder lifecycle calls go
 * to the wrapped adapter only for holders it created. dataPending and keepOnAppending drive the
 * load cycle: binding the pending row sets dataPending and posts one request to the main looper,
 * and onDataReady clears it.
 */
package fr.torrolix.izneo.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Wraps an adapter to add an optional header row at the top and, while more data may follow, a
 * pending row at the bottom. Binding the pending row asks the listener for the next page once;
 * onDataReady tells the adapter that the page arrived and whether to keep appending.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }

    // The two lowest int values serve as view types for the added rows; if the wrapped adapter
    // used either of them, its rows would be taken for the header or the pending row.
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_PENDING = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter wrappedAdapter;
    private final RequestToLoadMoreListener requestToLoadMoreListener;
    // Lets the load request be posted out of onBindViewHolder.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View headerView;
    /**
     * Layout of the pending row; 0 shows a plain progress bar.
     */
    private int pendingViewId;
    // True until onDataReady(false); while true, one extra row is counted and shown.
    private boolean keepOnAppending = true;
    // Set when the pending row is bound and cleared only by onDataReady, so rebinding the row
    // during a scroll or refresh while a page loads asks only once.
    private boolean dataPending = false;

    public EndlessRecyclerViewAdapter(RecyclerView.Adapter wrapped, RequestToLoadMoreListener requestToLoadMoreListener) {
        this.wrappedAdapter = wrapped;
        this.requestToLoadMoreListener = requestToLoadMoreListener;
        // Keeps this adapter in step with the wrapped one; without it, changes announced on the
        // wrapped adapter would never reach the RecyclerView.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Wrapped positions shift by the header: with a header, wrapped item 3 is row 4.
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full refresh rather than as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public int getPendingViewId() {
        return pendingViewId;
    }

    public void setPendingViewId(int pendingViewId) {
        this.pendingViewId = pendingViewId;
    }

    // Pass null to remove the header; since every row shifts by one, a full refresh follows.
    public void setHeader(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /**
     * The new page has been added (or loading stopped). keepOnAppending says whether the pending
     * row stays, so that another page can be asked for.
     */
    public void onDataReady(boolean keepOnAppending) {
        dataPending = false;
        this.keepOnAppending = keepOnAppending;
        // A full refresh, because the pending row may vanish and the wrapped items may have
        // changed.
        notifyDataSetChanged();
    }

    /**
     * Positions are adapter positions of this adapter, header included.
     */
    public void notifyItemsInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    private int getHeaderCount() {
        return headerView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: header set, 20 wrapped items, still appending gives 1 + 20 + 1 = 22 rows.
        return getHeaderCount() + wrappedAdapter.getItemCount() + (keepOnAppending ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // Checked after the header. With no header and an empty wrapped adapter, row 0 is the
        // pending row, whose binding triggers the first load at once.
        if (keepOnAppending && position == getItemCount() - 1) {
            return TYPE_PENDING;
        }
        // In the 22-row example, row 21 is pending and row 5 maps to wrapped item 4.
        return wrappedAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public long getItemId(int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER || viewType == TYPE_PENDING) {
            // The header and pending rows have no stable id.
            return RecyclerView.NO_ID;
        }
        return wrappedAdapter.getItemId(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // There is only one header view and it can have only one parent, so it is detached
            // from any earlier parent before a new holder wraps it.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new SimpleViewHolder(headerView);
        }
        if (viewType == TYPE_PENDING) {
            // pendingViewId 0 means no layout was set, so a default ProgressBar is built instead.
            View pendingView = pendingViewId != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(pendingViewId, parent, false)
                    : new ProgressBar(parent.getContext());
            return new SimpleViewHolder(pendingView);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty payload list asks for a full bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            return;
        }
        if (viewType == TYPE_PENDING) {
            // The row can be bound again while a page is loading; dataPending stays true until
            // onDataReady, so no second request is posted.
            if (!dataPending) {
                dataPending = true;
                // Asked after the current layout pass, so the listener may change the data.
                handler.post(requestToLoadMoreListener::onLoadMoreRequested);
            }
            return;
        }
        // The wrapped adapter binds its own holder at the shifted position, with the payloads
        // unchanged.
        wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Header and pending holders are SimpleViewHolder instances the wrapped adapter never
        // created, so they are kept from it.
        if (!(holder instanceof SimpleViewHolder)) {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof SimpleViewHolder)) {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof SimpleViewHolder)) {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Attach and detach pass straight through, so the wrapped adapter sees the same
        // RecyclerView.
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    // Holder type that marks the header and pending rows.
    private static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
