/*
 * Shows the download history kept by the DownloadManager singleton as a list, or a message when
 * the history is empty. It reacts to progress, state and history-cleared callbacks as a
 * DownloadListener. The listener is registered each time the list completes a layout and removed
 * in onStop. Callbacks are moved to the UI thread before the adapter is touched. A failed download
 * opens one non-cancellable error dialog at a time, and only while the host MainActivity's right
 * drawer is open.
 */
package fr.torrolix.izneo.ui.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.helper.CrashHelper;
import fr.torrolix.izneo.data.manager.download.Download;
import fr.torrolix.izneo.data.manager.download.DownloadListener;
import fr.torrolix.izneo.data.manager.download.DownloadManager;
import fr.torrolix.izneo.domain.download.DownloadState;
import fr.torrolix.izneo.ui.DrawerView;
import fr.torrolix.izneo.ui.adapter.DownloadAdapter;
import fr.torrolix.izneo.ui.dialog.MessageDialog;
import fr.torrolix.izneo.ui.main.MainActivity;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.widget.HorizontalDividerItemDecoration;

public class DownloadFragmentOld extends Fragment implements DownloadListener {

    private TextView mMessage;
    private RecyclerView mDownloadHistoryList;
    private DownloadAdapter mDownloadAdapter;
    /**
     * Stops repeated failure callbacks from stacking dialogs. It is set when a dialog opens and
     * cleared only by that dialog's listener.
     */
    private boolean mIsDownloadFailedDialogShown;

    public static DownloadFragmentOld newInstance() {
        Bundle args = new Bundle();
        DownloadFragmentOld fragment = new DownloadFragmentOld();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Without this removal the singleton would keep calling back into a stopped fragment.
        // Registration happens again the next time the list lays out.
        DownloadManager.getInstance(IzneoApplication.getContext()).removeDownloadListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT, CrashHelper.PageName.DOWNLOADS);

        return inflater.inflate(R.layout.download_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        showDownloadHistory();
    }

    private void setupViews(@NonNull View view) {
        mMessage = view.findViewById(R.id.download_message);
        mDownloadHistoryList = view.findViewById(R.id.download_history_list);
        mDownloadHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Listen for download updates only once the list has been laid out
                DownloadManager.getInstance(IzneoApplication.getContext()).addDownloadListener(DownloadFragmentOld.this);
            }
        });
        mDownloadHistoryList.setItemAnimator(new DefaultItemAnimator());
        mDownloadHistoryList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                                                       .colorResId(R.color.light_grey)
                                                       .margin((int) getResources().getDimension(R.dimen.divider_margin_side))
                                                       .sizeResId(R.dimen.divider_height)
                                                       .build());

        view.findViewById(R.id.download_toolbar).setOnClickListener(view1 -> {
            // The cast requires the host activity to implement DrawerView; any other host throws
            // ClassCastException on a toolbar tap.
            DrawerView drawerView = (DrawerView) requireActivity();
            drawerView.closeRightDrawer();
        });
        view.findViewById(R.id.download_clear_list)
                .setOnClickListener(v -> DownloadManager.getInstance(IzneoApplication.getContext()).clearDownloadHistory(getContext()));
    }

    /**
     * With an empty history, the message is visible, the list is invisible and the adapter is
     * detached (null). Otherwise the reverse holds. A new adapter is built on every call,
     * including from onDownloadHistoryCleared.
     */
    private void showDownloadHistory() {
        mMessage.setVisibility(DownloadManager.getInstance(IzneoApplication.getContext()).getDownloadHistory(getContext()).isEmpty() ? View.VISIBLE : View
                .INVISIBLE);
        mDownloadHistoryList.setVisibility(DownloadManager.getInstance(IzneoApplication.getContext()).getDownloadHistory(getContext()).isEmpty() ? View.INVISIBLE :
                                                   View.VISIBLE);
        // The adapter forwards cancel, restart and open actions for a row to the DownloadManager
        // singleton or to PlayerActivity.
        mDownloadAdapter = new DownloadAdapter(getContext(), new DownloadAdapter.DownloadAdapterListener() {
            @Override
            public void onCancelDownload(@NonNull Download download) {
                DownloadManager.getInstance(IzneoApplication.getContext()).cancel(download);
            }

            @Override
            public void onRestartDownload(@NonNull Download download) {
                DownloadManager.getInstance(IzneoApplication.getContext()).start(IzneoApplication.getContext(), download);
            }

            @Override
            public void onOpenDownload(@NonNull Download download) {
                PlayerActivity.start(getActivity(), download);
            }
        });
        // The adapter field is assigned even when the list gets null. Progress updates then go to
        // an adapter that is not shown.
        mDownloadHistoryList
                .setAdapter(DownloadManager.getInstance(IzneoApplication.getContext()).getDownloadHistory(getContext()).isEmpty() ? null : mDownloadAdapter);
    }

    private void publishProgress(@NonNull final Download download) {
        // Listener callbacks may arrive on a non-UI thread and after the fragment has left its
        // activity. This guard drops updates when there is no activity or it is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> {
                // A callback can arrive before showDownloadHistory has created the adapter.
                if (mDownloadAdapter != null) {
                    mDownloadAdapter.update(download);
                }
            });
        }
    }

    private void showDownloadFailedDialog() {
        if (!mIsDownloadFailedDialogShown) {
            mIsDownloadFailedDialogShown = true;
            MessageDialog dialog = MessageDialog.newInstance(getString(R.string.download_state_failed_message));
            // A non-cancellable dialog can only close through its button. That keeps the listener
            // as the one path that resets the flag.
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), "DownloadFailedDialog");
            // The listener is attached after show, which is still in time because the show
            // transaction commits asynchronously.
            dialog.setListener(() -> mIsDownloadFailedDialogShown = false);
        }
    }

    @Override
    public void onDownloadProgressChanged(@NonNull Download download) {
        publishProgress(download);
    }

    @Override
    public void onDownloadStateChanged(@NonNull Download download) {
        // Every state change refreshes the row first, whether or not a dialog follows.
        publishProgress(download);

        // The error dialog is offered only when the host is MainActivity with its right drawer
        // open. A failure that happens while the drawer is closed shows no dialog.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isRightDrawerOpen()) {
            getActivity().runOnUiThread(() -> {
                if (download.getState() == DownloadState.FAILED) {
                    showDownloadFailedDialog();
                }
            });
        }
    }

    @Override
    public void onDownloadHistoryCleared() {
        // Rebuilding recomputes the visibility of the message and the list from the now-empty
        // history.
        showDownloadHistory();
    }
}
