/*
 * Shows the download history in a list and keeps it current by listening to the shared
 * DownloadManager singleton. Views are built in onViewCreated, the listener is attached once the
 * list has finished a layout and detached in onStop, and progress and state callbacks reach the
 * adapter on the UI thread. A failed download raises one blocking message dialog, only while the
 * host MainActivity has its right drawer open; clearing the history rebuilds the adapter and the
 * empty-state message.
 */
package fr.torrolix.izneo.ui.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.MainActivity;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.helper.CrashHelper;
import fr.torrolix.izneo.manager.download.Download;
import fr.torrolix.izneo.manager.download.DownloadListener;
import fr.torrolix.izneo.manager.download.DownloadManager;
import fr.torrolix.izneo.manager.download.DownloadState;
import fr.torrolix.izneo.ui.DrawerView;
import fr.torrolix.izneo.ui.adapter.DownloadAdapter;
import fr.torrolix.izneo.ui.dialog.MessageDialog;
import fr.torrolix.izneo.ui.player.PlayerActivity;
import fr.torrolix.izneo.widget.HorizontalDividerItemDecoration;

/**
 * This class show Download informations
 */
public class DownloadFragment extends Fragment implements DownloadListener {

	private DownloadAdapter mDownloadAdapter;
	private RecyclerView mDownloadHistoryList;
	private TextView mMessage;
	/**
	 * True while the failure dialog is up, so further failures do not stack more dialogs.
	 */
	private boolean mIsDownloadFailedDialogShown;

	public static DownloadFragment newInstance() {
		DownloadFragment fragment = new DownloadFragment();
		// The bundle stays empty; it only makes sure getArguments() is not null.
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onStop() {
		super.onStop();
		DownloadManager.getInstance().removeDownloadListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CrashHelper.logPage(CrashHelper.PageLevel.MY_ACCOUNT,CrashHelper.PageName.DOWNLOADS);
		return inflater.inflate(R.layout.download_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews(view);
		showDownloadHistory();
	}

	private void setupViews(View view) {
		mMessage = (TextView) view.findViewById(R.id.download_message);
		mDownloadHistoryList = (RecyclerView) view.findViewById(R.id.download_history_list);
		// Registers the listener from onLayoutCompleted, which runs after each layout pass, so
		// callbacks start once rows exist, and a layout after onStop attaches it again.
		mDownloadHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()) {
			@Override
			public void onLayoutCompleted(RecyclerView.State state) {
				super.onLayoutCompleted(state);
				DownloadManager.getInstance().addDownloadListener(DownloadFragment.this);
			}
		});
		mDownloadHistoryList.setItemAnimator(new DefaultItemAnimator());
		mDownloadHistoryList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
				.colorResId(R.color.light_grey)
				.margin((int) getResources().getDimension(R.dimen.divider_margin_side))
				.sizeResId(R.dimen.divider_height)
				.build());

		View toolbar = view.findViewById(R.id.download_toolbar);

		// The host activity must implement DrawerView, or this click throws ClassCastException.
		toolbar.setOnClickListener(v -> ((DrawerView) getActivity()).closeRightDrawer());

		View clearList = view.findViewById(R.id.download_clear_list);
		clearList.setOnClickListener(v -> DownloadManager.getInstance().clearDownloadHistory());
	}

	/**
	 * Show download history
	 */
	private void showDownloadHistory() {
		// An empty history shows the message and hides the list, and the reverse otherwise;
		// INVISIBLE keeps the hidden view's space in the layout.
		mMessage.setVisibility(DownloadManager.getInstance().getDownloadHistory().isEmpty() ? View.VISIBLE : View.INVISIBLE);
		mDownloadHistoryList.setVisibility(DownloadManager.getInstance().getDownloadHistory().isEmpty() ? View.INVISIBLE : View.VISIBLE);

		// A new adapter replaces the old one on each call; its callbacks hand cancel, restart and
		// open actions straight to the manager or the player screen.
		mDownloadAdapter = new DownloadAdapter(new DownloadAdapter.DownloadAdapterListener() {

			@Override
			public void onCancelDownload(Download download) {
				DownloadManager.getInstance().cancel(download);
			}

			@Override
			public void onRestartDownload(Download download) {
				DownloadManager.getInstance().start(download);
			}

			@Override
			public void onOpenDownload(Download download) {
				PlayerActivity.start(getActivity(), download);
			}
		});
		// With no history the list gets no adapter, yet mDownloadAdapter stays set, so progress
		// updates still go to the detached adapter.
		mDownloadHistoryList.setAdapter(DownloadManager.getInstance().getDownloadHistory().isEmpty() ? null : mDownloadAdapter);
	}

	/**
	 * Publish progress in Adapter
	 */
	private void publishProgress(Download download) {
		// Skips updates once the activity is gone or finishing, and posts the rest to the UI
		// thread, where adapter changes must run.
		if (getActivity() != null && !getActivity().isFinishing()) {
			getActivity().runOnUiThread(() -> {
				if (mDownloadAdapter != null) {
					mDownloadAdapter.update(download);
				}
			});
		}
	}

	/**
	 * Show download failed dialog
	 */
	private void showDownloadFailedDialog() {
		if (!mIsDownloadFailedDialogShown) {
			mIsDownloadFailedDialogShown = true;
			MessageDialog messageDialog = MessageDialog.newInstance(getString(R.string.download_state_failed_message));
			messageDialog.setCancelable(false);
			messageDialog.show(getChildFragmentManager(), "DownloadFailedDialog");
			// The listener clears the flag, so the next failure can show a dialog again.
			messageDialog.setListener(() -> mIsDownloadFailedDialogShown = false);
		}
	}

	@Override
	public void onDownloadProgressChanged(Download download) {
		publishProgress(download);
	}

	@Override
	public void onDownloadStateChanged(Download download) {
		publishProgress(download);

		// Progress is published first in every case; the failure dialog also needs a live
		// MainActivity host whose right drawer is open.
		if (getActivity() == null || getActivity().isFinishing() || !(getActivity() instanceof MainActivity)
				|| !((MainActivity) getActivity()).isRightDrawerOpen()) return;
		
		getActivity().runOnUiThread(() -> {
			if (download.getState() == DownloadState.FAILED) {
				showDownloadFailedDialog();
			}
		});
	}

	@Override
	public void onDownloadHistoryCleared() {
		showDownloadHistory();
	}
}
