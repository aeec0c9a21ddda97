/*
 * Base for the album reader screen: it restores reading state from the saved bundle, binds the
 * toolbar, loads the album and player config passed as fragment arguments, and hands paging,
 * messages and child fragments to subclasses. onCreate restores state first. onViewCreated then
 * installs the toolbar and calls loadEpub, so the views bound by setupViews must already be set.
 * Dialogs are shown as child fragments tagged with string identifiers, and onPopUpPositive routes
 * a positive answer by that identifier. Every popup callback closes the dialog by popping the
 * child back stack. Host events go through getListener, which checks the parent fragment, then the
 * grandparent, then the activity.
 */
package fr.torrolix.izneo.player.userinterface;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.cache.BookManager;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.manager.preferences.PreferencesManager;
import fr.torrolix.izneo.player.model.EpubState;
import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.model.Tracking;
import fr.torrolix.izneo.player.model.playerconfig.IzneoPlayerConfig;
import fr.torrolix.izneo.player.userinterface.help.HelpFragment;
import fr.torrolix.izneo.player.userinterface.help.HelpListener;
import fr.torrolix.izneo.player.userinterface.popup.DialogFragment;
import fr.torrolix.izneo.player.userinterface.popup.PopUpFragment;
import fr.torrolix.izneo.player.userinterface.popup.RatingListener;
import fr.torrolix.izneo.player.userinterface.popup.SubscribeListener;
import fr.torrolix.izneo.player.userinterface.settings.ScrollDirection;
import fr.torrolix.izneo.player.userinterface.view.GestureDetectorRelativeLayout;
import fr.torrolix.izneo.player.util.Font;
import fr.torrolix.izneo.player.util.Logger;

/**
 * Abstract Class IzneoPlayerBaseFragment.
 */


