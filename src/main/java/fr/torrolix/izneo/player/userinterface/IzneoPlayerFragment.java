/*
 * Turns its launch arguments into a reader screen. onViewCreated reads the launch strings and the
 * serialized config, gives the config's token to the book and review data sources, and asks
 * BookManager for the album. When the album arrives, loadEpub puts either the webtoon reader or
 * the default reader into the container, chosen by the album's reading direction. Each reader is
 * tagged so later lookups can find it. The progress, message and container views are switched so
 * that only one shows at a time. Wishlist and back-press calls are passed to whichever child
 * reader is attached.
 */
package fr.torrolix.izneo.player.userinterface;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.cache.BookManager;
import fr.torrolix.izneo.player.http.BookDatasource;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.http.model.ReviewDataSource;
import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.model.playerconfig.IzneoPlayerConfig;
import fr.torrolix.izneo.player.util.Font;

public class IzneoPlayerFragment extends Fragment {

    /**
     * Built from Class.toString(), so the value carries the "class " prefix before the fully
     * qualified name.
     */
    public static final String TAG = IzneoPlayerFragment.class.toString();
    /**
     * Bundle keys, shared between newInstance, which writes them, and onViewCreated, which reads
     * them back.
     */
    private static final String ARGUMENT_PLAYER_CONFIG = "PLAYER_CONFIG";
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_USERNAME = "EXTRA_USERNAME";
    private static final String EXTRA_IS_SUPERREADER = "EXTRA_IS_SUPERREADER";
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    private static final String EXTRA_USER_IMAGE = "EXTRA_USER_IMAGE";
    private static final String EXTRA_VERSION = "EXTRA_VERSION";

    private BookAlbum mBookAlbum;
    private FrameLayout mFragmentContainer;
    private TextView mTextMessage;
    private ProgressBar mProgress;
    private IzneoPlayerConfig mConfig;

    private String url;
    private String userName;
    private Boolean isSuperReader;
    private String userId;
    private String userImage;
    private String version;

    public IzneoPlayerFragment() {
        // Required empty public constructor
    }

    /**
     * Puts every launch value into the arguments Bundle so they survive fragment recreation. The
     * Bundle is attached only when playerConfig is non-null. Without a config the fragment has no
     * arguments, and onViewCreated shows the load error.
     */
    public static IzneoPlayerFragment newInstance(IzneoPlayerConfig playerConfig, String finalUrl, String username, Boolean isSuperReader, String userId, String userImageUrl, String izneoVersion) {
        IzneoPlayerFragment fragment = new IzneoPlayerFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_URL, finalUrl);
        args.putString(EXTRA_USERNAME, username);
        args.putString(EXTRA_USER_ID, userId);
        args.putString(EXTRA_USER_IMAGE, userImageUrl);
        args.putBoolean(EXTRA_IS_SUPERREADER, isSuperReader);
        args.putString(EXTRA_VERSION, izneoVersion);

