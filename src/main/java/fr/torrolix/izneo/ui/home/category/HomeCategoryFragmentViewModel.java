/*
 * Loads the home shelf, either general or subscription, for a home category screen and exposes it
 * to data binding. init injects dependencies and shows a loading view. It then either reuses a
 * shelf cached in ShelfHandler under "home" or "homeAbo", or requests the shelf from the API and
 * caches it on success. Either way the shelf passes through getData, whose selection callback
 * updates the observable shelf and refreshes or removes one row in the adapter that
 * initShelvesRecycler created. A server error logs the user out and restarts the main activity,
 * and a network failure may switch the activity to offline mode.
 */
package fr.torrolix.izneo.ui.home.category;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.MainActivity;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.binding.field.RecyclerConfiguration;
import fr.torrolix.izneo.databinding.HomeCategoryFragmentBinding;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.helper.RedirectHelper;
import fr.torrolix.izneo.helper.ShelfHandler;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.http.model.ErrorResponse;
import fr.torrolix.izneo.manager.ShelfSelectionManager;
import fr.torrolix.izneo.model.Shelf;
import fr.torrolix.izneo.model.ShelfSublist;
import fr.torrolix.izneo.model.ShelvesCategory;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.ui.ShelvesViewModel;
import fr.torrolix.izneo.ui.adapter.ShelvesAdapter;
import fr.torrolix.izneo.ui.dialog.MessageDialog;
import fr.torrolix.izneo.ui.offline.OfflineFragment;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeCategoryFragmentViewModel extends ShelvesViewModel {

    /**
     * Main shelf, stays null until a valid shelf has been loaded
     */
    public final ObservableField<Shelf> shelf = new ObservableField<>();

    public final String TAG = "HomeCategoryFragmentVM";

    @Inject
    Session mSession;

    @Inject
    ApiServiceV8 mApiServiceV8;

    @Inject
    ShelfSelectionManager mShelfSelectionManager;

    /**
     * Cache key for the loaded shelf; init sets it before the cache lookup, so it is empty only
     * until init runs.
     */
    String shelfKey = "";

    /**
     * Created by initShelvesRecycler; getData skips row updates while it is still null.
     */
    ShelvesAdapter<ShelfSublist> mAdapter;

    private HomeCategoryFragmentBinding mBinding;

    /**
     * The binding must not be null, because the loading view is shown on it right after injection.
     */
    public void init(Fragment fragment, ShelvesCategory category, boolean isSubscription, HomeCategoryFragmentBinding binding) {
        super.init(fragment, category);
        this.mBinding = binding;

        // Injection must come before the branch below, which uses mApiServiceV8 and mSession.
        DaggerHomeCategoryComponent.builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build()
                .inject(this);

        mBinding.homeCatalogLoading.getRoot().setVisibility(View.VISIBLE);

        Call<Shelf> shelfRequest;

        if(isSubscription) {
            shelfKey="homeAbo";
            HashMap<String, Boolean> map = new HashMap<>();
            map.put("subArea", true);
            // The body is the JSON object {"subArea":true}, built from the one-entry map.
            RequestBody car = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new JSONObject(map).toString());
            shelfRequest = mApiServiceV8.getAboHome(car, mSession.getBearerToken());
        } else {
            shelfKey="home";
            shelfRequest = mApiServiceV8.getHome(mSession.getBearerToken());
        }

        // A cached shelf skips the network: the loading view is hidden at once and shelfRequest is
        // never enqueued.
        if (ShelfHandler.getInstance().getCache().containsKey(shelfKey)) {
            shelf.set(ShelfHandler.getInstance().getCache().get(shelfKey));
            getData(ShelfHandler.getInstance().getCache().get(shelfKey), isSubscription);
            mBinding.homeCatalogLoading.getRoot().setVisibility(View.INVISIBLE);
        } else {
            shelfRequest.enqueue(new Callback<Shelf>() {
                @Override
                public void onResponse(@NotNull Call<Shelf> call, @NotNull Response<Shelf> response) {
                    Log.d(TAG, "onResponse: " + response.message());

                    // in case of success
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().isError()) {
                            // the request was successful but the response contains an error
                            response.body().showErrorDialog(fragment.getActivity());
                            // reset the albums to clear before logging out
                            PreferencesHelper.saveAlbumToClear(new ArrayList<>(), mContext);
                            // Disconnect uses mContext from the base view model, so it runs even
                            // when the fragment has no activity; only the restart below checks for
                            // one.
                            mSession.disconnect(mContext);
                            if (fragment.getActivity() != null) {
                                MainActivity.startAfterTokenExpiredOrLogout(fragment.getActivity());
                            }
                        } else {
                            // Only a successful, non-error body is cached, so a failed load is
                            // requested again on the next init.
                            ShelfHandler.getInstance().getCache().put(shelfKey, response.body());
                            shelf.set(response.body());
                            getData(response.body(), isSubscription);
                        }
                    } else {
                        // error code or empty body
                        ErrorResponse.fromErrorResponseBody(response.errorBody()).showErrorDialog(fragment.getActivity());
                        PreferencesHelper.saveAlbumToClear(new ArrayList<>(), mContext);
                        mSession.disconnect(mContext);
                        if (fragment.getActivity() != null) {
                            MainActivity.startAfterTokenExpiredOrLogout(fragment.getActivity());
                        }
                    }
                    // Hidden on every response branch, the logout branches included.
                    mBinding.homeCatalogLoading.getRoot().setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(@NotNull Call<Shelf> call, @NotNull Throwable t) {
                    // Only failures classed as offline are reported, and only while both fragment
                    // and activity exist; the cast expects the activity to implement
                    // OfflineListener. Any other failure only hides the loader.
                    if (OfflineFragment.isOfflineError(t) && mFragmentWeakReference.get() != null && mFragmentWeakReference.get().getActivity() != null) {
                        ((OfflineFragment.OfflineListener) mFragmentWeakReference.get().getActivity()).onEnteredToOffline();
                    }
                    mBinding.homeCatalogLoading.getRoot().setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Hands the shelf and current token to the selection manager, whose callback can arrive with
     * an updated shelf and a row index. An index below zero means no row changes; an index of 2
     * with isRemoved true removes the adapter's third row, and with false reloads it.
     */
    private void getData(Shelf shelfData, Boolean isSubscription) {
        mShelfSelectionManager.getSelection(shelfData, isSubscription, mSession.getBearerToken(), (shelf2, shelfCols, isRemoved) -> {
            this.shelf.set(shelf2);
            if (mAdapter != null && shelfCols > -1) {
                // Posted to the RecyclerView so the adapter change runs on the UI thread, whatever
                // thread the callback runs on.
                mBinding.rvHome.post(() -> {
                    if (isRemoved) {
                        mAdapter.removeAt(shelfCols);
                    } else {
                        mAdapter.reloadAt(shelfCols);
                    }
                });
            }
            return null;
        });
    }

    private void checkCurrentVersion(String serverLastVersion) {
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            Float currentName = Float.parseFloat(pInfo.versionName);
            Float lastServerName = Float.parseFloat(serverLastVersion);
            if (currentName < lastServerName) {
                if (mFragmentWeakReference != null) {
                    MessageDialog myDialog = MessageDialog.newInstance(mContext.getString(R.string.update_please_update));
                    myDialog.setListener(mOnDialogClickListener);
                    myDialog.setCancelable(false);
                    myDialog.show(mFragmentWeakReference.get().getChildFragmentManager(), "DialogUpdate");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "checkCurrentVersion: cannot retrieve appVersion");
        }
    }

    private MessageDialog.MessageDialogListener mOnDialogClickListener = () -> {
        //start google play
        RedirectHelper.launchMarketActivity(mContext);
    };

    /**
     * Init current shelf recyclerView, vertical list of the shelf sublists
     */
    public RecyclerConfiguration initShelvesRecycler(Shelf shelf) {
        // Without sublists the configuration has no adapter, and mAdapter keeps whatever it held
        // before.
        if (shelf == null || shelf.getShelvesSublist() == null) {
            return new RecyclerConfiguration(null, new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }

        // The adapter gets its own copy of the sublist list, so changes it makes to that list do
        // not reach the shelf.
        mAdapter = new ShelvesAdapter<>(3, new ArrayList<>(shelf.getShelvesSublist()), 10, this);
        return new RecyclerConfiguration(mAdapter, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

}
