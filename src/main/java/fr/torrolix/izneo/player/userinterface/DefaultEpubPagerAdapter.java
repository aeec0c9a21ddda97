/*
 * Supplies a ViewPager with the pages of a book album, building each position either as a zoomable
 * image page or, at the end of the book when the album asks for it, as a closing page with buy,
 * read, subscribe, rating, review and share actions. The page mode decides both the page count and
 * how each image is assembled: a whole page, two pages joined side by side, or one panel cut from
 * a page. Image pages start loading on a worker thread, and the fetch callbacks post their view
 * changes back through the activity's UI thread. The live image views are kept in a set so that
 * zoom locking, zoom reset and bitmap recycling can reach every page on screen. All positions are
 * rebuilt whenever the data set changes, so a change of mode or page source takes effect on every
 * page.
 */
package fr.torrolix.izneo.player.userinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.cache.BookManager;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.http.model.BookEasycomicsBox;
import fr.torrolix.izneo.player.http.model.CTAAlbum;
import fr.torrolix.izneo.player.http.model.ReviewDataSource;
import fr.torrolix.izneo.player.http.model.SubscriptionOffer;
import fr.torrolix.izneo.player.http.model.SuggestSerie;
import fr.torrolix.izneo.player.model.Like;
import fr.torrolix.izneo.player.model.ReadingDirection;
import fr.torrolix.izneo.player.model.Review;
import fr.torrolix.izneo.player.userinterface.popup.RatingListener;
import fr.torrolix.izneo.player.userinterface.view.GestureAwareSubsamplingScaleImageView;
import fr.torrolix.izneo.player.util.Font;
import fr.torrolix.izneo.player.util.ImageUtils;
import fr.torrolix.izneo.player.util.Logger;
import fr.torrolix.izneo.player.util.ThreadWorker;
import fr.torrolix.izneo.player.utils.ExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Right-to-left albums are laid out mirrored: pager position 0 is the last page in reading order,
 * and each loader maps positions back to book indices.
 */
class DefaultEpubPagerAdapter extends PagerAdapter {

    /**
     * Source of the pages, reading direction, page counts per mode and the closing-page rules;
     * when it or its page list is null the pager shows nothing.
     */
    private final BookAlbum mBookAlbum;
    private final DefaultEpubPagerAdapterListener mListener;
    private final Activity mActivity;
    /**
     * Image views currently attached to the pager: added in instantiateItem, removed in
     * destroyItem and emptied by recyclePages, so zoom changes reach only live pages. The closing
     * page is never added because it has no image view.
     */
    private final Set<SubsamplingScaleImageView> mImageViews;
    /**
     * Last inflated page view, reassigned by every instantiateItem call; the loaders read only its
     * context, so which page it holds at that moment does not matter to them.
     */
    public View page;
    /**
     * Stays null until the closing page is built, and is replaced each time that page is rebuilt.
     */
    public ReviewsAdapter reviewsAdapter;
    /**
     * Chosen layout; it sets the page count, picks the loader in loadImage and moves the
     * double-tap limits.
     */
    private PageMode mPageMode;
    /**
     * While true, single pages loaded in landscape or webtoon mode reuse mScale instead of fitting
     * the width.
     */
    private boolean mBlockZoom;
    /**
     * Scale taken from the last scroll on a ready image; null means none has been recorded since
     * the last reset.
     */
    private Float mScale;
    private final Boolean isSuperReader;
    private final String version;
    private final String userName;
    private final String userId;
    private final Fragment mFragment;
    /**
     * Last container handed to instantiateItem.
     */
    private ViewGroup container;
    /**
     * User rating as it stood when the adapter was built; the confirm button stays hidden while
     * the rating bar matches it.
     */
    private final float oldUserRating;

    public Boolean isRefreshingItemsDisabled= false;


    /**
     * Holds the user's review and the review list, but only when that list was non-empty;
     * otherwise it stays null and the reviews adapter is built from null.
     */
    private Pair<Review, List<Review>> reviews;