public abstract class IzneoPlayerBaseFragment extends Fragment
        implements RatingListener, HelpListener, SubscribeListener {

    /**
     * Identifiers passed to DialogFragment.newInstance and compared again in onPopUpPositive to
     * choose the action for a positive answer.
     */
    protected static final String DIALOG_IDENTIFIER_BOOKMARK = "BOOKMARK";
    protected static final String DIALOG_IDENTIFIER_BUY = "BUY";
    protected static final String DIALOG_IDENTIFIER_WISHLIST = "WISHLIST";
    protected static final String DIALOG_IDENTIFIER_WISHLIST_REMOVE = "WISHLIST_REMOVE";
    protected static final String DIALOG_IDENTIFIER_WEBTOON = "WEBTOON";
    protected static final String DIALOG_IDENTIFIER_PAGE_DIRECTION = "PAGE_DIRECTION";
    /**
     * Argument bundle keys. loadEpub needs both ARGUMENT_PLAYER_CONFIG and ARGUMENT_ALBUM, and
     * shows the load error message if either is missing.
     */
    protected static final String ARGUMENT_ALBUM = "BOOKALBUM";
    protected static final String ARGUMENT_PLAYER_CONFIG = "PLAYER_CONFIG";
    protected static final String ARGUMENT_USERCREDENTIALS = "USERCREDENTIALS";
    /**
     * Saved-state keys read in onCreate. Each is restored only when present, so an absent key
     * leaves the field at its default.
     */
    protected static final String STATE_IN_WISHLIST = "IN_WISHLIST";
    protected static final String STATE_LAST_PAGE = "LAST_PAGE";
    protected static final String STATE_PAGE_MODE = "PAGE_MODE";
    protected static final String STATE_RATING_POPUP = "RATING_POPUP";
    protected static final String STATE_BOOKMARK_POPUP = "BOOKMARK_POPUP";
    /**
     * Toolbars hide this many milliseconds after the most recent hideToolbarsDelayed call.
     */
    private static final int DELAY_HIDE_TOOLBARS_IN_MILLIS = 3000;
    protected IzneoPlayerConfig mConfig;
    protected BookAlbum mBookAlbum;
    /**
     * Keeps the album's direction as loaded. loadEpub may later rewrite mBookAlbum's direction
     * from right-to-left to left-to-right.
     */
    protected ReadingDirection mOriginalReadingDirection = ReadingDirection.LEFT_TO_RIGHT;
    protected PageMode mPageMode = PageMode.SINGLE;
    /**
     * Null until restored from STATE_LAST_PAGE.
     */
    protected Integer mCurrentPage;
    protected boolean mLastScreenReached;
    protected boolean mRatingPopUpShown;
    protected boolean mBookmarkPopUpShown;
    /**
     * Set when the reading-direction dialog is shown in loadEpub and cleared when that dialog gets
     * a positive answer.
     */
    protected boolean mIsReadingDirectionPopUpLocked;
    protected Toolbar mToolbar;
    protected TextView mToolbarSubtitle;
    protected TextView mToolbarTitle;
    protected PreferencesManager mPreferencesManager;
    /**
     * Null means not yet known. loadEpub copies the config value only while this is still null, so
     * a restored value or one set through setIsInWishlist takes precedence.
     */
    protected Boolean mIsInWishlist;
    /**
     * Replaced on each hideToolbarsDelayed call after its pending callbacks are cleared.
     */
    protected Handler mToolbarDelayedHideHandler;
    protected TextView mTextMessage;
    protected ProgressBar mProgressPage;
    protected GestureDetectorRelativeLayout mPagerContainer;
    protected ProgressBar mProgress;
    protected View mTouchInterceptor;
    protected View mBackground;
    /**
     * Null until onCreateOptionsMenu runs. setMenuItemVisibilities does nothing while it is null.
     */
    protected Menu mMenu;
    protected ImageView mScrollDirectionIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed later by onViewCreated and loadEpub for the first-start flag, scroll direction
        // and per-album popup flags.
        mPreferencesManager = PreferencesManager.newInstance(getContext());


        // Without this, onCreateOptionsMenu is never called and mMenu stays null.
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_IN_WISHLIST)) {
                mIsInWishlist = savedInstanceState.getBoolean(STATE_IN_WISHLIST);
            }

            if (savedInstanceState.containsKey(STATE_PAGE_MODE)) {
                // valueOf requires the stored string to match a PageMode constant name exactly.
                mPageMode = PageMode.valueOf(savedInstanceState.getString(STATE_PAGE_MODE));

                // Double page mode is kept only in landscape. For example, DOUBLE saved before
                // rotating to portrait comes back as SINGLE.
                if (mPageMode == PageMode.DOUBLE && !isOrientationLandscape()) {
                    mPageMode = PageMode.SINGLE;
                }

                // mBookAlbum is not set until loadEpub, so the album id for the zoom event is read
                // straight from the arguments.
                if (getArguments() != null && getArguments().containsKey(ARGUMENT_ALBUM)) {
                    BookAlbum bookAlbum = (BookAlbum) getArguments().getSerializable(ARGUMENT_ALBUM);

                    getListener().onIzneoPlayerTracking(Tracking.zoom(
                            bookAlbum.getId(),
                            mPageMode,
                            isOrientationLandscape()
                    ));
                }
            }

            if (savedInstanceState.containsKey(STATE_LAST_PAGE)) {
                mCurrentPage = savedInstanceState.getInt(STATE_LAST_PAGE);
            }

            if (savedInstanceState.containsKey(STATE_RATING_POPUP)) {
                mRatingPopUpShown = savedInstanceState.getBoolean(STATE_RATING_POPUP);
            }

            if (savedInstanceState.containsKey(STATE_BOOKMARK_POPUP)) {
                mBookmarkPopUpShown = savedInstanceState.getBoolean(STATE_BOOKMARK_POPUP);
            }
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This check runs only when a parent fragment exists, and it only logs. A missing listener
        // shows up later as a null from getListener.
        if (getParentFragment() != null
                && !(getParentFragment() instanceof IzneoPlayerListener)
                && !(getActivity() instanceof IzneoPlayerListener)) {
            Logger.error("Host Activity or Fragment should implement " + IzneoPlayerListener.class.toString() + "!");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar must be installed before loadEpub, which sets its title and schedules it to
        // hide.
        setupToolbar();

        loadEpub();

        // The flag is saved before the help is shown, so the help appears only on the first start.
        if (mPreferencesManager.getFirstStart()) {
            mPreferencesManager.saveFirstStart();
            showChildFragment(new HelpFragment());
        }
    }

    private void setupToolbar() {
        // Clears the activity title so only the custom title and subtitle views show text in the
        // toolbar.
        getActivity().setTitle("");

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        showToolbarBackButton();
    }

    /**
     * Subclasses call this with their inflated view. The toolbar and progress methods dereference
     * these fields, so it must run before onViewCreated.
     */
    protected void setupViews(View view) {
        mBackground = view.findViewById(R.id.izneo_player_background);
        mTouchInterceptor = view.findViewById(R.id.izneo_player_touch_interceptor);
        mTextMessage = view.findViewById(R.id.izneo_player_message);
        mProgress = view.findViewById(R.id.izneo_player_progress);
        mToolbar = view.findViewById(R.id.izneo_player_toolbar);
        mToolbarTitle = view.findViewById(R.id.izneo_player_toolbar_title);
        mToolbarSubtitle = view.findViewById(R.id.izneo_player_toolbar_subtitle);
        mProgressPage = view.findViewById(R.id.izneo_player_page_progress);
        mPagerContainer = view.findViewById(R.id.izneo_player_pager_container);
        mScrollDirectionIndicator = view.findViewById(R.id.izneo_player_scroll_direction_indicator);

        Font.boldCondensed(mToolbarTitle);
        Font.lightCondensed(mToolbarSubtitle);
        Font.light(mTextMessage);
    }

    public void setIsInWishlist(boolean isInWishlist) {
        mIsInWishlist = isInWishlist;
    }

    /**
     * Returns false while detached from an activity, which onCreate then treats as portrait.
     */
    protected boolean isOrientationLandscape() {
        if (getActivity() == null) {
            return false;
        }

        return getActivity().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Starts loading the IzneoPlayer
     */
    protected void loadEpub() {
        // Both the config and the album are required. Otherwise control goes to the outer else
        // branch, which logs and shows the error message.
        if (getArguments() != null &&
                getArguments().containsKey(ARGUMENT_PLAYER_CONFIG) &&
                getArguments().containsKey(ARGUMENT_ALBUM)) {
            mConfig = (IzneoPlayerConfig) getArguments().getSerializable(ARGUMENT_PLAYER_CONFIG);

            mBookAlbum = (BookAlbum) getArguments().getSerializable(ARGUMENT_ALBUM);

            // A null config or an empty epub path also leads to the error message, through the
            // inner else branch.
            if (mConfig != null && !TextUtils.isEmpty(mConfig.getEpubPath())) {

                // Track album inforamtion
                getListener().onIzneoPlayerTracking(Tracking.epubId(mBookAlbum.getId()));

                // Get wishlist state
                if (mIsInWishlist == null) {
                    mIsInWishlist = mConfig.isInWishlist();
                }

                // Set reading direction
                mOriginalReadingDirection = mBookAlbum.getReadingDirection();
                // When vertical scrolling is preferred, right-to-left albums are read left to
                // right. The albumType event below then reports the adjusted direction, while
                // mOriginalReadingDirection keeps the loaded one.
                if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT
                        && mPreferencesManager.getScrollDirection() == ScrollDirection.VERTICAL) {
                    mBookAlbum.setReadingDirection(ReadingDirection.LEFT_TO_RIGHT);
                }

                getListener().onIzneoPlayerTracking(Tracking.albumType(
                        mBookAlbum.getId(),
                        mBookAlbum.getReadingDirection(),
                        mBookAlbum.isEasyComicsAvailable()
                ));

                // A null or empty title leaves the title views untouched. See setToolbarTitle.
                setToolbarTitle(mBookAlbum.getTitle(), mBookAlbum.getChapter());

                // Handles the visibility of the menu items
                setMenuItemVisibilities();

                // Load
                setupPager();

                // Starts the countdown that hides the toolbar and page progress once loading has
                // finished.
                hideToolbarsDelayed();

                // Runs after setupPager, so subclasses can rely on the pager existing here.
                onEpubLoaded();

                // Show RTL reading direcion popup
                if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT
                        && !mPreferencesManager.getScrollDirectionPopupShown(mBookAlbum.getId())) {
                    // Shown only when the album is still right to left, which excludes the
                    // vertical-scroll case above. The popup is recorded per album id before it is
                    // shown, so it appears at most once per album.
                    mIsReadingDirectionPopUpLocked = true;
                    mPreferencesManager.saveScrollDirectionPopupShown(mBookAlbum.getId());
                    showChildFragment(
                            DialogFragment.newInstance(
                                    DIALOG_IDENTIFIER_PAGE_DIRECTION,
                                    getString(R.string.izneo_player_dialog_title_reading_direction),
                                    "",
                                    getString(R.string.izneo_player_dialog_message_reading_direction),
                                    -1,
                                    false
                            )
                    );
                }

                // Show popup to open bookmark pages
                if (mConfig.hasBookmarkedPage() && !mBookmarkPopUpShown) {
                    // Set before showing, and restored in onCreate from STATE_BOOKMARK_POPUP, so
                    // recreating the fragment does not show the bookmark dialog again.
                    mBookmarkPopUpShown = true;
                    // A positive answer reaches onPopUpPositive, which calls openBookmarkedPage.
                    showChildFragment(
                            DialogFragment.newInstance(
                                    DIALOG_IDENTIFIER_BOOKMARK,
                                    getString(R.string.izneo_player_dialog_title_bookmark),
                                    "",
                                    getString(R.string.izneo_player_dialog_message_bookmark),
                                    -1,
                                    true
                            )
                    );
                }
            } else {
                // The numbers 1 and 2 tell which branch failed. Here the arguments were present
                // but the config was null or had an empty epub path. The album's validity is
                // logged, or "null" when there is no album.
                Log.d("IzneoPlayerFragment", "1 Error loading epub: "
                        + (mBookAlbum != null ? mBookAlbum.isValid() : "null"));
                showMessage(getString(R.string.izneo_player_error_message_load_epub));
            }
        } else {
            Log.d("IzneoPlayerFragment", "2 Error loading epub: "
                    + (mBookAlbum != null ? mBookAlbum.isValid() : "null"));
            showMessage(getString(R.string.izneo_player_error_message_load_epub));
        }
    }

    /**
     * Sets Toolbar title and subtitles
     *
     * @param title
     * @param subTitle
     */
    protected void setToolbarTitle(String title, String subTitle) {
        // Needs the toolbar, the title view and a non-empty title. An empty subtitle is skipped
        // without hiding the subtitle view, so earlier text stays visible.
        if (mToolbar != null && mToolbarTitle != null && !TextUtils.isEmpty(title)) {
            mToolbarTitle.setText(title);
            mToolbarTitle.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(subTitle)) {
                mToolbarSubtitle.setText(subTitle);
                mToolbarSubtitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * getSupportActionBar is null until setSupportActionBar has run in setupToolbar.
     */
    protected void showToolbarBackButton() {
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    protected void hideToolbarBackButton() {
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    /**
     * The toolbar and the page progress bar are always shown and hidden together.
     */
    protected void showToolbars() {
        mToolbar.setVisibility(View.VISIBLE);
        mProgressPage.setVisibility(View.VISIBLE);
    }


    /**
     * Clearing the old handler restarts the countdown. For example, calls at 0 ms and 2000 ms hide
     * the toolbars at 5000 ms, not at 3000 ms. The new Handler posts to the calling thread's
     * looper.
     */
    protected void hideToolbarsDelayed() {
        if (mToolbarDelayedHideHandler != null) {
            mToolbarDelayedHideHandler.removeCallbacksAndMessages(null);
        }

        mToolbarDelayedHideHandler = new Handler();
        mToolbarDelayedHideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideToolbars();
            }
        }, DELAY_HIDE_TOOLBARS_IN_MILLIS);
    }

    /**
     * Dereferences mToolbar and mProgressPage, so setupViews must have run.
     */
    protected void hideToolbars() {
        mToolbar.setVisibility(View.GONE);
        mProgressPage.setVisibility(View.GONE);
    }

    /**
     * Pops only the top child entry and does nothing when the back stack is empty.
     */
    protected void removeChildFragment() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }


    /**
     * Returns true when back only closed a child fragment. Otherwise it purges the BookManager
     * cache and returns false, so the host handles the back press itself.
     */
    public boolean onBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            removeChildFragment();
            return true;
        } else {
            BookManager.INSTANCE.purge(getContext());
            return false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is stored and its visibilities are applied here because it may be created after
        // loadEpub ran. In the opposite order, the call inside loadEpub covers it.
        inflater.inflate(R.menu.izneo_player, menu);
        mMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
        setMenuItemVisibilities();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up closes the whole activity rather than popping a child fragment.
            getActivity().finish();
            return true;
        } else if (id == R.id.menu_share) {
            if (getListener() != null) {
                getListener().onIzneoPlayerShare(mBookAlbum.getId());
            }
            return true;
        } else if (id == R.id.menu_buy) {
            showChildFragment(
                    DialogFragment.newInstance(
                            DIALOG_IDENTIFIER_BUY,
                            getString(R.string.izneo_player_dialog_title_buy),
                            "",
                            getString(R.string.izneo_player_dialog_message_buy),
                            -1,
                            true
                    )
            );
            return true;
        } else if (id == R.id.menu_wishlist) {
            // A null wishlist state is treated as not in the wishlist, so the add dialog is shown.
            if (mIsInWishlist != null && mIsInWishlist) {
                showChildFragment(
                        DialogFragment.newInstance(
                                DIALOG_IDENTIFIER_WISHLIST_REMOVE,
                                getString(R.string.izneo_player_dialog_title_wishlist),
                                "",
                                getString(R.string.izneo_player_dialog_message_wishlist_remove),
                                -1,
                                true
                        )
                );
            } else {
                showChildFragment(
                        DialogFragment.newInstance(
                                DIALOG_IDENTIFIER_WISHLIST,
                                getString(R.string.izneo_player_dialog_title_wishlist),
                                "",
                                getString(R.string.izneo_player_dialog_message_wishlist),
                                -1,
                                true
                        )
                );
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets Content and visibility of the menu items depending on the snapshot of the book
     */
    protected void setMenuItemVisibilities() {
        if (mMenu == null || mBookAlbum == null || mConfig == null) {
            return;
        }

        MenuItem shareItem = mMenu.findItem(R.id.menu_share);
        MenuItem buyItem = mMenu.findItem(R.id.menu_buy);
        MenuItem wishlistItem = mMenu.findItem(R.id.menu_wishlist);

        // Buy is hidden for purchased or unknown books. Wishlist also requires isDisplayWishlist.
        // The icon switches to the remove variant only when mIsInWishlist is true.
        buyItem.setVisible(mConfig.getEpubState() != EpubState.PURCHASED && mConfig.getEpubState() != EpubState.UNKNOWN);
        wishlistItem.setVisible(mConfig.isDisplayWishlist() && mConfig.getEpubState() != EpubState.PURCHASED && mConfig.getEpubState() != EpubState.UNKNOWN);
        wishlistItem.setIcon(mIsInWishlist != null && mIsInWishlist ? R.drawable.icon_wishlist_remove : R.drawable.icon_wishlist);

        // Offline mode overrides the rules above and hides all three items.
        if (mConfig.isIsOffline()) {
            shareItem.setVisible(false);
            buyItem.setVisible(false);
            wishlistItem.setVisible(false);
        }
    }

    @Override
    public void onPopUpPositive(PopUpFragment sender) {
        if (sender instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) sender;

            if (DIALOG_IDENTIFIER_BOOKMARK.equals(dialogFragment.getIdentifier())) {
                openBookmarkedPage();
            } else if (DIALOG_IDENTIFIER_WISHLIST.equals(dialogFragment.getIdentifier())) {
                if (getListener() != null) {
                    getListener().onIzneoPlayerAddToWishlist(mBookAlbum.getId());
                }
            } else if (DIALOG_IDENTIFIER_WISHLIST_REMOVE.equals(dialogFragment.getIdentifier())) {
                if (getListener() != null) {
                    getListener().onIzneoPlayerRemoveFromWishlist(mBookAlbum.getId());
                }
            } else if (DIALOG_IDENTIFIER_BUY.equals(dialogFragment.getIdentifier())) {
                if (getListener() != null) {
                    getListener().onIzneoPlayerBuy(mBookAlbum.getId());
                }
            } else if (DIALOG_IDENTIFIER_PAGE_DIRECTION.equals(dialogFragment.getIdentifier())) {
                // Clears the lock set when loadEpub showed the reading-direction dialog.
                mIsReadingDirectionPopUpLocked = false;
            }
        }

        removeChildFragment();
    }


    @Override
    public void onPopUpNegative(PopUpFragment sender) {
        removeChildFragment();
    }


    @Override
    public void onPopUpClose(PopUpFragment sender) {
        removeChildFragment();
    }


    /**
     * The rating popup is removed before the listener is notified. The notification is skipped
     * when no listener is found.
     */
    @Override
    public void onRating(float rating) {
        removeChildFragment();
        if (getListener() != null) {
            getListener().onIzneoPlayerRating(mBookAlbum.getId(), rating);
        }
    }

    @Override
    public void onSubscribe(String url) {
        removeChildFragment();
        if (getListener() != null) {
            getListener().onIzneoPlayerSubscribe(url);
        }
    }

    /**
     * Help is shown on top of the popup, so onCloseHelp pops only the help and the popup stays
     * open beneath it.
     */
    @Override
    public void onPopUpHelp(PopUpFragment sender) {
        showChildFragment(new HelpFragment());
    }


    @Override
    public void onCloseHelp() {
        removeChildFragment();
    }

    /**
     * Lookup order is parent fragment, then grandparent fragment, then activity. Returns null if
     * none implements the listener. Some callers, such as the tracking calls in loadEpub, use the
     * result without checking for null.
     */
    protected IzneoPlayerListener getListener() {
        if (getParentFragment() instanceof IzneoPlayerListener) {
            return (IzneoPlayerListener) getParentFragment();
        } else if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof IzneoPlayerListener) {
            return (IzneoPlayerListener) getParentFragment().getParentFragment();
        } else if (getActivity() instanceof IzneoPlayerListener) {
            return (IzneoPlayerListener) getActivity();
        }
        return null;
    }

    /**
     * Called by loadEpub after the title and menu are set and before onEpubLoaded.
     */
    protected abstract void setupPager();

    /**
     * Shows a message, for example in the case of an error
     *
     * @param message
     */
    protected abstract void showMessage(String message);

    /**
     * Shows the pager
     */
    protected abstract void showPager();

    /**
     * Called after the epub has been loaded and the pager set up.
     */
    protected abstract void onEpubLoaded();

    protected abstract void openBookmarkedPage();

    /**
     * Dialogs and help are closed through removeChildFragment and onBackPressed, which only pop
     * the child fragment manager's back stack.
     */
    protected abstract void showChildFragment(Fragment fragment);

}
