/*
 * Shows the download history as a recycler list, but the adapter holds no copy of it: every count,
 * bind and update reads the history from the download manager singleton. Each row holder shows the
 * cover, titles and progress. It then reveals only the controls that suit the download's state.
 * Cancel, restart and open taps go to the listener given at construction.
 */
package fr.torrolix.izneo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.data.manager.download.DownloadManager;

/**
 * Adapter for the list of downloads
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    /**
     * Context kept so every count, bind and update can reach the download manager singleton and
     * its history.
     */
    private final Context context;
    private final DownloadAdapterListener mListener;

    /**
     * Interface for adapter callbacks
     */
    public interface DownloadAdapterListener {

        void onOpenDownload(Download download);

        void onCancelDownload(Download download);

        void onRestartDownload(Download download);
    }

    /**
     * @param context  context
     * @param listener adapter listener
     */
    public DownloadAdapter(@NonNull Context context, DownloadAdapterListener listener) {
        this.context = context;
        mListener = listener;
    }

    /**
     * Update a specific item
     *
     * @param download  download at the index which needs to be updated
     */
    public void update(@NonNull Download download) {
        // The row to refresh is the download's index in the current history, found through the
        // Download's equality; a download absent from the history gives an index of -1.
        notifyItemChanged(DownloadManager.getInstance(context).getDownloadHistory(context).indexOf(download));
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_download_item, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        // The item comes straight from the manager's history at this position, and getItemCount
        // reads that same list, so any change to the history needs a matching notify call for
        // positions to stay valid.
        holder.bind(position, DownloadManager.getInstance(context).getDownloadHistory(context).get(position));
    }

    @Override
    public int getItemCount() {
        return DownloadManager.getInstance(context).getDownloadHistory(context).size();
    }

    /**
     * ViewHolder class binding a download item and handling click listeners
     */
    class DownloadViewHolder extends RecyclerView.ViewHolder {

        private final View mItemView;

        private ImageView mCover;
        private TextView mSerie;
        private TextView mTitle;
        private ProgressBar mProgress;
        private TextView mProgressText;
        private View mCancel;
        private View mRestartContainer;
        private TextView mState;
        private View mRestart;
        private View mOpen;

        /**
         * The download currently bound, read by the click lambdas when tapped, so a recycled
         * holder acts on its latest item and not an earlier one.
         */
        private Download mDownload;

        DownloadViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            setupViews();
        }

        private void setupViews() {
            mCover = mItemView.findViewById(R.id.download_item_cover);
            mSerie = mItemView.findViewById(R.id.download_item_serie);
            mTitle = mItemView.findViewById(R.id.download_item_title);
            mProgress = mItemView.findViewById(R.id.download_item_progress);
            mProgressText = mItemView.findViewById(R.id.download_item_progress_text);
            mCancel = mItemView.findViewById(R.id.download_item_cancel);
            mRestartContainer = mItemView.findViewById(R.id.download_item_restart_container);
            mState = mItemView.findViewById(R.id.download_item_state);
            mRestart = mItemView.findViewById(R.id.download_item_restart);
            mOpen = mItemView.findViewById(R.id.download_item_open);
        }

        void bind(int position, Download download) {
            mDownload = download;

            Glide.with(mCover.getContext())
                    .load(mDownload.getCoverUrl())
                    .placeholder(R.drawable.placeholder)
                    .into(mCover);

            mSerie.setText(mDownload.getSerie());
            mTitle.setText(mDownload.getTitle());
            mProgress.setProgress(mDownload.getProgress());
            mProgressText.setText(mDownload.getProgress() + "%");
            // Every state-dependent control is hidden first, because holders are recycled and may
            // still show controls from a previously bound download; the switch then reveals only
            // what the current state needs.
            mProgress.setVisibility(View.GONE);
            mProgressText.setVisibility(View.GONE);
            mCancel.setVisibility(View.GONE);
            mRestartContainer.setVisibility(View.GONE);
            mCancel.setVisibility(View.GONE);
            mOpen.setVisibility(View.GONE);

            // Example: an IN_PROGRESS download at 42 shows the bar at 42 with "42%" and the cancel
            // button; a FAILED one shows the orange failure label and the restart container; any
            // state not listed falls to the default, the grey deleted label with restart.
            switch (mDownload.getState()) {
                case PENDING:
                case IN_PROGRESS:
                    mProgress.setVisibility(View.VISIBLE);
                    mProgressText.setVisibility(View.VISIBLE);
                    mCancel.setVisibility(View.VISIBLE);
                    break;
                case SUCCEEDED:
                    mOpen.setVisibility(View.VISIBLE);
                    break;
                case FAILED:
                    mState.setText(R.string.download_state_failed);
                    mState.setTextColor(mState.getResources().getColor(R.color.izneo_orange));
                    mRestartContainer.setVisibility(View.VISIBLE);
                    break;
                default:
                    mState.setText(R.string.download_state_deleted);
                    mState.setTextColor(mState.getResources().getColor(R.color.warm_grey));
                    mRestartContainer.setVisibility(View.VISIBLE);
                    break;
            }

            // Listeners are reassigned on each bind and read mDownload only when tapped, so they
            // act on whichever download the holder holds at that moment.
            mCancel.setOnClickListener(view -> mListener.onCancelDownload(mDownload));
            mRestart.setOnClickListener(view -> mListener.onRestartDownload(mDownload));
            mOpen.setOnClickListener(view -> mListener.onOpenDownload(mDownload));
        }
    }
}