    /**
     * Reads the album's user rating here, so a rating saved later is not seen by the
     * confirm-button check until a new adapter is made.
     */
    public DefaultEpubPagerAdapter(Activity activity, Fragment fragment, final BookAlbum book, Pair<Review, List<Review>> review, final String userName, final Boolean isSuperReader, final String userId, final String version, final DefaultEpubPagerAdapterListener listener) {
        super();
        mActivity = activity;
        mFragment = fragment;
        mBookAlbum = book;
        mListener = listener;
        if (review != null && !review.second.isEmpty())
            this.reviews = review;
        mImageViews = new HashSet<>();
        this.userName = userName;
        this.isSuperReader = isSuperReader;
        this.userId = userId;
        this.version = version;
        oldUserRating = mBookAlbum.getUserRating();
    }

    /**
     * Because getItemPosition returns POSITION_NONE, this notification destroys and re-creates
     * every page under the new mode and count.
     */
    public void setPageMode(PageMode pageMode) {
        this.mPageMode = pageMode;
        this.notifyDataSetChanged();
    }

    /**
     * With isTransitions false, only the field changes: pages already built keep their content,
     * and the new mode is used by the next getCount and instantiateItem calls.
     */
    public void setPageMode(PageMode pageMode, boolean isTransitions) {
        this.mPageMode = pageMode;
        if (isTransitions)
            this.notifyDataSetChanged();
    }

    /**
     * Applies the recorded scale to each live page, keeping each page's current center; if no
     * scroll has set a scale yet, only the flag changes.
     */
    public void blockZoom(){
        mBlockZoom = true;
        if (mScale != null){
            for (SubsamplingScaleImageView imageView : mImageViews) {
                imageView.setScaleAndCenter(mScale, imageView.getCenter());
            }
        }
    }

    /**
     * Clears the zoom lock and returns each live page to its minimum scale and centered view.
     */
    public void resetZoom(){
        mBlockZoom = false;
        for (SubsamplingScaleImageView imageView : mImageViews) {
            mScale = null;
            imageView.resetScaleAndCenter();
        }
    }

    /**
     * Frees the bitmaps of all live pages; clearing the set afterwards keeps later zoom calls away
     * from recycled views.
     */
    public void recyclePages() {
        for (SubsamplingScaleImageView subsamplingScaleImageView : mImageViews) {
            subsamplingScaleImageView.recycle();
        }
        mImageViews.clear();
    }

