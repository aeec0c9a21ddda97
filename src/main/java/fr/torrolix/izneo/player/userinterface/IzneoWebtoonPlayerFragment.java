/*
 * Shows a webtoon album as one vertical RecyclerView of pages, on top of IzneoPlayerBaseFragment,
 * which supplies the album, config, toolbars, menu and popup flags. setupViews creates the layout
 * manager, and setupPager attaches WebtoonEpubPagerAdapter. The adapter's listener drives
 * tracking, page progress and the rating popup from page loads, and toolbar toggling and purchase
 * actions from taps. The first visible position is saved on state save and sent as a bookmark on
 * stop. Popups go into a child container on the back stack.
 */
package fr.torrolix.izneo.player.userinterface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.http.model.CTAAlbum;
import fr.torrolix.izneo.player.http.model.SubscriptionOffer;
import fr.torrolix.izneo.player.model.EpubState;
import fr.torrolix.izneo.player.model.Tracking;
import fr.torrolix.izneo.player.model.playerconfig.IzneoPlayerConfig;
import fr.torrolix.izneo.player.userinterface.popup.DialogFragment;
import fr.torrolix.izneo.player.userinterface.popup.RatingPopUpFragment;
import fr.torrolix.izneo.player.userinterface.popup.SubscribePopupFragment;

public class IzneoWebtoonPlayerFragment extends IzneoPlayerBaseFragment {

    public static final String TAG = IzneoWebtoonPlayerFragment.class.toString();
    private static final String EXTRA_URL = "ALBUM_URL";
    /**
     * Static, so all instances share the URL from the most recent newInstance call.
     */
    public static String myUrl;
    private static final String EXTRA_USERNAME = "EXTRA_USERNAME";
    private static final String EXTRA_IS_SUPER_READER = "EXTRA_IS_SUPERREADER";
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    private static final String EXTRA_USER_IMAGE = "EXTRA_USER_IMAGE";
    private static final String EXTRA_VERSION = "EXTRA_VERSION";
    /**
     * Position from the previous onPageLoaded call, compared with the new one to pick the swipe
     * direction. It starts at 0.
     */
    private int mLastPageLoaded = 0;

    private RecyclerView mList;
    private WebtoonEpubPagerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private String userName;
    private Boolean isSuperReader;
    private String userId;
    private String userImage;
    private String version;

    public IzneoWebtoonPlayerFragment() {
        // Required empty public constructor
    }

