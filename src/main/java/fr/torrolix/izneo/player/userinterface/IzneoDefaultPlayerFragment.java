/*
 * Shows a comic album in a ViewPager, one page at a time, as two-page spreads or panel by panel in
 * EASYCOMICS mode, with a bottom bar for page mode, panel mode, thumbnails and settings. Setup
 * runs in a fixed order: newInstance packs the user data into arguments, onCreate reads them back,
 * onCreateView binds the views and picks the horizontal or vertical pager, and onViewCreated wires
 * the bottom-bar buttons. setupPager then fetches reviews and only builds and attaches the
 * DefaultEpubPagerAdapter once they arrive. The mPager and mPagerAdapter pair is shared by
 * everything else, and the getCurrentPage helpers translate pager items between page, spread and
 * panel indexes, with right-to-left albums reversed so their first page is the last pager item.
 * Page changes update tracking, thumbnails, page number, progress bar and the rating popup, and
 * onStop reports a one-based bookmark to the listener.
 */
package fr.torrolix.izneo.player.userinterface;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.cache.BookManager;
import fr.torrolix.izneo.player.http.BookDatasource;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.http.model.BookApiReplies.BookApiReply;
import fr.torrolix.izneo.player.http.model.BookEasycomicsBox;
import fr.torrolix.izneo.player.http.model.CTAAlbum;
import fr.torrolix.izneo.player.http.model.ReviewDataSource;
import fr.torrolix.izneo.player.http.model.SubscriptionOffer;
import fr.torrolix.izneo.player.model.EpubState;
import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.model.Tracking;
import fr.torrolix.izneo.player.model.playerconfig.IzneoPlayerConfig;
import fr.torrolix.izneo.player.userinterface.popup.DialogFragment;
import fr.torrolix.izneo.player.userinterface.popup.PopupReportFragment;
import fr.torrolix.izneo.player.userinterface.popup.RatingPopUpFragment;
import fr.torrolix.izneo.player.userinterface.popup.SubscribePopupFragment;
import fr.torrolix.izneo.player.userinterface.settings.BackgroundColor;
import fr.torrolix.izneo.player.userinterface.settings.PageTransition;
import fr.torrolix.izneo.player.userinterface.settings.ScrollDirection;
import fr.torrolix.izneo.player.userinterface.settings.SettingsFragment;
import fr.torrolix.izneo.player.userinterface.settings.SettingsListener;
import fr.torrolix.izneo.player.userinterface.thumbnails.ThumbnailsAdapter;
import fr.torrolix.izneo.player.userinterface.view.OnSwipeTouchListener;
import fr.torrolix.izneo.player.userinterface.view.pager.DefaultHorizontalPageTransformer;
import fr.torrolix.izneo.player.userinterface.view.pager.DefaultVerticalPageTransformer;
import fr.torrolix.izneo.player.userinterface.view.pager.FadeHorizontalPageTransformer;
import fr.torrolix.izneo.player.userinterface.view.pager.FadeVerticalPageTransformer;
import fr.torrolix.izneo.player.userinterface.view.pager.FixedSpeedScroller;
import fr.torrolix.izneo.player.userinterface.view.pager.ViewPagerInterface;
import fr.torrolix.izneo.player.util.Font;

import java.lang.reflect.Field;

/**
 * Implements SettingsListener so that SettingsFragment, shown as a child fragment from the
 * settings button, can hand its result back through onApplySettings.
 */