        if (playerConfig != null) {
            args.putSerializable(ARGUMENT_PLAYER_CONFIG, playerConfig);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The default reader is tried first, and the webtoon reader only when no default reader is
     * attached. Before the album has loaded, or while detached, neither reader exists and the
     * value is dropped.
     */
    public void setIsInWishlist(boolean isInWishlist) {
        if (this.getDefaultPlayerFragment() != null) {
            this.getDefaultPlayerFragment().setIsInWishlist(isInWishlist);
        } else if (this.getWebtoonPlayerFragment() != null) {
            this.getWebtoonPlayerFragment().setIsInWishlist(isInWishlist);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout must contain the container, message and progress views that
        // setupViews looks up.
        return inflater.inflate(R.layout.fragment_izneo_player_epub_loader, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any showProgress or showMessage call, since those use the views found
        // here.
        setupViews(view);
        if (getArguments() != null) {
            url = getArguments().getString(EXTRA_URL);
            userName = getArguments().getString(EXTRA_USERNAME);
            isSuperReader = getArguments().getBoolean(EXTRA_IS_SUPERREADER);
            userId = getArguments().getString(EXTRA_USER_ID);
            userImage = getArguments().getString(EXTRA_USER_IMAGE);
            version = getArguments().getString(EXTRA_VERSION);
        }
        // With a config present, the progress view stays up until BookManager calls back with the
        // album or an error.
        if (getArguments() != null && getArguments().containsKey(ARGUMENT_PLAYER_CONFIG)) {
            showProgress();
            mConfig = (IzneoPlayerConfig) getArguments().getSerializable(ARGUMENT_PLAYER_CONFIG);
            // The token is set on both data sources before the book fetch below is started.
            BookDatasource.getInstance(this.getContext()).setToken(mConfig.getToken());
            ReviewDataSource.INSTANCE.setToken(mConfig.getToken());
            if (mConfig != null) {
                // Passes true when the config is not in download mode and false when it is.
                BookManager.INSTANCE.initialize(!mConfig.getIsDownloadMode());
                BookManager.INSTANCE.setCurrentBookId(getContext(), mConfig.getEpubId(), mConfig.getLang(), mConfig.getAlbumJson(), mConfig.getIsDownloadMode(), new BookManager.BookManagerCallback() {
                    @Override
                    public void onBookFetched(BookAlbum book) {
                        mBookAlbum = book;
                        // The config's offline flag is copied onto the album before loadEpub, so
                        // the reader created there receives it with the album.
                        mBookAlbum.setOffline(mConfig.isIsOffline());
                        loadEpub();
                    }

                    @Override
                    public void onError(String errorString) {
                        // The callback can arrive after the fragment has been detached. getString
                        // needs an attached context, so the message is skipped in that case.
                        if (isAdded()) {
                            showMessage(getString(R.string.izneo_player_error_message_load_epub));
                        }
                    }
                });
            } else {
                showMessage(getString(R.string.izneo_player_error_message_load_epub));
            }
        } else {
            showMessage(getString(R.string.izneo_player_error_message_load_epub));
        }
    }

    private void setupViews(View view) {
        mFragmentContainer = view.findViewById(R.id.izneo_fragment_container);
        mTextMessage = view.findViewById(R.id.izneo_player_message);
        mProgress = view.findViewById(R.id.izneo_player_progress);
        Font.light(mTextMessage);
    }

    private void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
        mTextMessage.setVisibility(View.GONE);
        mFragmentContainer.setVisibility(View.GONE);
    }

    private void showMessage(String message) {
        mTextMessage.setText(message);
        mProgress.setVisibility(View.GONE);
        mTextMessage.setVisibility(View.VISIBLE);
        mFragmentContainer.setVisibility(View.GONE);
    }

    private void showContent() {
        mProgress.setVisibility(View.GONE);
        mTextMessage.setVisibility(View.GONE);
        mFragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when a child reader has handled the back press. The default reader is asked
     * first, and the webtoon reader only if the default one is absent or returns false. A false
     * result leaves the press to the host.
     */
    public boolean onBackPressed() {
        return (getDefaultPlayerFragment() != null && getDefaultPlayerFragment().onBackPressed())
                || (getWebtoonPlayerFragment() != null && getWebtoonPlayerFragment().onBackPressed());
    }

    /**
     * getChildFragmentManager throws when the fragment is not attached, so a detached fragment
     * reports no reader instead.
     */
    private IzneoDefaultPlayerFragment getDefaultPlayerFragment() {
        if (!isAdded()) return null;
        return (IzneoDefaultPlayerFragment) getChildFragmentManager().findFragmentByTag(IzneoDefaultPlayerFragment.TAG);
    }

    private IzneoWebtoonPlayerFragment getWebtoonPlayerFragment() {
        // Same guard as getDefaultPlayerFragment. The lookup does not purge BookManager.
        if (!isAdded()) return null;
        return (IzneoWebtoonPlayerFragment) getChildFragmentManager().findFragmentByTag(IzneoWebtoonPlayerFragment.TAG);
    }

    /**
     * Example: an album whose reading direction is WEBTOON gets IzneoWebtoonPlayerFragment, and
     * any other direction gets IzneoDefaultPlayerFragment. When a reader with the matching tag
     * already exists, no second one is added, but the content view is still shown.
     */
    private void loadEpub() {
        if (!isAdded()) return;
        if (mBookAlbum != null && mBookAlbum.isValid()) {
            if (mBookAlbum.getReadingDirection() == ReadingDirection.WEBTOON) {
                if (getWebtoonPlayerFragment() == null) {
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.izneo_fragment_container,
                                    IzneoWebtoonPlayerFragment.newInstance(mConfig, mBookAlbum, url, userName, isSuperReader, userId, userImage, version),
                                    IzneoWebtoonPlayerFragment.TAG)
                            .commit();
                }
            } else {
                if (getDefaultPlayerFragment() == null && isAdded()) {
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.izneo_fragment_container,
                                    IzneoDefaultPlayerFragment.newInstance(mConfig, mBookAlbum, url, userName, isSuperReader, userId, userImage, version),
                                    IzneoDefaultPlayerFragment.TAG)
                            .commit();
                }
            }
            showContent();
            // Leaves screen orientation to the system once a reader is on screen.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            // Reached when the fetched album is null or fails isValid.
            showMessage(getString(R.string.izneo_player_error_message_load_epub));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
