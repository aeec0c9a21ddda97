/*
 * Drives the catalog screen. init() stores the fragment and binding, injects the session and API
 * service, and calls loadCategories(), which requests either the subscription shelf list or the
 * full one. The reply goes to ShelvesCategoryManager; a null body, or a failure that is not an
 * offline error, uses the stored list instead. The list then fills the vertical shelf list, and
 * setPager() builds the tabbed pager from it. Tapping a shelf hides the list and shows the pager
 * at that position. A subscription switch change reruns the whole path, and mOnTabSelectedListener
 * makes sure each reload replaces the previous tab listener.
 */
package fr.torrolix.izneo.ui.catalog.category;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.urbanairship.UAirship;

import fr.torrolix.izneo.MainActivity;
import fr.torrolix.izneo.binding.field.PagerConfiguration;
import fr.torrolix.izneo.databinding.CatalogFragmentBinding;
import fr.torrolix.izneo.databinding.SwitchSubscriptionBinding;
import fr.torrolix.izneo.helper.CrashHelper;
import fr.torrolix.izneo.helper.PreferencesHelper;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.manager.ShelvesCategoryManager;
import fr.torrolix.izneo.model.ShelvesCategory;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.ui.adapter.CatalogPagerAdapter;
import fr.torrolix.izneo.ui.catalog.DaggerCatalogComponent;
import fr.torrolix.izneo.ui.home.HomeBaseViewModel;
import fr.torrolix.izneo.ui.my_account.MyAccountFragment;
import fr.torrolix.izneo.ui.offline.OfflineFragment;
import fr.torrolix.izneo.ui.search.SearchFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogFragmentViewModel extends HomeBaseViewModel {

    /**
     * Redeclares the base class's session field. Injection sets both copies, and code in this
     * class reads this one.
     */
    @Inject
    protected Session mSession;

    @Inject
    ApiServiceV8 mApiServiceV8;

    private CatalogFragmentBinding mBinding;
    private RecyclerView recyclerView;
    /**
     * Tab listener last added by setPager(), kept so the next reload can remove it from both tab
     * layouts; it is null until the first pager is built.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;

    /**
     * Bound to the pager. setPager() swaps in a new PagerConfiguration with a new adapter on each
     * load.
     */
    public final ObservableField<PagerConfiguration> pagerConfiguration = new ObservableField<>(new PagerConfiguration());
    /**
     * Set true when loadCategories() starts and cleared only at the end of a completed setPager().
     */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    /**
     * Must run before the listener methods, since it sets mContext, the fragment reference and
     * mBinding, and performs the injection that loadCategories() and onDisplayAvatar() read from.
     */
    public void init(final Fragment fragment, CatalogFragmentBinding binding) {
        mContext = fragment.getContext();
        mFragmentWeakReference = new WeakReference<>(fragment);
        mBinding = binding;

        // Injection has to come before the session reads below; until inject() returns, mSession
        // and mApiServiceV8 are null.
        DaggerCatalogComponent
                .builder()
                .applicationComponent(IzneoApplication.getApplicationComponent())
                .build()
                .inject(this);

        // Init binded values
        isLoggedIn.set(mSession.isConnected());
        initSubscriptionSwitch();

        setupTabLayouts();

        // The request is enqueued asynchronously, so the pager and tabs are hidden before any
        // reply arrives, and they stay hidden until a shelf is tapped.
        loadCategories();
        mBinding.pager.setVisibility(View.GONE);
        mBinding.catalogTablayoutContainer.setVisibility(View.GONE);

        recyclerView = binding.listShelfs;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // A tap switches the screen from the shelf list to the pager and tab views.
        recyclerView.addOnItemTouchListener(new CatalogShelvesRecyclerViewAdapter.RecyclerTouchListener(UAirship.getApplicationContext(), recyclerView, new CatalogShelvesRecyclerViewAdapter.RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                mBinding.container.setVisibility(View.GONE);
                mBinding.catalogTablayoutContainer.setVisibility(View.VISIBLE);
                mBinding.pager.setVisibility(View.VISIBLE);
                mBinding.catalogScrollRight.setVisibility(View.VISIBLE);
                mBinding.catalogScrollRightSubscription.setVisibility(View.VISIBLE);
                // The page change runs 100 ms after the pager is made visible. The tapped row
                // index is used directly as the page index, so row 3 opens page 3.
                mBinding.pager.postDelayed(() -> {
                    mBinding.pager.setCurrentItem(position);
                }, 100);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        onDisplayAvatar();
    }

    /**
     * Setup behavior of category tabs view when scrolled
     */
    private void setupTabLayouts() {
        hideViewOnTabLayoutScroll(mBinding.catalogTablayout, mBinding.catalogScrollRight);
        hideViewOnTabLayoutScroll(mBinding.catalogTablayoutSubscription, mBinding.catalogScrollRightSubscription);
    }

    // -------------------------------------------------------------------------
    // SHELVES
    // -------------------------------------------------------------------------

    private void loadCategories() {
        isLoading.set(true);

        // Get shelves
        if (PreferencesHelper.retrieveSubscriptionSwitch(mContext) && mSession.isConnected() && mSession.getConnectedUser().hasSubscription()) {
            final HashMap<String, Boolean> hashMap = new HashMap<>();
            hashMap.put("inSubscription", true);
            // Sends the JSON object {"inSubscription":true} with a UTF-8 JSON media type.
            RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new JSONObject(hashMap).toString());
            mApiServiceV8
                    .getAboCatalogShelf(body, mSession.getBearerToken())
                    .enqueue(new Callback<List<ShelvesCategory>>() {
                        @Override
                        public void onResponse(Call<List<ShelvesCategory>> call, Response<List<ShelvesCategory>> response) {
                            // Every HTTP response comes here, error statuses included. Retrofit
                            // gives a null body for a non-2xx reply, and that null makes
                            // manageSuccessShelves use the stored list.
                            manageSuccessShelves(response.body());
                        }

                        @Override
                        public void onFailure(Call<List<ShelvesCategory>> call, Throwable t) {
                            manageFailureShelves(t);
                        }
                    });
        } else {
            mApiServiceV8
                    .getCatalogShelf(mSession.getBearerToken())
                    .enqueue(new Callback<List<ShelvesCategory>>() {
                        @Override
                        public void onResponse(Call<List<ShelvesCategory>> call, Response<List<ShelvesCategory>> response) {
                            manageSuccessShelves(response.body());
                        }

                        @Override
                        public void onFailure(Call<List<ShelvesCategory>> call, Throwable t) {
                            manageFailureShelves(t);
                        }
                    });
        }
    }

    /**
     * Manages success of getting catalogue shelves
     */
    private void manageSuccessShelves(List<ShelvesCategory> body) {
        List<ShelvesCategory> bodyCategoryList = new ArrayList<>();
        // Only a non-null server list replaces the stored copy. A null falls back to whatever the
        // last successful load saved.
        if (body == null) {
            bodyCategoryList.addAll(PreferencesHelper.retrieveShelvesCategories(mContext));
        } else {
            bodyCategoryList.addAll(body);
            PreferencesHelper.saveShelvesCategories(body, mContext);
        }

        // ShelvesCategoryManager holds the categories that setPager() and the tab listener read.
        ShelvesCategoryManager.getInstance().setCategories(bodyCategoryList);

        // The on-screen switch state and the session together choose the EA adapter for a
        // logged-in subscriber with the switch checked; everyone else gets the plain adapter.
        if (mSession.isConnected() && mSession.getConnectedUser().hasSubscription() && mBinding.subscription.subscriptionSwitch.isChecked()) {
            recyclerView.setAdapter(new CatalogShelvesRecyclerViewAdapterEA(bodyCategoryList));
        } else {
            recyclerView.setAdapter(new CatalogShelvesRecyclerViewAdapter(bodyCategoryList));
        }
        setPager();
    }

    /**
     * Manages failure of getting catalogue shelves
     */
    private void manageFailureShelves(Throwable t) {
        // An offline error is passed to the activity, cast to OfflineFragment.OfflineListener.
        // This branch runs only while both the fragment and its activity are still present.
        if (OfflineFragment.isOfflineError(t) && mFragmentWeakReference.get() != null && mFragmentWeakReference.get().getActivity() != null) {
            ((OfflineFragment.OfflineListener) mFragmentWeakReference.get().getActivity()).onEnteredToOffline();
        } else {
            // A null body shows the stored shelves, in the list as well as the pager.
            manageSuccessShelves(null);
        }
    }

    /**
     * Init container view pagers
     */
    private void setPager() {
        // Check to prevent crashes
        if (mFragmentWeakReference.get() == null || mFragmentWeakReference.get().getActivity() == null || mFragmentWeakReference.get().getActivity().isFinishing()) {
            // If the fragment is gone or its activity is finishing, no pager is built and
            // isLoading stays true.
            return;
        }

        PagerConfiguration pagerConfiguration = new PagerConfiguration();
        // The adapter takes the categories from ShelvesCategoryManager and the checked value from
        // subscriptionSwitchViewModel, so the pages reflect the same load as the shelf list.
        pagerConfiguration.setAdapter(new CatalogPagerAdapter(mFragmentWeakReference.get(), ShelvesCategoryManager.getInstance().getCategories(), subscriptionSwitchViewModel.subscriptionSwitchChecked.get()));
        // Setting a new object instead of changing the old one makes the ObservableField notify
        // the bound pager.
        this.pagerConfiguration.set(pagerConfiguration);

        isLoading.set(false);

        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The bounds check keeps a tab position past the end of the category list out of
                // get(). Only a tab with a matching category logs that category's key to
                // CrashHelper.
                if (ShelvesCategoryManager.getInstance().getCategories() != null && tab.getPosition() < ShelvesCategoryManager.getInstance().getCategories().size()) {
                    CrashHelper.logPage(CrashHelper.PageLevel.CATALOG, ShelvesCategoryManager.getInstance().getCategories().get(tab.getPosition()).getKey());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        // Removing the previous listener first leaves one listener from this class on each tab
        // layout, instead of one more after every reload.
        if (mOnTabSelectedListener != null) {
            mBinding.catalogTablayout.removeOnTabSelectedListener(mOnTabSelectedListener);
            mBinding.catalogTablayoutSubscription.removeOnTabSelectedListener(mOnTabSelectedListener);
        }
        mOnTabSelectedListener = onTabSelectedListener;
        mBinding.catalogTablayout.addOnTabSelectedListener(onTabSelectedListener);
        mBinding.catalogTablayoutSubscription.addOnTabSelectedListener(onTabSelectedListener);
    }

    // -------------------------------------------------------------------------
    // LISTENER
    // -------------------------------------------------------------------------

    /**
     * User wants to scroll tablayout category to right
     */
    public void onScrollRightClicked() {
        // Scrolls each tab strip to its far right. The first child is the strip holding all tabs,
        // so its width minus the visible width is the largest scroll offset: 1200 px of tabs in a
        // 400 px view scroll to 800.
        mBinding.catalogTablayout.setScrollX(mBinding.catalogTablayout.getChildAt(0).getWidth() - mBinding.catalogTablayout.getWidth());
        mBinding.catalogTablayoutSubscription.setScrollX(mBinding.catalogTablayoutSubscription.getChildAt(0).getWidth() - mBinding.catalogTablayoutSubscription.getWidth());
    }

    @Override
    public void onSubscriptionSwitchCheckChanged(final boolean isEnabled) {
        // The isEnabled value is not read here. loadCategories() checks the stored preference, and
        // the shelves, adapter type and pager are all rebuilt.
        loadCategories();
    }

    // -------------------------------------------------------------------------
    // OVERRIDE METHODS
    // -------------------------------------------------------------------------

    @Override
    public SwitchSubscriptionBinding getSwitchSubscriptionBinding() {
        return mBinding.subscription;
    }

    /**
     * Passes false to toggleBottomBar where onSearchClicked passes true, then replaces the current
     * fragment under the tag "MyAccountFragment". requireActivity() throws IllegalStateException
     * if the fragment is detached.
     */
    public void onProfileClicked() {
        ((MainActivity) mFragmentWeakReference.get().requireActivity()).toggleBottomBar(false);
        ((MainActivity) mFragmentWeakReference.get().requireActivity()).replaceFragment(MyAccountFragment.newInstance(), "MyAccountFragment");
    }

    @Override
    public void onSearchClicked() {
        ((MainActivity) mFragmentWeakReference.get().requireActivity()).toggleBottomBar(true);
        ((MainActivity) mFragmentWeakReference.get().requireActivity()).replaceFragment(SearchFragment.newInstance(), "SearchFragment");
    }

    public void onDisplayAvatar() {
        // Only a logged-in user has an avatar to show. Glide loads getAvatarUrl(500) into the
        // avatar view, cropped to a circle.
        if (mSession.isConnected()) {
            Glide.with(mContext)
                    .load(mSession.getConnectedUser().getAvatarUrl(500))
                    .circleCrop()
                    .into(mBinding.myAccountAvatar);
        }
    }
}