    /**
     * myUrl is written on every call. The config and album are serialized into the arguments only
     * when playerConfig is non-null; otherwise the fragment gets no arguments at all.
     */
    public static IzneoWebtoonPlayerFragment newInstance(IzneoPlayerConfig playerConfig, BookAlbum bookAlbum, String finalUrl, String username, Boolean isSuperReader, String userId, String userImageUrl, String izneoVersion) {
        IzneoWebtoonPlayerFragment fragment = new IzneoWebtoonPlayerFragment();

        myUrl = finalUrl;

        Bundle args = new Bundle();
        args.putString(EXTRA_URL, finalUrl);
        args.putString(EXTRA_USERNAME, username);
        args.putString(EXTRA_USER_ID, userId);
        args.putString(EXTRA_USER_IMAGE, userImageUrl);
        args.putBoolean(EXTRA_IS_SUPER_READER, isSuperReader);
        args.putString(EXTRA_VERSION, izneoVersion);

        if (playerConfig != null) {
            args.putSerializable(ARGUMENT_PLAYER_CONFIG, playerConfig);
            args.putSerializable(ARGUMENT_ALBUM, bookAlbum);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        // Tracked only when the state is saved for a configuration change (rotation), once the
        // album and listener are set. Needs mLayoutManager already set.
        if (mBookAlbum != null && getListener() != null
                && getActivity() != null && getActivity().isChangingConfigurations()) {
            getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.ROTATION));
        }
        // The position is 0-based, and it is -1 (RecyclerView.NO_POSITION) when no item is
        // visible.
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        outstate.putBoolean(STATE_IN_WISHLIST, mIsInWishlist);
        outstate.putInt(STATE_LAST_PAGE, firstVisibleItemPosition);
        outstate.putBoolean(STATE_RATING_POPUP, mRatingPopUpShown);
        outstate.putBoolean(STATE_BOOKMARK_POPUP, mBookmarkPopUpShown);
        super.onSaveInstanceState(outstate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_izneo_webtoon_player, container, false);

        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mBookAlbum != null && getListener() != null) {
            // 0-based position of the topmost visible item; the bookmark page is 1-based, as the
            // paged reader sends it.
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            getListener().onIzneoPlayerBookmark(mBookAlbum.getId(), firstVisibleItemPosition + 1);
        }

        super.onStop();
    }

    @Override
    protected void setupViews(View rootView) {
        super.setupViews(rootView);

        mList = rootView.findViewById(R.id.izneo_player_pager);
        // After each layout pass, the list's current height is given to the adapter, but only
        // while item 0 is the first visible item. Once the user has scrolled past the first page,
        // the height is no longer updated.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);

                if (findFirstVisibleItemPosition() != 0) {
                    return;
                }

                mAdapter.setListHeight(mList.getHeight());
            }
        };
        mList.setLayoutManager(mLayoutManager);
        mList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Example: position 4 of 10 items with a max of 100 gives (5 / 10) * 100 = 50, then 51 is set.
     * On the last page 100 + 1 exceeds the max, and ProgressBar clamps it to 100.
     */
    private void showPageProgress(int position) {
        int progress = (int) (((float) (position + 1) / (float) mAdapter.getItemCount()) * (float) mProgressPage.getMax());
        mProgressPage.setProgress(progress + 1);
    }

    private void showRatingPopUpIfNeeded() {
        // Shown only for purchased albums after the last screen is reached. The flag is set before
        // the popup is added, so it shows once per fragment state, and onSaveInstanceState keeps
        // the flag across recreation.
        if (mConfig.getEpubState() == EpubState.PURCHASED && mLastScreenReached && !mRatingPopUpShown) {
            mRatingPopUpShown = true;
            showChildFragment(new RatingPopUpFragment());
        }
    }

    @Override
    protected void setupPager() {
        mAdapter = new WebtoonEpubPagerAdapter(getActivity(), mBookAlbum, new WebtoonEpubPagerAdapterListener() {
            @Override
            public void onPageLoaded(int lastPageLoaded) {
                // A larger position than the previous one counts as a forward swipe. An equal or
                // smaller one counts as backward. Example: going from 3 to 4 sends SWIPE_FOREWARD.
                getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), mLastPageLoaded < lastPageLoaded ? Tracking.Command.SWIPE_FOREWARD : Tracking.Command.SWIPE_BACKWARD));
                mLastPageLoaded = lastPageLoaded;
                // The last screen is the last position in single-page counting. Example: 20 pages
                // ends at position 19.
                if (lastPageLoaded == mBookAlbum.getPageCount(PageMode.SINGLE) - 1) {
                    mLastScreenReached = true;
                    showRatingPopUpIfNeeded();
                }
                showPageProgress(lastPageLoaded);
            }

            @Override
            public void onPageClicked() {
                // The toolbar's current visibility decides the toggle, so each tap flips both
                // toolbars together.
                if (mToolbar.getVisibility() == View.VISIBLE) {
                    hideToolbars();
                } else {
                    showToolbars();
                }
            }

            @Override
            public void onBuyClicked(String entityId) {
                if (getListener() != null) {
                    getListener().onIzneoPlayerBuy(entityId);
                }
            }

            @Override
            public void onReadClicked(CTAAlbum cta) {
                if (getListener() != null) {
                    // The series name goes into the serieName parameter, and isBought is always
                    // false here.
                    getListener().onIzneoPlayerReadNext(cta.getId(), cta.getEan(), cta.getTitle(), cta.getSerie_name(), false);
                }
            }

            @Override
            public void onSubscribeClicked(SubscriptionOffer offer) {
                // The popup receives the offer's id, name, HTML price and free period.
                showChildFragment(SubscribePopupFragment.newInstance(offer.getId(), offer.getName(), offer.getPriceHTML(), offer.getFreePeriod()));
            }
        });
        mList.setAdapter(mAdapter);
        // mCurrentPage is nullable. When it is set, the list jumps to that position as soon as the
        // adapter is attached.
        if (mCurrentPage != null) {
            mList.scrollToPosition(mCurrentPage);
        }
        showPager();
    }

    @Override
    protected void setMenuItemVisibilities() {
        super.setMenuItemVisibilities();

        // The share item is hidden for webtoons once the menu, album and config all exist.
        if (mMenu != null && mBookAlbum != null && mConfig != null) {
            mMenu.findItem(R.id.menu_share).setVisible(false);
        }
    }

    @Override
    protected void showMessage(String message) {
        // Same switching as the base fragment, but the RecyclerView takes the place of the content
        // container.
        mTextMessage.setText(message);
        mProgress.setVisibility(View.GONE);
        mTextMessage.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    protected void showPager() {
        mProgress.setVisibility(View.GONE);
        mTextMessage.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showChildFragment(Fragment fragment) {
        // The popup is added above the list and put on the back stack, so a back press removes it.
        // commitAllowingStateLoss lets the commit go through even after state has been saved, in
        // which case the transaction may not be restored.
        getChildFragmentManager().beginTransaction()
                .add(R.id.izneo_player_fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onEpubLoaded() {
        // The preference is saved before the dialog is added, so the webtoon intro is shown only
        // while that stored flag is unset.
        if (!mPreferencesManager.getWebtoonPopupShown()) {
            mPreferencesManager.saveWebtoonPopupShown();
            showChildFragment(DialogFragment.newInstance(DIALOG_IDENTIFIER_WEBTOON,
                    getString(R.string.izneo_player_webtoon_popup_title),
                    "",
                    getString(R.string.izneo_player_webtoon_popup_description),
                    R.drawable.image_webtoon,
                    false));
        }
    }

    @Override
    protected void openBookmarkedPage() {
        // Bookmarked pages are 1-based, matching the +1 in onStop. Example: page 5 scrolls to
        // position 4.
        mList.scrollToPosition(mConfig.getBookmarkedPage() - 1);
    }
}