    /**
     * Reports false once the activity is gone or finishing, so late callbacks never fit a page to
     * the width.
     */
    private boolean isOrientationLandscape() {
        return isActivityAlive() && mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isActivityAlive() {
        return mActivity != null && !mActivity.isFinishing();
    }

    /**
     * In double mode the album's count is expected to count spreads, not single pages; the loaders
     * and tap limits all measure positions against this value.
     */
    @Override
    public int getCount() {
        int returnCount;
        if(mBookAlbum == null || mBookAlbum.getPages() == null){
            returnCount = 0;
        }
        else{
            returnCount = mBookAlbum.getPageCount(mPageMode);
        }
        return returnCount;
    }

    public void disableRefreshingItems(Boolean isRefreshingDisabled) {
        isRefreshingItemsDisabled = isRefreshingDisabled;
    }

    /**
     * The closing page replaces the last position in reading order, which is position 0 for
     * right-to-left albums. Every other position gets an image page with a loading animation that
     * stays visible until a fetch result hides it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        this.container = container;
        if (mBookAlbum.shouldDisplayBuyPage() && isLastPage(position)){
            page = LayoutInflater.from(mActivity).inflate(R.layout.item_page_buy, container, false);
            setupBuyPage(page);
            container.addView(page);
        } else {
            page = LayoutInflater.from(mActivity).inflate(R.layout.item_page, container, false);
            final GestureAwareSubsamplingScaleImageView pageImage = page.findViewById(R.id.izneo_page_image);
            pageImage.setDebug(false);
            ImageView image = page.findViewById(R.id.iv_loading);
            RequestBuilder<Drawable> requestBuilder = Glide.with(image.getContext()).load(R.drawable.loader);
            requestBuilder.into(new DrawableImageViewTarget(image));
            setPageClickListener(position, pageImage);

            // Loading is queued on the worker after the gesture detector is set, so a tap that
            // arrives before the bitmap is ready is passed through by the isReady checks.
            ThreadWorker.instance()
                    .execute(() -> loadImage(position, pageImage));

            container.addView(page);
            mImageViews.add(pageImage);
        }

        return page;
    }

    /**
     * The position indexes the album's page list directly, with no right-to-left or double-page
     * mapping, and the notification then rebuilds every page so the new source is fetched.
     */
    public void updateItem(int position, String url) {
        mBookAlbum.getPages().get(position).setSrc(url);
        notifyDataSetChanged();
    }



    /**
     * The closing page owns no image view, so only image pages are removed from the set and
     * recycled. The check uses the current count, which matches instantiateItem only if the mode
     * has not changed in between.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object == null)
            return;
        if (!mBookAlbum.shouldDisplayBuyPage() || !isLastPage(position)) {
            GestureAwareSubsamplingScaleImageView pageImage = ((View)object).findViewById(R.id.izneo_page_image);
            if (pageImage != null){
                mImageViews.remove(pageImage);
                pageImage.recycle();
            }
        }
        container.removeView((View)object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Treating every page as gone makes each notifyDataSetChanged rebuild all pages instead of
     * keeping stale images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Tap positions become navigation or menu events, and double taps inside a page become
     * relative image coordinates.
     */
    private void setPageClickListener(final int position, final GestureAwareSubsamplingScaleImageView pageImage) {
        pageImage.setGestureDetector(new GestureDetector(mActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Logger.debug(pageImage.getSWidth() + "," + pageImage.getSHeight() + " " + pageImage.getWidth() + "," + pageImage.getHeight() + " SCALE = " + pageImage.getScale());
                if (pageImage.isReady()){
                    // Records the scale only once the image is ready, so blockZoom never copies
                    // the scale of a page that has not loaded.
                    mScale = pageImage.getScale();
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!pageImage.isReady()) {
                    return super.onSingleTapConfirmed(e);
                }

                // The width is divided as an integer before the float conversion; for a 1000 px
                // view the third is 333, so x below 333 goes left, above 666 goes right and
                // anything between opens the center menu.
                float thirdWidth = pageImage.getWidth()  / 3;
                if (e.getX() < thirdWidth) {
                    mListener.onPageLeftSideClick();
                } else if (e.getX() > thirdWidth * 2) {
                    mListener.onPageRightSideClick();
                } else {
                    mListener.onPageCenterClicked();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!pageImage.isReady()) {
                    return super.onDoubleTap(e);
                }

                // Double taps fall through when easy comics are unavailable or on the pages shown
                // whole in that mode. For 20 positions in single mode, positions 0 and 1 are
                // excluded, and for right-to-left albums 18 and 19 are also excluded; in double
                // mode the limits shrink to position 0 and position 19.
                if((mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT && position >= (mPageMode == PageMode.DOUBLE ? getCount() - 1 : getCount() - 2))
                        || position < (mPageMode == PageMode.DOUBLE ? 1 : 2)
                        || !mBookAlbum.isEasyComicsAvailable())
                    return super.onDoubleTap(e);

                // Converts the tap to source pixels and then to fractions of the source size, so a
                // tap at source x 450 on a 900 px wide page sends 0.5.
                PointF coordsImage = pageImage.viewToSourceCoord(e.getX(), e.getY());
                float xPerCent = coordsImage.x / pageImage.getSWidth();
                float yPerCent = coordsImage.y / pageImage.getSHeight();
                mListener.onDoubleClickOnImage(xPerCent, yPerCent);

                return true;
            }
        }));
    }

    /**
     * Any mode other than EASYCOMICS and DOUBLE, including an unset mode, loads one whole page.
     */
    private void loadImage(int position, SubsamplingScaleImageView pageImage) {
        if (mPageMode == PageMode.EASYCOMICS)
            loadEasyComicsImage(position, pageImage);
        else if (mPageMode == PageMode.DOUBLE) {

            Log.d("App", "DEPA: loadDoublePage: " + position);

            loadDoublePageImage(position, pageImage);
        }
        else {

            Log.d("App", "DEPA: SinglePage: " + position);

            loadSinglePageImage(position, pageImage);
        }
    }

    /**
     * The first two positions in reading order are shown as whole pages; every later position
     * shows one panel, with right-to-left positions mirrored before the panel lookup. When no
     * panel matches, nothing is fetched and the loading animation stays.
     */
    private void loadEasyComicsImage(final int position, final SubsamplingScaleImageView pageImage) {
        if ((mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT && position >= getCount() - 2)
                || position < 2){
            loadSinglePageImage(position, pageImage);

        }

        else {
            int pos = position;
            if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT)
                pos = getCount() - 1 - position;

            final BookEasycomicsBox panel = mBookAlbum.getPanelForPosition(pos);
            if (panel != null) {

                // Fetches the whole source page that holds the panel and cuts the panel out of it
                // before it is shown.
                BookManager.INSTANCE.getBitmapAsync(page.getContext(), panel.getPage(), true, new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(Bitmap res) {
                        Log.d("LoadImage", "onBitmapFetched res " + res);
                        Bitmap bitmap = ImageUtils.createBitmapPanelCut(res, panel);

                        if (isActivityAlive()) {
                            mActivity.runOnUiThread(() -> {
                                 View parentView = (View) pageImage.getParent();
                                parentView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                                pageImage.setImage(ImageSource.cachedBitmap(bitmap));
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.d("LoadImage", "onError loadEasyComicsImage message " + error);
                    }
                });
            }
        }
    }

    /**
     * For right-to-left albums, position p reads book index count - 1 - p, so with 10 positions
     * pager position 0 shows index 9.
     */
    private void loadSinglePageImage(final int position, final SubsamplingScaleImageView pageImage) {
        int idx = position;
        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT)
            idx = getCount() - 1 - position;

        BookManager.INSTANCE.getBitmapAsync(page.getContext(), idx, true, new BookManager.BookBitmapCallback() {
            @Override
            public void onBitmapFetched(final Bitmap bitmap) {

                Log.d("App", "DEPA: singlePageImage.onSingleBitmapFetched: " + position);

                if (isActivityAlive()) {
                    // View changes are posted through runOnUiThread so they happen on the UI
                    // thread whatever thread delivers the callback; a dead or finishing activity
                    // gets no update.
                    mActivity.runOnUiThread(() -> {
                        View parentView = (View) pageImage.getParent();
                        parentView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                        Log.d("DEPA", "onBitmapFetched, size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
                        pageImage.setImage(ImageSource.cachedBitmap(bitmap));
                        // In landscape or webtoon reading the page is fitted to the view width: a
                        // 1080 px view over a 1600 px source gives scale 0.675, centered on source
                        // point 0,0.
                        if (isOrientationLandscape() || mBookAlbum.getReadingDirection() == ReadingDirection.WEBTOON) {
                            // A locked zoom with a recorded scale wins over the width fit, so
                            // every page keeps the scale the reader set.
                            pageImage.setScaleAndCenter(
                                    (mBlockZoom && mScale != null) ? mScale : (float) pageImage.getWidth() / pageImage.getSWidth(),
                                    new PointF(0, 0));
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // This error path hides the loading animation without checking that the activity
                // is still alive.
                mActivity.runOnUiThread(() -> {
                    View parentView = (View) pageImage.getParent();
                    parentView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                });

                Log.d("App", "DEPA: singlePageImage.onSingleError: " + position + " , " + error);

            }
        });
    }

    /**
     * The two halves of a spread are fetched one after the other: the callback of the first fetch
     * starts the second, and the joined bitmap is shown once the second half lands. The cover at
     * one end of the book is shown alone.
     */
    private void loadDoublePageImage(final int position, final SubsamplingScaleImageView pageImage) {
        // Slot 0 is the left half and slot 1 the right half; the closures share this array.
        final Bitmap[] leftRightBitmap = new Bitmap[2];

        if (mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT){
            if (position == getCount() - 1) {
                // In right-to-left order the last position holds the cover, book index 0, shown
                // alone.
                BookManager.INSTANCE.getBitmapAsync(page.getContext(), 0, true, new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(final Bitmap bitmap) {
                        if (isActivityAlive()) {
                            mActivity.runOnUiThread(() -> {
                                View parentView = (View) pageImage.getParent();
                                parentView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                                pageImage.setImage(ImageSource.cachedBitmap(bitmap));
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
            else {
                // Mirrors the position into reading order; with 6 positions, position 2 gives t =
                // 3, so the right half is index 5 and the left half index 6.
                final int truePosition = getCount() - 1 - position;

                final BookManager.BookBitmapCallback leftImageCallback = new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(final Bitmap bitmap) {
                        leftRightBitmap[0] = bitmap;
                        if (leftRightBitmap[0] != null && leftRightBitmap[1] != null) {
                            final Bitmap result = ImageUtils.combineBitmapsSideBySide(leftRightBitmap[0], leftRightBitmap[1]);

                            if (isActivityAlive()) {
                                mActivity.runOnUiThread(() -> {
                                    View parentView = (View) pageImage.getParent();
                                    parentView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                                    pageImage.setImage(ImageSource.cachedBitmap(result));
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (isActivityAlive()) {
                            mActivity.runOnUiThread(() -> {
                                View parentView = (View) pageImage.getParent();
                                parentView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                            });
                        }
                        Log.d("App", "DEPA: doublePageImage.onError: " + position + " , " + error);
                    }
                };



                final BookManager.BookBitmapCallback rightImageCallback = new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(final Bitmap bitmap) {
                        leftRightBitmap[1] = bitmap;

                        // At position 1, when the album has an odd page count, there is no page
                        // for the left half, so a white bitmap the size of the right half fills
                        // it.
                        if (position == 1 && mBookAlbum.hasOddPages(mPageMode)) {
                            Bitmap emptyBitmap = ImageUtils.createBitmapWithColor(leftRightBitmap[1].getWidth(), leftRightBitmap[1].getHeight(), Color.WHITE);
                            leftImageCallback.onBitmapFetched(emptyBitmap);
                        }
                        else {
                            BookManager.INSTANCE.getBitmapAsync(page.getContext(), truePosition * 2, true, leftImageCallback);
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                };

                BookManager.INSTANCE.getBitmapAsync(page.getContext(), truePosition * 2 - 1, true, rightImageCallback);
            }
        }
        else {
            // In left-to-right order position 0 is the cover, shown alone from book index 0.
            if (position == 0) {
                BookManager.INSTANCE.getBitmapAsync(page.getContext(), position, true, new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(final Bitmap bitmap) {
                        if (isActivityAlive()) {
                            mActivity.runOnUiThread(() -> {
                                View parentView = (View) pageImage.getParent();
                                parentView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                                pageImage.setImage(ImageSource.cachedBitmap(bitmap));
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
            else {

                final BookManager.BookBitmapCallback rightImageCallback = new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(final Bitmap bitmap) {
                        leftRightBitmap[1] = bitmap;
                        if (leftRightBitmap[0] != null && leftRightBitmap[1] != null){
                            final Bitmap result = ImageUtils.combineBitmapsSideBySide(leftRightBitmap[0], leftRightBitmap[1]);

                            if (isActivityAlive()) {
                                mActivity.runOnUiThread(() -> {
                                    View parentView = (View) pageImage.getParent();
                                    parentView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
                                    pageImage.setImage(ImageSource.cachedBitmap(result));
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                };

                // Position p joins book index 2p - 1 on the left with 2p on the right, so position
                // 3 shows indices 5 and 6.
                final BookManager.BookBitmapCallback leftImageCallback = new BookManager.BookBitmapCallback() {
                    @Override
                    public void onBitmapFetched(final Bitmap bitmap) {
                        leftRightBitmap[0] = bitmap;
                        // At the last position of an album with an odd page count, the right half
                        // has no page and becomes a white bitmap the size of the left half.
                        if (position == getCount() - 1 && mBookAlbum.hasOddPages(mPageMode)) {
                            Bitmap emptyBitmap = ImageUtils.createBitmapWithColor(leftRightBitmap[0].getWidth(), leftRightBitmap[0].getHeight(), Color.WHITE);
                            rightImageCallback.onBitmapFetched(emptyBitmap);
                        }
                        else {
                            BookManager.INSTANCE.getBitmapAsync(page.getContext(), position * 2, true, rightImageCallback);
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                };

                BookManager.INSTANCE.getBitmapAsync(page.getContext(), position * 2 - 1, true, leftImageCallback);
            }
        }
    }

    /**
     * Right-to-left albums put the end of the book at position 0 because their pager order is
     * mirrored.
     */
    private boolean isLastPage(int position) {
        return mBookAlbum.getReadingDirection() == ReadingDirection.RIGHT_TO_LEFT ? position == 0 : position == getCount() - 1;
    }

    /**
     * Builds the closing page in two forms: when the closing rules name an album, the page offers
     * buy, read, subscribe, rating, reviews and share for it; otherwise it shows the first
     * suggested series only.
     */
    private void setupBuyPage(View rootView) {
        final ImageView imageSubscriptionInfo = rootView.findViewById(R.id.image_subscription_info);
        final TextView bookTitle = rootView.findViewById(R.id.izneo_player_page_buy_book_title);
        final TextView bookChapter = rootView.findViewById(R.id.izneo_player_page_buy_book_chapter);
        final TextView izneoPlayerPageBuyPurchaseTitle = rootView.findViewById(R.id.izneo_player_page_buy_purchase_title);
        final TextView izneoPlayerPageSubscribeTitle = rootView.findViewById(R.id.izneo_player_page_subscribe_title);
        final TextView subscribeDescription = rootView.findViewById(R.id.izneo_player_page_subscribe_description);
        final View container = rootView.findViewById(R.id.izneo_player_page_buy_container);
        final View buyPurchaseView = rootView.findViewById(R.id.izneo_player_page_buy_purchase);
        final View buySubscribeView = rootView.findViewById(R.id.izneo_player_page_subscribe);
        final ImageView cover = rootView.findViewById(R.id.izneo_player_page_buy_cover);
        final TextView priceUnderButton = rootView.findViewById(R.id.text_under_price_button);
        final TextView textTitleReviewsCount = rootView.findViewById(R.id.text_title_reviews_count);

        final RecyclerView mRv = rootView.findViewById(R.id.rlv_buy_page);
        final TextView report = rootView.findViewById(R.id.text_review_problem);
        final ImageView userImage = rootView.findViewById(R.id.user_image_review);
        final EditText realReview = rootView.findViewById(R.id.edit_review_text);
        final Button confirmRateButton = rootView.findViewById(R.id.button_confirm_rate);
        final ImageButton buttonSendReview = rootView.findViewById(R.id.button_send_review);
        final RatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
        final LinearLayout sub_layout = rootView.findViewById(R.id.izneo_player_subscribe_layout);

        final ConstraintLayout shareItem = rootView.findViewById(R.id.item_share);
        final View reviewLayout = rootView.findViewById(R.id.review_header);

        Font.semiBoldSecondary(bookTitle);
        Font.regularSecondary(bookChapter);
        Font.boldCondensed(izneoPlayerPageBuyPurchaseTitle);
        Font.boldCondensed(izneoPlayerPageSubscribeTitle);

        bookChapter.setVisibility(View.GONE);
        // A tap on the page background opens the same center menu as a center tap on an image
        // page.
        container.setOnClickListener(v -> mListener.onPageCenterClicked());

        CTAAlbum book = mBookAlbum.getEndingPageRules().getCtaAlbum();

        // The review list is prepared from the reviews kept by the constructor, which may be null
        // when there were none.
        reviewsAdapter = new ReviewsAdapter(mFragment, ExtensionsKt.prepareList(reviews), rootView, userName);

        mRv.setAdapter(reviewsAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mFragment.getContext()));

        // The bar starts at the rating captured at construction, so the change listener set below
        // starts from the same value.
        ratingBar.setRating(this.oldUserRating);

        // The review header is shown only to readers flagged as super readers.
        if (isSuperReader) {
            reviewLayout.setVisibility(View.VISIBLE);
        } else {
            reviewLayout.setVisibility(View.GONE);
        }

        if (book != null) {
            // The count shown is the adapter's item count after prepareList, not the size of the
            // raw review list.
            textTitleReviewsCount.setText("Commentaires de la communauté izneo (" + reviewsAdapter.getItemCount() + ")");
            report.setOnClickListener(v -> mListener.onReportClicked());
            if (!TextUtils.isEmpty(book.getFullTitle(mActivity))) {
                bookChapter.setText(book.getFullTitle(mActivity));
                bookChapter.setVisibility(View.VISIBLE);
            }


            // The confirm button appears only for a nonzero rating that differs from the starting
            // one; going back to 0 or to the old value hides it again.
            ratingBar.setOnRatingBarChangeListener((ratingBar1, v, b) -> {
                if (ratingBar.getRating() == 0 || ratingBar.getRating() == oldUserRating) {
                    confirmRateButton.setVisibility(View.GONE);
                } else {
                    confirmRateButton.setVisibility(View.VISIBLE);
                }
            });

            confirmRateButton.setOnClickListener(v -> {
                Toast.makeText(mFragment.requireContext(), "Merci d'avoir évalué l'album !", Toast.LENGTH_SHORT).show();
                // The rating reaches the RatingListener 250 ms after the tap, using the value the
                // bar holds when the delay ends.
                ratingBar.postDelayed(() -> getListener().onRating(ratingBar.getRating()), 250);
                confirmRateButton.setVisibility(View.GONE);
            });

            // The cover URL joins the base URL resource, the user's language and the target album
            // id.
            Glide.with(mActivity)
                    .load(mActivity.getResources().getString(R.string.base_url) + mBookAlbum.getUserLang() + "/images/album/" + mBookAlbum.getEndingPageRules().getCtaAlbum().getId() + "-w500.jpg")
                    .into(cover);
            Glide.with(mActivity.getApplicationContext()).
                    load(ExtensionsKt.getAvatarUrl(mActivity.getBaseContext(), userId, version, 100)).
                    circleCrop().
                    into(userImage);

            // Without a subscription offer, the subscribe block and the text under the price
            // button are hidden together.
            if (mBookAlbum.getEndingPageRules().getSubscriptionOffer() == null) {
                sub_layout.setVisibility(View.GONE);
                priceUnderButton.setVisibility(View.GONE);
            } else {
                SubscriptionOffer subscriptionOffer = mBookAlbum.getEndingPageRules().getSubscriptionOffer();
                sub_layout.setVisibility(View.VISIBLE);
                priceUnderButton.setVisibility(View.VISIBLE);
                // Tags are stripped from the offer's price by a regular expression, so "<b>9,99
                // €</b>" becomes "9,99 €" before it fills the description template with the free
                // period.
                subscribeDescription.setText(String.format(mActivity.getResources().getString(R.string.izneo_player_next_sub_description), subscriptionOffer.getFreePeriod(), subscriptionOffer.getPriceHTML().replaceAll("<[^>]*>", "")));
            }

            // The text and the date format are captured before the request; the callback builds a
            // local review from the server result and inserts it into the list. The finally block
            // clears the field and hides the keyboard straight away, without waiting for the
            // callback.
            buttonSendReview.setOnClickListener(v -> {
                try {
                    String textReview = realReview.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", mActivity.getResources().getConfiguration().locale);

                    ReviewDataSource.INSTANCE.addReview(mBookAlbum.getId(), textReview, postResult -> {

                        Review postedReview = new Review(postResult,
                                textReview,
                                sdf.format(new Date()),
                                userName,
                                userId,
                                0,
                                version,
                                isSuperReader,
                                new Like()
                        );

                        reviewsAdapter.addUserReview(postedReview);
                        reviewsAdapter.notifyDataSetChanged();
                        Toast.makeText(mActivity.getApplicationContext(), "Votre commentaire a été posté !", Toast.LENGTH_SHORT).show();
                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    realReview.setText("");
                    hideKeyboard();

                }
            });

            // Title priority: a fully available target reads as the next volume, a preview of the
            // current album shows its own price, a target with a preview reads as the next
            // preview, and anything else shows the target's price without tags.
            if (book.getFullAvailable())
                izneoPlayerPageBuyPurchaseTitle.setText(mActivity.getResources().getString(R.string.izneo_player_next_volume));
            else if (mBookAlbum.getState().equals("preview"))
                izneoPlayerPageBuyPurchaseTitle.setText(mBookAlbum.getPrice() + " " + mBookAlbum.getCurrency_symbol());
            else if (book.getPreviewAvailable())
                izneoPlayerPageBuyPurchaseTitle.setText(mActivity.getResources().getString(R.string.izneo_player_next_preview));
            else {

                izneoPlayerPageBuyPurchaseTitle.setText(book.getPriceHTML().replaceAll("<[^>]*>", ""));
            }

            // The green background appears only when the target is both fully available and in the
            // subscription.
            if (book.getInSubscription() || book.getFullAvailable())
                if (book.getFullAvailable() && book.getInSubscription())
                    buyPurchaseView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.izneo_sub_green));

            // Sharing happens only when the player fragment has published a URL in its static
            // field.
            shareItem.setOnClickListener(v -> {
                if(IzneoDefaultPlayerFragment.myUrl != null){
                    shareUrl(mFragment.requireActivity(), IzneoDefaultPlayerFragment.myUrl);
                }

            });

            buyPurchaseView.setOnClickListener(v -> {
                // A preview album buys itself unless the target album is fully available, as the
                // title says. Otherwise a readable target album opens, and anything else goes to
                // purchase of the target.
                if (!book.getFullAvailable() && mBookAlbum.getState().equals("preview"))
                    mListener.onBuyClicked(mBookAlbum.getId());
                else if (book.getFullAvailable() || book.getPreviewAvailable())
                    mListener.onReadClicked(book);
                else
                    mListener.onBuyClicked(book.getId());

            });

            // Unlike the purchase button, a preview album here always leads to buying itself,
            // whatever the target's availability.
            buySubscribeView.setOnClickListener(v -> {
                if (mBookAlbum.getState().equals("preview"))
                    mListener.onBuyClicked(mBookAlbum.getId());
                else if (book.getFullAvailable() || book.getPreviewAvailable())
                    mListener.onReadClicked(book);
                else
                    mListener.onBuyClicked(book.getId());
            });

            // Passes the current offer, which is null when the album has no subscription offer.
            imageSubscriptionInfo.setOnClickListener(v -> {
                mListener.onSubscribeClicked(mBookAlbum.getEndingPageRules().getSubscriptionOffer());
            });
        }

        else {
            // Without a target album, only the first suggested series is shown and the purchase
            // and subscribe blocks are hidden; with no suggestion the page keeps its inflated
            // layout with the chapter hidden.
            List<SuggestSerie> serie = mBookAlbum.getEndingPageRules().getSuggestSeries();
            if (serie != null && !serie.isEmpty()) {
                SuggestSerie suggestSerie = serie.get(0);
                bookChapter.setText(suggestSerie.getName());
                bookChapter.setVisibility(View.VISIBLE);

                Glide.with(mActivity)
                        .load(mActivity.getResources().getString(R.string.base_url) + mBookAlbum.getUserLang() + "/images/serie/" + suggestSerie.getId() + "-w500.jpg")
                        .into(cover);

                sub_layout.setVisibility(View.GONE);
                priceUnderButton.setVisibility(View.GONE);
                buyPurchaseView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the window token of the focused view; with no focused view nothing is hidden.
     */
    private void hideKeyboard (){

        View view = mActivity.getCurrentFocus();

        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);

        }
    }
    /**
     * Sends the URL as plain text through a system chooser; it is called with an activity here,
     * and a non-activity context would need FLAG_ACTIVITY_NEW_TASK to start it.
     */
    public static void shareUrl(Context context, String url){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);

        Intent shareIntent = Intent.createChooser(intent, "send");

        context.startActivity(shareIntent);
    }
    /**
     * Prefers the fragment when it implements RatingListener and otherwise casts the host
     * activity, so a host that implements neither throws ClassCastException.
     */
    protected RatingListener getListener() {
        if (mFragment instanceof RatingListener) {
            return (RatingListener) mFragment;
        } else
            return (RatingListener) mFragment.getActivity();
    }
}