public class IzneoDefaultPlayerFragment extends IzneoPlayerBaseFragment implements
        SettingsListener {

    /**
     * Built with Class.toString(), so the value is "class " followed by the fully qualified name
     * rather than the simple class name.
     */
    public static final String TAG = IzneoDefaultPlayerFragment.class.toString();
    /**
     * Bundle keys that newInstance writes and onCreate reads, so both sides must keep using the
     * same constants.
     */
    private static final String EXTRA_USERNAME = "EXTRA_USERNAME";
    private static final String EXTRA_IS_SUPER_READER = "EXTRA_IS_SUPERREADER";

    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    private static final String EXTRA_USER_IMAGE = "EXTRA_USER_IMAGE";
    private static final String EXTRA_VERSION = "EXTRA_VERSION";
    private static final String EXTRA_URL = "ALBUM_URL";
    /**
     * Filled from the arguments in onCreate and passed to the DefaultEpubPagerAdapter when the
     * reviews request completes, so they are null on an instance created without arguments.
     */
    private String userName, userId, userImage, version;

    /**
     * Bound in setupViews; mBottomBarLeftGap is only shown when both the page-mode and the
     * EASYCOMICS buttons are visible.
     */
    private View mActionSettings,
            mActionThumbnails,
            mActionEasyComics,
            mActionPageMode,
            mBottomBar,
            mBottomBarLeftGap;
    private ImageView mImagePageMode, mActionThumbnailsImage;
    private RecyclerView mThumbNailsView;
    private ThumbnailsAdapter mThumbnailsAdapter;
    /**
     * Created with the constructing thread's looper; changePage posts the transformer and scroller
     * reset on it and clears earlier posts first, so only the latest reset runs.
     */
    private final Handler mPagerTransformerHandler = new Handler();
    private DefaultEpubPagerAdapter mPagerAdapter;
    private TextView mTextPageNumber;
    /**
     * Points at either the horizontal or the vertical pager view, chosen from the scroll direction
     * preference in setupViews and again in setupPager.
     */
    private ViewPagerInterface mPager;
    /**
     * Read from the arguments in onCreate and handed unchanged to the pager adapter.
     */
    private Boolean isSuperReader;
    /**
     * Counts swipes reported by the pager container; onPageSelected resets it to zero, and
     * showScrollDirectionIndicator acts on the third count.
     */
    private int mWrongScrollDirectionCount;
    /**
     * The listener most recently registered by setupPagerChangeListener; each callback compares
     * itself with this field and returns at once when it is not the latest, so listeners added by
     * earlier setupPager calls stop reacting.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Packs user data into the arguments; they are only attached when configuration is non-null,
     * so otherwise onCreate finds no arguments and leaves the user fields null.
     */
    public static IzneoDefaultPlayerFragment newInstance(IzneoPlayerConfig configuration, BookAlbum album, String url, String userName, Boolean isSuperReader, String userId, String userImage, String version) {

        IzneoDefaultPlayerFragment fragment = new IzneoDefaultPlayerFragment();

        // Written straight away as well as into the arguments, so the static value is available
        // before onCreate reads the argument back into it.
        IzneoDefaultPlayerFragment.myUrl = url;

        Bundle arguments = new Bundle();

        arguments.putString(EXTRA_URL, url);
        arguments.putString(EXTRA_USERNAME, userName);
        arguments.putString(EXTRA_USER_ID, userId);
        arguments.putString(EXTRA_USER_IMAGE, userImage);
        arguments.putBoolean(EXTRA_IS_SUPER_READER, isSuperReader);
        arguments.putString(EXTRA_VERSION, version);

        // The player configuration and album travel as Serializable values, so whatever the base
        // class reads under these keys is a deserialized copy after recreation.
        if (configuration != null) {
            arguments.putSerializable(ARGUMENT_PLAYER_CONFIG, configuration);
            arguments.putSerializable(ARGUMENT_ALBUM, album);
            fragment.setArguments(arguments);
        }

        return fragment;
    }

    /**
     * After the base class stores the wishlist flag, the menu items are refreshed so their
     * visibility matches the new value.
     */
    @Override
    public void setIsInWishlist(boolean isInWishlist) {
        super.setIsInWishlist(isInWishlist);
        setMenuItemVisibilities();
    }

    /**
     * Static, so one value is shared by every instance and the last newInstance or onCreate call
     * wins.
     */
    public static String myUrl;

    /**
     * Shows the scroll direction icon after repeated swipes the pager did not turn into a page
     * change: fade in over 200 ms, hold 2000 ms, fade out over 500 ms, then hide.
     */
    private void showScrollDirectionIndicator() {

        // Each swipe counts; onPageSelected clears the count, so only swipes that leave the page
        // unchanged accumulate.
        mWrongScrollDirectionCount++;

        // Example: the third swipe reaches 3, shows the icon and resets to 0, so the next icon
        // needs three more swipes.
        if (mWrongScrollDirectionCount >= 3) {

            mWrongScrollDirectionCount = 0;

            int imageResource;

            // The icon shows the direction the user should swipe, taken from the current scroll
            // direction preference.
            if (mPreferencesManager.getScrollDirection() == ScrollDirection.HORIZONTAL) {
                imageResource = R.drawable.icon_scroll_direction_horizontal;
            } else {
                imageResource = R.drawable.icon_scroll_direction_vertical;
            }

            mScrollDirectionIndicator.setImageResource(imageResource);
            mScrollDirectionIndicator.setVisibility(View.VISIBLE);

            // This starts the delayed fade-out, but the fade-in started below replaces it on the
            // view; the fade-in's end listener then starts the fade-out again.
            hideReadingDirectionIndicator();

            // Fades the icon from transparent to opaque in 200 ms.
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(200);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                // Chains the fade-out only after the fade-in completes, giving the full show, hold
                // and hide sequence.
                @Override
                public void onAnimationEnd(Animation animation) {
                    hideReadingDirectionIndicator();
                }
            });

            mScrollDirectionIndicator.startAnimation(anim);
        }
    }

    /**
     * Fades mScrollDirectionIndicator out and then hides it; clearing first stops any fade that is
     * still running so two animations do not overlap.
     */
    private void hideReadingDirectionIndicator() {

        // Without this, a fade-in still running would be cut without its end listener sequence
        // being predictable.
        mScrollDirectionIndicator.clearAnimation();

        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // The icon stays fully visible for 2000 ms before the 500 ms fade begins.
        animation.setStartOffset(2000);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            // An AlphaAnimation without fillAfter snaps back to full opacity when it ends, so
            // visibility is set here to keep the icon hidden.
            @Override
            public void onAnimationEnd(Animation animation) {
                mScrollDirectionIndicator.setVisibility(View.INVISIBLE);
            }
        });

        mScrollDirectionIndicator.startAnimation(animation);
    }

    /**
     * Restores the user fields from the arguments; when there are none, myUrl keeps its static
     * value and the user fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is called on each line; the values were written by newInstance under the
        // same keys.
        if (getArguments() != null) {
            myUrl = getArguments().getString(EXTRA_URL);
            userName = getArguments().getString(EXTRA_USERNAME);
            isSuperReader = getArguments().getBoolean(EXTRA_IS_SUPER_READER);
            userId = getArguments().getString(EXTRA_USER_ID);
            userImage = getArguments().getString(EXTRA_USER_IMAGE);
            version = getArguments().getString(EXTRA_VERSION);
        }
    }

    /**
     * Inflates without attaching to the container, then binds all views and picks the pager before
     * onViewCreated wires the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_izneo_default_player, container, false);

        setupViews(view);

        return view;
    }

    /**
     * Button listeners need the views bound in onCreateView, which is why they are wired here and
     * not earlier.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViewListeners();
    }

    /**
     * Saves reading state for recreation; mPager must already be bound, which setupViews
     * guarantees once the view exists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // In SINGLE and EASYCOMICS modes the raw pager item is what gets saved.
        int lastPage = mPager.getCurrentItem();

        // Tracked only when the state is saved for a configuration change (rotation).
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.ROTATION));
        }

        // In DOUBLE mode the position is converted to a single-page index; the pager stays where
        // it is. LAST_PAGE then holds a page index rather than a spread index.
        if (mPageMode == PageMode.DOUBLE) {
            if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
                lastPage = getCurrentPageRightToLeft(PageMode.SINGLE);
            } else {
                lastPage = getCurrentPageLeftToRight(PageMode.SINGLE);
            }
        }

        // The keys and the flags written here belong to the base class, which restores them when
        // the fragment is recreated.
        outState.putBoolean(STATE_IN_WISHLIST, mIsInWishlist);
        outState.putString(STATE_PAGE_MODE, mPageMode.toString());
        outState.putInt(STATE_LAST_PAGE, lastPage);
        outState.putBoolean(STATE_RATING_POPUP, mRatingPopUpShown);
        outState.putBoolean(STATE_BOOKMARK_POPUP, mBookmarkPopUpShown);

        // The base class call comes last, after this fragment's own keys are in the bundle.
        super.onSaveInstanceState(outState);
    }

    /**
     * Releases the pager adapter's pages and its reviews adapter when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after the reviews request succeeded, so a fragment destroyed
        // before that has nothing to release.
        if (mPagerAdapter != null) {
            mPagerAdapter.recyclePages();

            if (mPagerAdapter.reviewsAdapter != null) {
                mPagerAdapter.reviewsAdapter.onDestroy();
            }
        }
    }

    /**
     * Reports the current position to the listener as a one-based page number, the same form
     * openBookmarkedPage reads back.
     */
    @Override
    public void onStop() {
        Log.d("PlayerActivity", "onStop album " + mBookAlbum + " listener " + getListener() + " getNbPage " + (mBookAlbum != null ? mBookAlbum.getNbPage() : null));
        if (mBookAlbum != null && getListener() != null) {
            // Nothing is sent when the album or listener is missing, for instance when the
            // fragment stops before the album loaded.
            int bookmarkToSend = 0;
            // Right-to-left albums count from the end: with 20 pages and pager item 15 in SINGLE
            // mode, the bookmark is 20 minus 15, which is 5.
            if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
                bookmarkToSend = mBookAlbum.getPages().size() - getCurrentPageRightToLeft(PageMode.SINGLE);
            } else {
                // Left-to-right page indexes are zero-based: page index 4 becomes bookmark 5; in
                // DOUBLE mode spread 3 first becomes index 5, so bookmark 6.
                bookmarkToSend = getCurrentPageLeftToRight(PageMode.SINGLE) + 1;
            }

            // Ensure the bookmark is within the valid range
            bookmarkToSend = Math.min(bookmarkToSend, mBookAlbum.getNbPage());

            // Send the bookmark
            getListener().onIzneoPlayerBookmark(mBookAlbum.getId(), bookmarkToSend);
        }
        super.onStop();
    }

    /**
     * Binds this fragment's views after the base class binds the shared ones, and picks the pager
     * view the same way setupPager does.
     */
    @Override
    protected void setupViews(View view) {
        // Must run first because later code here and in other methods uses views and
        // mPreferencesManager set up by the base class.
        super.setupViews(view);

        mBottomBar = view.findViewById(R.id.izneo_bottom_bar);
        mActionPageMode = view.findViewById(R.id.izneo_player_action_page_mode);
        mImagePageMode = view.findViewById(R.id.izneo_player_page_mode_image);
        mBottomBarLeftGap = view.findViewById(R.id.izneo_player_bottom_bar_left_gap);
        mActionEasyComics = view.findViewById(R.id.izneo_player_action_easycomics);
        mActionThumbnailsImage = view.findViewById(R.id.izneo_player_action_thumbnails_image);
        mActionThumbnails = view.findViewById(R.id.izneo_player_action_thumbnails);
        mTextPageNumber = view.findViewById(R.id.izneo_player_page_number);
        mThumbNailsView = view.findViewById(R.id.izneo_player_thumbnails_view);
        mActionSettings = view.findViewById(R.id.izneo_player_action_settings);

        // Only one pager view is used at a time; the other stays in the layout.
        if (mPreferencesManager.getScrollDirection() == ScrollDirection.VERTICAL) {

            mPager = (ViewPagerInterface) view.findViewById(R.id.izneo_player_pager_vertical);

        } else {

            mPager = (ViewPagerInterface) view.findViewById(R.id.izneo_player_pager);

        }

        Font.bold(mTextPageNumber);

        // mBookAlbum may still be null here, so onEpubLoaded calls this again once the album is
        // known.
        showBottomBarLeftActions();
    }

    /**
     * Maps the preference to a background color; GREY and WHITE have their own colors and every
     * other value falls back to black.
     */
    private void setupBackgroundColor(BackgroundColor backgroundColor) {

        switch (backgroundColor) {
            case GREY:
                mBackground.setBackgroundColor(getResources().getColor(R.color.background_grey));
                break;
            case WHITE:
                mBackground.setBackgroundColor(getResources().getColor(R.color.background_white));
                break;
            default:
                mBackground.setBackgroundColor(getResources().getColor(R.color.background_black));
                break;
        }
    }

    /**
     * Rebinds the pager for the current scroll direction and builds a fresh adapter once the
     * reviews arrive; onApplySettings calls it again when the scroll direction changes.
     */
    @Override
    protected void setupPager() {

        Log.d("IzneoPlayerFragment", "setupPager " + mBookAlbum.getPages().size());

        // Without a root view the pager views cannot be found, so the load error message is shown
        // instead.
        View rootView = getView();
        if (rootView == null) {
            Log.d("IzneoPlayerFragment", "0 Error loading epub: " + mBookAlbum.isValid());
            showMessage(getString(R.string.izneo_player_error_message_load_epub));
            return;
        }

        // Detaches the adapter from the pager in use so that, after a scroll direction switch, the
        // old pager no longer holds pages.
        if (mPager != null) {
            mPager.setAdapter(null);
        }

        // Re-reads the preference because it may have changed since setupViews.
        if (mPreferencesManager.getScrollDirection() == ScrollDirection.VERTICAL) {
            mPager = (ViewPagerInterface) getView().findViewById(R.id.izneo_player_pager_vertical);
        } else {
            mPager = (ViewPagerInterface) getView().findViewById(R.id.izneo_player_pager);
        }

        // Runs only after the reviews request succeeded and mPagerAdapter was replaced by a new
        // instance.
        setupPagerListener(() -> {
            // The mode is set before the adapter is attached, so the first item count already
            // matches the current mode.
            mPagerAdapter.setPageMode(mPageMode);

            // Keeps one item on each side of the current one built.
            mPager.setOffscreenPageLimit(1);

            mPager.setAdapter(mPagerAdapter);

            // A stored mCurrentPage wins; otherwise right-to-left albums open on the last item,
            // which holds their first page, and left-to-right albums stay on item 0.
            if (mCurrentPage != null) {
                mPager.setCurrentItem(mCurrentPage, false);
            } else if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
                mPager.setCurrentItem(mPagerAdapter.getCount() - 1, false);
            }

            // Listeners are attached after the adapter, so their callbacks can use mPagerAdapter.
            setupPagerContainerListener();
            setupPagerChangeListener();
            showPageNumber();
            showPageProgress();
            showPager();

            // Albums with panel data always switch into EASYCOMICS mode after the pager is shown,
            // including on a rebuild from onApplySettings.
            if (mBookAlbum.isEasyComicsAvailable() && mPageMode != PageMode.EASYCOMICS){
                changePageMode(PageMode.EASYCOMICS);
            }
        });
    }

    /**
     * Hides the soft keyboard only when a view has focus, using that view's window token.
     */
    private void hideKeyboard(){
        if (getContext() != null && getActivity() != null
                && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Loads reviews for the album and, on success, builds the pager adapter with the reviews and
     * the click callbacks before running onSuccess.
     */
    private void setupPagerListener(Runnable onSuccess) {

        // The request is asynchronous; until it returns, mPagerAdapter keeps its previous value,
        // which is null on first load.
        ReviewDataSource.INSTANCE.getReviews(mBookAlbum.getId(), new BookDatasource.BookApiCallback() {
            @Override
            public void onRequestCompleted(BookApiReply data) {
                Log.d("IzneoPlayerFlow", "setupPagerListener onRequestCompleted " + data.obtainData());
                // The reply data is cast to a raw Pair and passed to the adapter together with the
                // user fields read in onCreate.
                mPagerAdapter = new DefaultEpubPagerAdapter(getActivity(), IzneoDefaultPlayerFragment.this, mBookAlbum,
                        (Pair) data.obtainData(), userName, isSuperReader, userId, version, new DefaultEpubPagerAdapterListener() {

                    // previousPage moves to the lower pager item, the one on the left; in
                    // right-to-left albums that is the next page in reading order.
                    @Override
                    public void onPageLeftSideClick() {
                        previousPage();

                        // Zoom is blocked after each tap turn only for albums without panel data
                        // when the preference asks for it.
                        if (!mBookAlbum.isEasyComicsAvailable() && mPreferencesManager.getBlockZoom()) {
                            mPagerAdapter.blockZoom();
                        }
                        hideKeyboard();
                    }

                    // Toggles both toolbars, using the top toolbar's visibility as the current
                    // state.
                    @Override
                    public void onPageCenterClicked() {
                        if (mToolbar.getVisibility() == View.VISIBLE) {
                            hideToolbars();
                        } else {
                            showToolbars();
                        }
                    }

                    // nextPage moves to the higher pager item, the one on the right.
                    @Override
                    public void onPageRightSideClick() {
                        nextPage();

                        if (!mBookAlbum.isEasyComicsAvailable() && mPreferencesManager.getBlockZoom()) {
                            mPagerAdapter.blockZoom();
                        }
                    }

                    // Double tap switches between panel mode and page modes; outside EASYCOMICS it
                    // finds the panel under the tap, switches to EASYCOMICS and jumps to that
                    // panel. x and y are treated as fractions of the image.
                    @Override
                    public void onDoubleClickOnImage(float x, float y) {
                        // Right-to-left and left-to-right albums number their pages differently,
                        // so each has its own branch.
                        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
                            if (mPageMode == PageMode.EASYCOMICS) {
                                changePageMode(PageMode.SINGLE);
                            } else {

                                int currentPage;
                                int panel;
                                // In DOUBLE mode the tap is resolved to one page of the spread and
                                // x is rescaled to that page: x 0.25 becomes 0.5 on the left page,
                                // x 0.75 becomes 0.5 on the right page.
                                if (mPageMode == PageMode.DOUBLE) {
                                    if (x < 0.5) {
                                        // Right-to-left spreads put the higher page on the left:
                                        // with 10 items and item 7, the left page is (10 minus 7)
                                        // times 2, which is 6.
                                        currentPage = ((mPagerAdapter.getCount() - mPager.getCurrentItem())) * 2;

                                        panel = mBookAlbum.getPanelPosition(currentPage, x / 0.5f, y, mBookAlbum.getReadingDirection());
                                    } else {
                                        // The right page is one lower; with the same numbers it is
                                        // 5.
                                        currentPage = ((mPagerAdapter.getCount() - mPager.getCurrentItem())) * 2 - 1;

                                        panel = mBookAlbum.getPanelPosition(currentPage, (x - 0.5f) / 0.5f, y, mBookAlbum.getReadingDirection());
                                    }
                                } else {
                                    // Single right-to-left pages are reversed: with 22 items, item
                                    // 21 gives page 1.
                                    currentPage = mPagerAdapter.getCount() - mPager.getCurrentItem();

                                    panel = mBookAlbum.getPanelPosition(currentPage, x, y, mBookAlbum.getReadingDirection());
                                }

                                // The mode switch rebuilds the pager items, so the jump to the
                                // panel must come after it.
                                changePageMode(PageMode.EASYCOMICS);

                                mPager.setCurrentItem(panel, false);
                            }
                        } else {
                            if (mPageMode == PageMode.EASYCOMICS) {
                                changePageMode(PageMode.SINGLE);
                            } else {

                                int currentPage;
                                int panel;
                                // Left-to-right spreads hold pages 2i-1 and 2i: spread 3 gives
                                // page 5 on the left and 6 on the right.
                                if (mPageMode == PageMode.DOUBLE) {
                                    if (x < 0.5) {
                                        currentPage = (mPager.getCurrentItem() * 2) - 1;

                                        panel = mBookAlbum.getPanelPosition(currentPage, x / 0.5f, y, mBookAlbum.getReadingDirection());
                                    } else {
                                        currentPage = mPager.getCurrentItem() * 2;

                                        panel = mBookAlbum.getPanelPosition(currentPage, (x - 0.5f) / 0.5f, y, mBookAlbum.getReadingDirection());
                                    }
                                } else {
                                    // In SINGLE mode the pager item is the page index.
                                    currentPage = mPager.getCurrentItem();

                                    panel = mBookAlbum.getPanelPosition(currentPage, x, y, mBookAlbum.getReadingDirection());
                                }

                                // When the panel before the returned position is not on the tapped
                                // page, the tap is ignored and the mode stays as it is.
                                if (currentPage != mBookAlbum.getPanelForPosition(panel - 1).getPage()) {
                                    return;
                                }

                                changePageMode(PageMode.EASYCOMICS);

                                // The left-to-right jump uses the position one below the value
                                // returned by getPanelPosition, while the right-to-left branch
                                // uses it unchanged.
                                mPager.setCurrentItem(panel - 1, false);
                            }
                        }
                    }

                    // Purchase, read-next and subscription actions are forwarded to the host when
                    // a listener is present; subscribe and report open popups instead.
                    @Override
                    public void onBuyClicked(String ean) {
                        if (getListener() != null) {
                            getListener().onIzneoPlayerBuy(ean);
                        }
                    }

                    @Override
                    public void onReadClicked(CTAAlbum cta) {
                        if (getListener() != null) {
                            // The read-next call passes the call-to-action album's identifiers and
                            // titles with a false flag.
                            getListener().onIzneoPlayerReadNext(cta.getId(), cta.getEan(), cta.getTitle(), cta.getSerie_name(), false);
                        }
                    }

                    @Override
                    public void onSubscribeClicked(SubscriptionOffer subscriptionOffer) {
                        IzneoDefaultPlayerFragment.this.showChildFragment(SubscribePopupFragment
                                .newInstance(subscriptionOffer.getId(), subscriptionOffer.getName(), subscriptionOffer.getPriceHTML(), subscriptionOffer.getFreePeriod()));
                    }

                    @Override
                    public void onReportClicked() {
                        IzneoDefaultPlayerFragment.this.showChildFragment(new PopupReportFragment(mBookAlbum));
                    }
                });
                // Called only after mPagerAdapter was assigned, so the runnable can use it right
                // away.
                onSuccess.run();
            }

            @Override
            public void onNetworkError(String message) {
                onError(message);
            }

            // Network errors land here too through onNetworkError; the detail message is not
            // shown, only the generic load error.
            @Override
            public void onError(String errorMessage) {
                // The reply may arrive after the fragment was detached, and getString needs an
                // attached context.
                if (isAdded()) {
                    showMessage(getString(R.string.izneo_player_error_message_load_epub));
                }
            }
        });
    }

    /**
     * Every swipe direction reported by the pager container counts toward the scroll direction
     * indicator.
     */
    private void setupPagerContainerListener() {
        mPagerContainer.setOnSwipeListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeRight() {

                showScrollDirectionIndicator();
            }

            @Override
            public void onSwipeLeft() {

                showScrollDirectionIndicator();
            }

            @Override
            public void onSwipeTop() {

                showScrollDirectionIndicator();
            }

            @Override
            public void onSwipeBottom() {

                showScrollDirectionIndicator();
            }
        });
    }

    /**
     * Registers a page change listener that drives reading-direction hints, tracking, thumbnail
     * selection, page number, progress and the rating popup.
     */
    private void setupPagerChangeListener() {

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            // Position plus offset from the previous onPageScrolled call, used to tell which way
            // the pages move.
            float lastPositionAndOffsetSum = 0;
            // True when the last scroll moved toward a higher pager item.
            boolean rightToLeftOrBottomToTop = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Ignored when a newer listener has been registered by a later setupPager call.
                if (this != mPageChangeListener) return;
                float positionAndOffsetSum = position + positionOffset;

                // An unchanged sum means the scroll did not move the pages; on the first page of a
                // right-to-left album that prompts the reading direction dialog once until the
                // lock is cleared.
                if (positionAndOffsetSum == lastPositionAndOffsetSum
                        && isOnFirstPage() && !mIsReadingDirectionPopUpLocked
                        && mOriginalReadingDirection == ReadingDirection.RIGHT_TO_LEFT) {

                    // Locked before showing so further scroll callbacks do not stack more dialogs;
                    // onApplySettings clears the lock one second after settings are applied.
                    mIsReadingDirectionPopUpLocked = true;

                    showChildFragment(DialogFragment.newInstance(
                            DIALOG_IDENTIFIER_PAGE_DIRECTION,
                            getString(R.string.izneo_player_dialog_title_reading_direction),
                            "",
                            getString(R.string.izneo_player_dialog_message_reading_direction),
                            -1,
                            false));
                } else {
                    // Example: moving from item 3 at offset 0.2 to 3.5 gives a larger sum, so the
                    // flag becomes true.
                    rightToLeftOrBottomToTop = positionAndOffsetSum > lastPositionAndOffsetSum;
                }

                // Updated on every call so the next comparison uses the latest scroll.
                lastPositionAndOffsetSum = positionAndOffsetSum;

            }

            // Runs after each settled page change to sync state with the new item.
            @Override
            public void onPageSelected(int position) {
                if (this != mPageChangeListener) return;

                // Reaching the last page is always reported to the listener, but it only counts
                // toward the rating popup while the adapter's isRefreshingItemsDisabled flag is
                // clear; changePageMode toggles that flag around its setPageMode call.
                if (isOnLastPage()) {

                    if (!mPagerAdapter.isRefreshingItemsDisabled) {
                        mLastScreenReached = true;
                    }

                    if (getListener() != null) {
                        getListener().onIzneoPlayerLastPageReached();
                    }
                }

                // The tracked direction is reversed in EASYCOMICS mode: moving to a higher item
                // counts as backward there and as forward in page modes.
                if (mPageMode == PageMode.EASYCOMICS) {
                    getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(),
                            rightToLeftOrBottomToTop ? Tracking.Command.SWIPE_BACKWARD : Tracking.Command.SWIPE_FOREWARD));
                } else {
                    getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(),
                            rightToLeftOrBottomToTop ? Tracking.Command.SWIPE_FOREWARD : Tracking.Command.SWIPE_BACKWARD));
                }

                // Converts the pager position to a thumbnail index while the strip is open; it is
                // skipped when closed because mThumbnailsAdapter is null then.
                if (mThumbnailsAdapter != null) {
                    if (mPageMode == PageMode.EASYCOMICS) {
                        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
                            // The last two right-to-left items map to the last pages: with 20
                            // pages and 102 items, item 101 gives thumbnail 19 and item 100 gives
                            // 18.
                            if (position >= mPagerAdapter.getCount() - 2) {
                                position = mBookAlbum.getPages().size() - ((mPagerAdapter.getCount() - position));
                            } else if (mBookAlbum.shouldDisplayBuyPage() && mPager.getCurrentItem() == 0) {
                                position = 0;
                            } else {
                                // Other right-to-left items are mirrored to a panel, count minus
                                // position minus 3, whose page is then reversed.
                                BookEasycomicsBox bookEasycomicsBox = mBookAlbum.getPanelForPosition(mPagerAdapter.getCount() - position - 2 - 1);
                                if (bookEasycomicsBox != null) {
                                    // Example: with 20 pages a panel on page 5 gives thumbnail 20
                                    // minus 5 minus 2, which is 13.
                                    position = mBookAlbum.getPages().size() - bookEasycomicsBox.getPage() - 2;
                                } else {
                                    position = 0;
                                }
                            }
                        } else {
                            // Left-to-right panel positions are offset by two leading items, so
                            // the panel at position minus 2 gives the page; without a panel the
                            // position is kept.
                            BookEasycomicsBox bookEasycomicsBox = mBookAlbum.getPanelForPosition(position - 2);
                            if (bookEasycomicsBox != null) {
                                position = bookEasycomicsBox.getPage();
                            }
                            // On the buy screen at the end, the thumbnail shown is the page count
                            // minus 2.
                            if(mBookAlbum.shouldDisplayBuyPage() && isOnLastPage()) {
                                position = mBookAlbum.getPageCount(PageMode.SINGLE) - 2;
                            }
                        }

                        mThumbnailsAdapter.setSelectedPosition(position);
                        mThumbNailsView.scrollToPosition(position);
                    } else {
                        // In page modes the buy page shifts thumbnails by one: right-to-left for
                        // any item above 0, left-to-right on the last item, for example item 20 of
                        // 21 selects thumbnail 19.
                        if ((mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT && mBookAlbum.shouldDisplayBuyPage() && position > 0) ||
                                (mBookAlbum.shouldDisplayBuyPage() && position == (mBookAlbum.getPageCount(mPageMode) - 1))) {
                            position--;
                        }
                        mThumbNailsView.scrollToPosition(position);
                        mThumbnailsAdapter.setSelectedPosition(position);
                    }
                }

                showPageNumber();
                showPageProgress();

                // A real page change took place, so earlier swipes no longer count toward the
                // scroll direction hint.
                mWrongScrollDirectionCount = 0;
            }

            // Every scroll state change may show the rating popup and reapply the zoom block for
            // albums without panel data.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (this != mPageChangeListener) return;
                // This covers swipes; tap turns check the popup in previousPage and nextPage.
                showRatingPopUpIfNeeded();
                if (!mBookAlbum.isEasyComicsAvailable() && mPreferencesManager.getBlockZoom()) {
                    mPagerAdapter.blockZoom();
                }
            }
        };

        // Stored before registering, so the first callbacks already pass the identity check.
        mPageChangeListener = pageChangeListener;
        mPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Wires the four bottom-bar buttons; called once per view creation from onViewCreated.
     */
    private void setupViewListeners() {
        setupActionPageModeListener();
        setupActionEasyComicsListener();
        setupActionThumbnailsListener();
        setupActionSettingsListener();
    }

    /**
     * Toggles between SINGLE and DOUBLE; from EASYCOMICS it returns to SINGLE. The DOUBLE_PAGE
     * command is tracked on every press whatever the result.
     */
    private void setupActionPageModeListener() {
        mActionPageMode.setOnClickListener(v -> {
            getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.DOUBLE_PAGE));

            // Cancels the pending automatic toolbar hide so the bottom bar stays up after the tap.
            if (mToolbarDelayedHideHandler != null) {
                mToolbarDelayedHideHandler.removeCallbacksAndMessages(null);
            }

            // Example: SINGLE becomes DOUBLE, DOUBLE becomes SINGLE, EASYCOMICS becomes SINGLE.
            PageMode pageMode = mPageMode != PageMode.DOUBLE && mPageMode != PageMode.EASYCOMICS ? PageMode.DOUBLE : PageMode.SINGLE;

            changePageMode(pageMode);
            showPageNumber();
            showPageProgress();
        });
    }

    /**
     * Toggles EASYCOMICS on and off, tracking the press and then whether the mode was activated or
     * deactivated.
     */
    private void setupActionEasyComicsListener() {
        mActionEasyComics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.EAZYCOMICS));

                if (mToolbarDelayedHideHandler != null) {
                    mToolbarDelayedHideHandler.removeCallbacksAndMessages(null);
                }

                // Leaving EASYCOMICS always goes to SINGLE, not to the mode used before.
                if (mPageMode != PageMode.EASYCOMICS) {
                    changePageMode(PageMode.EASYCOMICS);
                    getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.EAZYCOMICS_ACTIVATED));
                } else {
                    changePageMode(PageMode.SINGLE);
                    getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.EAZYCOMICS_DEACTIVATED));
                }

                showPageNumber();
                showPageProgress();
            }
        });
    }

    /**
     * Opens or closes the thumbnail strip; opening builds a new adapter around the current page,
     * closing drops it so page changes stop syncing thumbnails.
     */
    private void setupActionThumbnailsListener() {
        mActionThumbnails.setOnClickListener(v -> {
            getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.THUMBNAIL));
            if (mToolbarDelayedHideHandler != null) {
                mToolbarDelayedHideHandler.removeCallbacksAndMessages(null);
            }

            // The strip's visibility is the open state; hideToolbars also sets it to GONE, so the
            // next press rebuilds the adapter.
            if (mThumbNailsView.getVisibility() == View.GONE) {
                int currentPage = getCurrentThumbnailsPage();
                // The tap callback converts a thumbnail index to a pager item for the current mode
                // and direction.
                mThumbnailsAdapter = new ThumbnailsAdapter(mBookAlbum, mPageMode, currentPage, index -> {
                    if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {

                        // When shown, the buy page occupies right-to-left pager item 0, so every
                        // target moves up by one.
                        int buyPageOffset = mBookAlbum.shouldDisplayBuyPage() ?  1 :  0;

                        if (mPageMode == PageMode.EASYCOMICS) {
                            int pageCount = mBookAlbum.getPages().size();
                            // The last two thumbnails map to the last pager items: with 20 pages
                            // and 100 panels, index 19 gives 100 plus 2 minus 1, which is 101;
                            // other indexes use the first panel of the reversed page 20 minus
                            // index minus 2.
                            int position = index >= pageCount - 2 ? mBookAlbum.getNumberOfPanels() + 2 - (pageCount - index) : mBookAlbum.getFirstPanelPosition(pageCount - index - 2, mBookAlbum.getReadingDirection());

                            mPager.setCurrentItem(position + buyPageOffset, false);
                            mThumbnailsAdapter.setSelectedPosition(index);
                        } else {
                            mPager.setCurrentItem(index + buyPageOffset, false);
                            mThumbnailsAdapter.setSelectedPosition(index);
                        }
                    } else {
                        if (mPageMode == PageMode.EASYCOMICS) {
                            // The first two thumbnails map to items 0 and 1; from index 2 the
                            // target is that page's first panel position plus the two leading
                            // items.
                            int position = index >= 2 ? mBookAlbum.getFirstPanelPosition(index, mBookAlbum.getReadingDirection()) + 2 : index;
                            mPager.setCurrentItem(position, false);
                            mThumbnailsAdapter.setSelectedPosition(index);
                        } else {
                            mPager.setCurrentItem(index, false);
                            mThumbnailsAdapter.setSelectedPosition(index);
                        }
                    }
                    // After each jump the album is reloaded and the current item's image source is
                    // replaced with the reloaded page's src; the page index is read again when the
                    // reload completes.
                    BookManager.INSTANCE.reloadAlbum(getContext(), album -> {
                        Log.d("UrlFlow", "Reload album from thumbnail click");
                        mPagerAdapter.updateItem(getCurrentThumbnailsPage(), album.getPages().get(getCurrentThumbnailsPage()).getSrc());
                        return null;
                    });
                });
                // A horizontal list scrolled to the current page before it becomes visible.
                mThumbNailsView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                mThumbNailsView.setItemAnimator(new DefaultItemAnimator());
                mThumbNailsView.setAdapter(mThumbnailsAdapter);
                mThumbNailsView.scrollToPosition(currentPage);
                mThumbNailsView.setVisibility(View.VISIBLE);
                mActionThumbnailsImage.setImageResource(R.drawable.icon_thumbnails_selected);
            } else {
                // Dropping the adapter makes onPageSelected and changePageMode skip thumbnail
                // syncing.
                mThumbnailsAdapter = null;
                mThumbNailsView.setAdapter(null);
                mThumbNailsView.setVisibility(View.GONE);
                mActionThumbnailsImage.setImageResource(R.drawable.icon_thumbnails);
            }
        });
    }

    /**
     * Opens the settings popup; applied settings return through onApplySettings.
     */
    private void setupActionSettingsListener() {
        mActionSettings.setOnClickListener(v -> {
            getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.SETTINGS));

            if (mToolbarDelayedHideHandler != null) {
                mToolbarDelayedHideHandler.removeCallbacksAndMessages(null);
            }

            // SettingsFragment is told whether the album has panel data.
            showChildFragment(SettingsFragment.newInstance(mBookAlbum.isEasyComicsAvailable()));
        });
    }

    @Override
    protected void showToolbars() {
        super.showToolbars();

        mBottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the toolbars also closes the thumbnail strip, but mThumbnailsAdapter is kept until
     * the strip is opened again.
     */
    @Override
    protected void hideToolbars() {
        super.hideToolbars();

        mThumbNailsView.setVisibility(View.GONE);
        mBottomBar.setVisibility(View.GONE);
    }

    /**
     * Progress, message and pager are mutually exclusive: each of these three methods shows one
     * and hides the other two.
     */
    private void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
        mTextMessage.setVisibility(View.GONE);
        mPager.setVisibility(View.GONE);
    }

    @Override
    protected void showMessage(String message) {
        mTextMessage.setText(message);
        mProgress.setVisibility(View.GONE);
        mTextMessage.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.GONE);
    }

    @Override
    protected void showPager() {
        mProgress.setVisibility(View.GONE);
        mTextMessage.setVisibility(View.GONE);
        mPager.setVisibility(View.VISIBLE);
    }

    /**
     * The page-mode button exists only in landscape, the EASYCOMICS button only for albums with
     * panel data, and the gap only when both are visible.
     */
    private void showBottomBarLeftActions() {
        mActionPageMode.setVisibility(isOrientationLandscape() ? View.VISIBLE : View.GONE);
        mActionEasyComics.setVisibility(mBookAlbum != null && mBookAlbum.isEasyComicsAvailable() ? View.VISIBLE : View.GONE);
        mBottomBarLeftGap.setVisibility(mActionPageMode.getVisibility() == View.VISIBLE && mActionEasyComics.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the pager to position with the transition effect and duration from the preferences,
     * blocking touches until the default transformer and a 250 ms scroller are restored.
     */
    private void changePage(int position) {
        int delay = 0;

        // The interceptor stays visible until the delayed reset runs, so touches cannot start
        // another turn mid-transition.
        mTouchInterceptor.setVisibility(View.VISIBLE);

        PageTransition effect = mPreferencesManager.getTransitionEffect();
        int duration = mPreferencesManager.getTransitionDuration();

        // Without an effect the jump is instant and delay stays 0, so the reset runs on the next
        // pass of the handler.
        if (effect == PageTransition.NONE) {
            mPager.setCurrentItem(position, false);
        } else {
            // The scroller length is set before the animated jump so the pages move for exactly
            // the configured duration.
            setPagerScroller(duration);

            // Scroll direction
            if (mPreferencesManager.getScrollDirection() == ScrollDirection.VERTICAL) {
                mPager.setPageTransformer(false, effect == PageTransition.FADE ? new FadeVerticalPageTransformer() : new DefaultVerticalPageTransformer());
            } else {
                mPager.setPageTransformer(false, effect == PageTransition.FADE ? new FadeHorizontalPageTransformer() : new DefaultHorizontalPageTransformer());
            }

            // The reset below waits the same duration, so it runs once the animation has finished.
            mPager.setCurrentItem(position, true);

            delay = duration;
        }

        // A quick second tap cancels the earlier reset so only the latest transition's reset runs.
        mPagerTransformerHandler.removeCallbacksAndMessages(null);
        mPagerTransformerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset is skipped when the activity is finishing or the fragment is no longer
                // added or visible.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded() && isVisible()) {
                    mPager.setPageTransformer(false, mPreferencesManager.getScrollDirection() == ScrollDirection.VERTICAL ? new DefaultVerticalPageTransformer() : new DefaultHorizontalPageTransformer());
                    // 250 ms is used as the normal scroll length for swipes after a transition.
                    setPagerScroller(250);

                    mTouchInterceptor.setVisibility(View.GONE);
                }
            }
        }, delay);
    }

    /**
     * Replaces ViewPager's private mScroller field through reflection with a FixedSpeedScroller of
     * the given duration and a decelerating curve.
     */
    private void setPagerScroller(int duration) {
        try {
            // The field is looked up by name on ViewPager; if it is missing or cannot be set, the
            // catch keeps the pager's own scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getActivity(), new DecelerateInterpolator());
            scroller.setDuration(duration);
            // When mPager is not a ViewPager instance, set throws IllegalArgumentException, which
            // is caught as well.
            mScroller.set(mPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // Field access error, ignore: use default behaviour
        }

    }

    /**
     * Switches the page mode and keeps the reader on the same content; it does nothing before the
     * reviews request has built the adapter.
     */
    private void changePageMode(PageMode pageMode) {

        if (mPagerAdapter == null) {
            return;
        }
        // Computed before mPageMode changes, because the helpers read mPageMode as the mode being
        // left and pageMode as the target.
        int currentPage = mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT ? getCurrentPageRightToLeft(pageMode) : getCurrentPageLeftToRight(pageMode);

        mPageMode = pageMode;

        // Tracks the new mode together with the orientation.
        getListener().onIzneoPlayerTracking(Tracking.zoom(mBookAlbum.getId(), mPageMode, isOrientationLandscape()));

        // EASYCOMICS always uses a white background; the other modes use the preference.
        setupBackgroundColor(mPageMode == PageMode.EASYCOMICS ? BackgroundColor.WHITE : mPreferencesManager.getBackgroundColor());

        mImagePageMode.setImageResource(
                mPageMode == PageMode.DOUBLE ?
                        R.drawable.icon_page_double :
                        R.drawable.icon_page_single
        );

        // The flag stays set while the adapter switches mode, so onPageSelected and
        // showRatingPopUpIfNeeded do not count that rebuild.
        mPagerAdapter.disableRefreshingItems(true);
        mPagerAdapter.setPageMode(mPageMode, true);
        mPagerAdapter.disableRefreshingItems(false);
        // Set after the adapter switched mode, so the index refers to the new item count.
        mPager.setCurrentItem(currentPage, false);
        // Zoom from the previous mode does not carry over to the new items.
        mPagerAdapter.resetZoom();

        if (mThumbnailsAdapter != null) {
            // Thumbnails only have SINGLE and DOUBLE layouts; EASYCOMICS shows single-page
            // thumbnails.
            mThumbnailsAdapter.setPageMode(mPageMode == PageMode.DOUBLE ? PageMode.DOUBLE : PageMode.SINGLE);
            int currentThumbnailsPage = getCurrentThumbnailsPage();

            mThumbnailsAdapter.setSelectedPosition(currentThumbnailsPage);
            mThumbNailsView.scrollToPosition(currentThumbnailsPage);
        }
    }

    /**
     * Maps the pager item in mPageMode to an index in targetPageMode. A double spread i holds
     * pages 2i-1 and 2i, so double to single gives 2i-1 (spread 3 gives page 5). Single to double
     * rounds up: page 5 gives spread 3, page 4 gives spread 2. From EASYCOMICS the page of the
     * current panel is returned, whatever the target.
     */
    private int getCurrentPageLeftToRight(PageMode targetPageMode) {
        int currentPage;

        if (mPageMode == PageMode.EASYCOMICS) {
            // On the buy screen the full page count is returned, one past the last page index.
            if (mBookAlbum.shouldDisplayBuyPage() && isOnLastPage()) {
                currentPage = mBookAlbum.getPageCount(PageMode.SINGLE);
            } else {
                currentPage = mBookAlbum.getPanelForPosition(mPager.getCurrentItem()).getPage();
            }
        } else if (mPageMode == PageMode.DOUBLE) {
            if (targetPageMode == PageMode.EASYCOMICS) {
                // Spread 0 holds the cover alone, so it maps to item 0 in panel mode.
                if (mPager.getCurrentItem() == 0) {
                    currentPage = 0;
                } else {
                    // Uses the first panel of the spread's left page, 2i-1.
                    currentPage = mBookAlbum.getFirstPanelPosition((mPager.getCurrentItem() * 2) - 1, mBookAlbum.getReadingDirection());
                }
            } else {
                currentPage = (mPager.getCurrentItem() * 2) - 1;
            }
        } else {
            if (targetPageMode == PageMode.EASYCOMICS) {
                currentPage = mBookAlbum.getFirstPanelPosition(mPager.getCurrentItem(), mBookAlbum.getReadingDirection());
            } else if (targetPageMode == PageMode.DOUBLE) {
                // Example: item 5 gives 5 / 2 = 2, plus 1 for the odd item, so spread 3.
                currentPage = mPager.getCurrentItem() / 2;

                if ((mPager.getCurrentItem() % 2 != 0)) {
                    currentPage += 1;
                }

            } else {
                currentPage = mPager.getCurrentItem();
            }
        }

        return currentPage;
    }

    /**
     * Right-to-left counterpart of getCurrentPageLeftToRight, working on reversed pager items;
     * SINGLE to SINGLE returns the pager item unchanged.
     */
    private int getCurrentPageRightToLeft(PageMode targetPageMode) {
        int currentPage = mPager.getCurrentItem();

        // From panel mode the result is a reversed page index whatever the target mode.
        if (mPageMode == PageMode.EASYCOMICS) {
            // The last two items map to the last pages: with 20 pages and 102 items, item 101
            // gives 19.
            if (currentPage >= mPagerAdapter.getCount() - 2) {
                currentPage = mBookAlbum.getPages().size() - ((mPagerAdapter.getCount() - currentPage));
            } else {
                // Other items are mirrored to a panel, and its page is reversed: a panel on page 5
                // of 20 gives 13.
                BookEasycomicsBox bookEasycomicsBox = mBookAlbum.getPanelForPosition(mPagerAdapter.getCount() - mPager.getCurrentItem() - 2);
                if (bookEasycomicsBox == null) {
                    currentPage = 0;
                } else {
                    currentPage = mBookAlbum.getPages().size() - bookEasycomicsBox.getPage() - 2;
                }
            }
            // When the buy page is shown it sits at item 0, so every other item maps one higher.
            if(mBookAlbum.shouldDisplayBuyPage() && mPager.getCurrentItem() > 0){
                currentPage++;
            }
        } else if (mPageMode == PageMode.DOUBLE) {
            if (targetPageMode == PageMode.EASYCOMICS) {
                // The last item holds the first spread, which maps to the last panel item, number
                // of panels plus 1.
                if (currentPage == mPagerAdapter.getCount() - 1) {
                    currentPage = mBookAlbum.getNumberOfPanels() + 2 - 1;
                } else {
                    // Example: with 10 items, item 7 gives page (10 minus 7) times 2 minus 1,
                    // which is 5, and the first panel of page 3 is used.
                    int currentDoublePage = (((mPagerAdapter.getCount() - currentPage)) * 2) - 1;
                    currentPage = mBookAlbum.getFirstPanelPosition(currentDoublePage - 2, mBookAlbum.getReadingDirection());
                }
            } else {
                // Spread i gives page 2i-1, as in the left-to-right mapping.
                currentPage = (currentPage * 2) - 1;
            }
        } else {
            if (targetPageMode == PageMode.EASYCOMICS) {
                // The last two items map to the last panel items: with 100 panels and 20 items,
                // item 19 gives 101 and item 18 gives 100.
                if (currentPage >= mPagerAdapter.getCount() - 2) {
                    currentPage = mBookAlbum.getNumberOfPanels() + 2 - ((mPagerAdapter.getCount() - mPager.getCurrentItem()));
                } else {
                    currentPage = mBookAlbum.getFirstPanelPosition(mPagerAdapter.getCount() - mPager.getCurrentItem() - 2, mBookAlbum.getReadingDirection());
                }
            } else if (targetPageMode == PageMode.DOUBLE) {
                // Example: item 4 gives 4 / 2 = 2, plus 1, so 3; item 5 also gives 3.
                currentPage = mPager.getCurrentItem() / 2;
                currentPage += 1;
            }
        }

        return currentPage;
    }

    /**
     * Converts the current pager item to a thumbnail index, using the same rules as onPageSelected
     * so the strip highlights the page being read.
     */
    private int getCurrentThumbnailsPage() {
        int currentPage = mPager.getCurrentItem();

        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            // Mirrors the panel position to a reversed page, as in getCurrentPageRightToLeft, but
            // without the buy page shift.
            if (mPageMode == PageMode.EASYCOMICS) {
                if (mPager.getCurrentItem() >= mPagerAdapter.getCount() - 2) {
                    currentPage = mBookAlbum.getPages().size() - ((mPagerAdapter.getCount() - mPager.getCurrentItem()));
                } else {
                    // Item 0 is the buy page when it is shown, and maps to thumbnail 0.
                    if (mBookAlbum.shouldDisplayBuyPage() && mPager.getCurrentItem() == 0){
                        currentPage = 0;
                    } else {
                        BookEasycomicsBox bookEasycomicsBox = mBookAlbum.getPanelForPosition(mPagerAdapter.getCount() - mPager.getCurrentItem() - 2);
                        if (bookEasycomicsBox == null) {
                            currentPage = 0;
                        } else {
                            currentPage = mBookAlbum.getPages().size() - bookEasycomicsBox.getPage() - 2;
                        }
                    }
                }
            } else if(mBookAlbum.shouldDisplayBuyPage() && currentPage > 0){
                // With the buy page at item 0, each other right-to-left item maps one lower.
                currentPage--;
            }
        } else {
            // From item 2 on, panels are read at position minus 2 to skip the leading items, and
            // the buy screen maps to the page count minus 2.
            if(mPageMode == PageMode.EASYCOMICS) {
                // The first two pager items map directly to thumbnails
                if(mPager.getCurrentItem() < 2) {
                    currentPage = mPager.getCurrentItem();
                } else {
                    if(mBookAlbum.shouldDisplayBuyPage() && isOnLastPage()){
                        currentPage = mBookAlbum.getPageCount(PageMode.SINGLE) - 2;
                    } else {
                        currentPage = mBookAlbum.getPanelForPosition(mPager.getCurrentItem() - 2).getPage();
                    }
                }
            } else if(mBookAlbum.shouldDisplayBuyPage() && isOnLastPage()){
                // The buy page is the last left-to-right item in page modes, so it selects the
                // thumbnail before it.
                currentPage--;
            }
        }

        return currentPage;
    }

    /**
     * Steps one item down unless already at item 0; the rating check only runs for right-to-left
     * albums, where this direction moves forward in the story.
     */
    private void previousPage() {
        int cp = mPager.getCurrentItem();

        if (cp > 0) {
            changePage(cp - 1);
        }

        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            showRatingPopUpIfNeeded();
        }
    }

    /**
     * Steps one item up unless already on the last item; the rating check only runs for
     * left-to-right albums.
     */
    private void nextPage() {
        int cp = mPager.getCurrentItem();

        // Relies on mPagerAdapter being set, which holds because only the adapter's own tap
        // callbacks call this.
        if (cp < mPagerAdapter.getCount() - 1) {
            changePage(cp + 1);
        }

        if (mBookAlbum.getReadingDirection() != ReadingDirection.RIGHT_TO_LEFT) {
            showRatingPopUpIfNeeded();
        }
    }

    /**
     * Shows "page/total", with only the page part colored; the total is the album's page count
     * whatever the current mode.
     */
    private void showPageNumber() {
        // Also called from the asynchronous pager setup, when the fragment may no longer be
        // attached and requireContext would throw.
        if (isAdded()){
            Resources res = requireContext().getResources();
            int max = mBookAlbum.getPages().size();
            // The album formats the label from the pager item and mode, so a spread can show a
            // combined label.
            String page = mBookAlbum.getPageNumber(mPager.getCurrentItem(), mPageMode, false);
            Spannable spannable = new SpannableString(page + "/" + max);
            // The span covers the page label only, from 0 to its length, leaving the slash and
            // total in the default color.
            spannable.setSpan(new ForegroundColorSpan(res.getColor(R.color.text_black)),0, page.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextPageNumber.setText(spannable);
        }
    }

    /**
     * Sets the progress bar from the share of pager items reached; right-to-left albums invert it
     * because reading moves toward item 0.
     */
    private void showPageProgress() {
        // Example with a maximum of 100: item 9 of 40 gives 10 / 40 times 100, which is 25.
        int progress = (int) (((float) (mPager.getCurrentItem() + 1) / (float) (mPagerAdapter.getCount())) * mProgressPage.getMax());

        // inverted progression in RTL reading mode
        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            // Example: item 30 of 40 gives 77 after truncation, inverted to 23.
            progress = 100 - progress;
        }

        // One is added to the computed value, so 25 is set as 26.
        mProgressPage.setProgress(progress + 1);
    }

    /**
     * Shows the rating popup once, for purchased albums, after the last screen was reached.
     */
    private void showRatingPopUpIfNeeded() {

        // Skipped while the adapter is switching page mode.
        if (mPagerAdapter.isRefreshingItemsDisabled) return;

        // mRatingPopUpShown is saved in onSaveInstanceState, so the popup does not come back after
        // rotation.
        if (mConfig.getEpubState() == EpubState.PURCHASED && mLastScreenReached && !mRatingPopUpShown) {

            mRatingPopUpShown = true;

            showChildFragment(new RatingPopUpFragment());
        }
    }

    /**
     * Adds the popup into the player's fragment container and onto the back stack, so Back removes
     * it; commitAllowingStateLoss lets it run after state was saved, at the cost of losing the
     * transaction if the state is restored.
     */
    @Override
    protected void showChildFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().add(R.id.izneo_player_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Runs once the album is loaded: the bottom-bar buttons can now check for panel data, and the
     * background follows the current mode.
     */
    @Override
    protected void onEpubLoaded() {
        showBottomBarLeftActions();

        setupBackgroundColor(mPageMode == PageMode.EASYCOMICS ? BackgroundColor.WHITE : mPreferencesManager.getBackgroundColor());

    }

    /**
     * Moves the pager to the one-based bookmark from the configuration, reversing the conversion
     * done in onStop.
     */
    @Override
    protected void openBookmarkedPage() {
        int page;

        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            // Example: with 20 pages, bookmark 5 gives item 15.
            page = mBookAlbum.getPages().size() - mConfig.getBookmarkedPage();

            if (mPageMode == PageMode.EASYCOMICS) {
                // In panel mode the last two pages map to the last panel items, and other pages to
                // the first panel of the reversed page.
                if (page >= mBookAlbum.getPages().size() - 2) {
                    page = mBookAlbum.getNumberOfPanels() + 2 - ((mBookAlbum.getPages().size() - page));
                } else {
                    page = mBookAlbum.getFirstPanelPosition(mBookAlbum.getPages().size() - page - 2, mBookAlbum.getReadingDirection());
                }
            }
        } else {
            // Bookmarks are one-based, so bookmark 5 becomes item 4.
            page = mConfig.getBookmarkedPage() - 1;

            if (mPageMode == PageMode.EASYCOMICS) {
                // In left-to-right panel mode the bookmark's page index goes straight to
                // getFirstPanelPosition.
                page = mBookAlbum.getFirstPanelPosition(page, mBookAlbum.getReadingDirection());
            }
        }

        mPager.setCurrentItem(page, false);
    }

    /**
     * The first page is item 0 for left-to-right albums and the last item for right-to-left
     * albums.
     */
    private boolean isOnFirstPage() {

        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            return mPager.getCurrentItem() == mPagerAdapter.getCount() - 1;
        }

        return mPager.getCurrentItem() == 0;
    }

    /**
     * The last page is item 0 for right-to-left albums and the last item otherwise.
     */
    private boolean isOnLastPage() {

        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT) {
            return mPager.getCurrentItem() == 0;
        }

        // Without an adapter max is 0, so item 0 counts as the last page.
        int max = mPagerAdapter == null ? 0 : mPagerAdapter.getCount() - 1;

        return mPager.getCurrentItem() == max;
    }

    /**
     * Applies settings from SettingsFragment; a scroll direction change rebuilds the pager on the
     * matching view and mirrors the position when needed.
     */
    @Override
    public void onApplySettings(ScrollDirection originalScrollDirection) {

        getListener().onIzneoPlayerTracking(Tracking.command(mBookAlbum.getId(), Tracking.Command.SAVE_SETTINGS));

        // Locks the reading direction dialog while the pager is rebuilt; it is released one second
        // later below.
        mIsReadingDirectionPopUpLocked = true;

        // originalScrollDirection is the value before the user edited the settings, and the
        // preference already holds the new one.
        boolean isScrollDirectionChanging = originalScrollDirection != mPreferencesManager.getScrollDirection();

        if (isScrollDirectionChanging) {

            int currentPage = mPager.getCurrentItem();

            // Vertical scrolling reads right-to-left albums left to right; any other case restores
            // the album's original direction.
            if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT &&
                    mPreferencesManager.getScrollDirection() == ScrollDirection.VERTICAL) {
                mBookAlbum.setReadingDirection(ReadingDirection.LEFT_TO_RIGHT);
            } else {
                mBookAlbum.setReadingDirection(mOriginalReadingDirection);
            }

            boolean wasRightToLeft = mOriginalReadingDirection == ReadingDirection.RIGHT_TO_LEFT;

            // Originally right-to-left albums have their item mirrored: with 20 pages, item 15
            // becomes 20 minus 15 minus 1, which is 4.
            int pageIndex = wasRightToLeft && isScrollDirectionChanging ? mBookAlbum.getPages().size() - currentPage - 1 : currentPage;

            // setupPager finishes after an asynchronous request, and its runnable reads
            // mCurrentPage to position the new adapter.
            mCurrentPage = pageIndex;

            setupPager();

            mPager.setCurrentItem(pageIndex, false);

            if (mPagerAdapter != null) {
                mPagerAdapter.notifyDataSetChanged();
            }
        }

        setupBackgroundColor(mPageMode == PageMode.EASYCOMICS ? BackgroundColor.WHITE : mPreferencesManager.getBackgroundColor());

        // A new Handler on the calling thread clears the lock 1000 ms later, after the rebuild's
        // scroll callbacks have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsReadingDirectionPopUpLocked = false;
            }
        }, 1000);
    }

}
