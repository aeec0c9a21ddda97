/*
 * Shows an album as a RecyclerView list with one row per single-mode page, where each row shows
 * that page's bitmap fetched from BookManager. When the album asks for a buy page, the last row
 * shows an end panel instead. That panel offers to read or buy a follow-up album or to subscribe,
 * or it shows a suggested series. The adapter holds the host activity, the album and a listener.
 * Every view holder reads them to decide what to bind and reports page taps, finished page loads
 * and read, buy or subscribe choices back through the listener. Call setListHeight once the list
 * is measured and before the last row binds, so the end panel fills the list.
 */
package fr.torrolix.izneo.player.userinterface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fr.torrolix.izneo.player.R;
import fr.torrolix.izneo.player.cache.BookManager;
import fr.torrolix.izneo.player.http.model.BookAlbum;
import fr.torrolix.izneo.player.http.model.CTAAlbum;
import fr.torrolix.izneo.player.http.model.SubscriptionOffer;
import fr.torrolix.izneo.player.http.model.SuggestSerie;
import fr.torrolix.izneo.player.util.Font;

/**
 * Has a single view type: every row inflates item_webtoon_page, and bind decides whether the page
 * image or the end panel is visible.
 */
public class WebtoonEpubPagerAdapter extends RecyclerView.Adapter<WebtoonEpubPagerAdapter.WebtoonPageViewHolder> {

    private final Activity mActivity;
    private final BookAlbum mBookAlbum;
    private final WebtoonEpubPagerAdapterListener mListener;

    /**
     * Height handed to the end panel's layout params. It stays zero until setListHeight is called,
     * and while it is zero the panel keeps its inflated size.
     */
    private int mListHeight;


    public WebtoonEpubPagerAdapter(Activity activity,
                                   BookAlbum bookAlbum,
                                   WebtoonEpubPagerAdapterListener listener) {
        mActivity = activity;
        mBookAlbum = bookAlbum;
        mListener = listener;
    }

    public void setListHeight(int listHeight) {
        mListHeight = listHeight;
    }


    @Override
    public WebtoonPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_webtoon_page, parent, false);

        return new WebtoonPageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WebtoonPageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The end panel does not add a row. When shouldDisplayBuyPage holds, it takes the place of
        // the last page's row.
        return mBookAlbum.getPageCount(PageMode.SINGLE);
    }


    /**
     * Holders are recycled across positions as the list scrolls, so mPosition always holds the
     * latest binding and lets late bitmap callbacks recognise that they are stale.
     */
    class WebtoonPageViewHolder extends RecyclerView.ViewHolder {

        private final View mItemView;

        private ImageView mImage;
        private View mBuyPageContainer;

        private int mPosition;


        public WebtoonPageViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            setupViews();
            setupViewsListeners();
        }

        private void setupViews() {
            mImage = mItemView.findViewById(R.id.izneo_page_image);
            mBuyPageContainer = mItemView.findViewById(R.id.izneo_buy_page_container);
        }

        private void setupViewsListeners() {
            // Set once at creation because the tap action does not depend on which page is bound.
            mImage.setOnClickListener(v -> mListener.onPageClicked());
        }


        void bind(int position) {
            mPosition = position;

            // Both branches set both visibilities because a recycled holder may have shown the
            // other kind of content at its previous position.
            if (mBookAlbum.shouldDisplayBuyPage() && isLastPage(position)) {

                setupBuyPage(mBuyPageContainer);

                // A positive height makes the panel exactly as tall as the list, so it fills the
                // screen like a page.
                if (mListHeight > 0) {
                    mBuyPageContainer.setLayoutParams(new RelativeLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, mListHeight));
                }

                mImage.setVisibility(View.GONE);
                mBuyPageContainer.setVisibility(View.VISIBLE);

            } else {

                loadSinglePageImage();

                mImage.setVisibility(View.VISIBLE);
                mBuyPageContainer.setVisibility(View.GONE);
            }
        }

        private boolean isLastPage(int position) {
            // With 12 pages the positions run from 0 to 11, so only position 11 counts as last.
            return position == mBookAlbum.getPageCount(PageMode.SINGLE) - 1;
        }


        /**
         * The callback applies the bitmap only if the holder is still bound to the position it
         * was requested for, and reports that position.
         */
        private void loadSinglePageImage() {
            final int requestedPosition = mPosition;
            BookManager.INSTANCE.getBitmapAsync(itemView.getContext(), requestedPosition, true,
                    new BookManager.BookBitmapCallback() {
                        @Override
                        public void onBitmapFetched(Bitmap bitmap) {
                            // For example, if the holder is rebound from position 3 to 7 before
                            // page 3 arrives, mPosition is 7 and the bitmap for 3 is dropped, so a
                            // slow load never paints over a newer page. Nothing is applied once
                            // the activity is finishing.
                            if (!mActivity.isFinishing() && requestedPosition == mPosition) {
                                mImage.setImageBitmap(bitmap);
                                mListener.onPageLoaded(requestedPosition);
                            }
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
        }


        /**
         * Fills the end panel from the album's ending page rules. A CTA album takes precedence,
         * with its cover, title, optional subscription offer and a buy button whose label and
         * action depend on availability. Otherwise the first suggested series is shown with its
         * cover and name, with the buy and subscribe controls hidden. If neither exists, only the
         * fonts, the hidden chapter line and the container tap listener are applied.
         */
        private void setupBuyPage(View buyPage) {

            View buyContainer = buyPage.findViewById(R.id.izneo_player_page_buy_container);

            ImageView cover = buyPage.findViewById(R.id.izneo_player_page_buy_cover);

            TextView bookChapter = buyPage.findViewById(R.id.izneo_player_page_buy_book_chapter);

            View buyButton = buyPage.findViewById(R.id.izneo_player_page_buy_purchase_title);

            TextView buyButtonTitle = buyPage.findViewById(R.id.izneo_player_page_buy_purchase_title);

            View subscribeButton = buyPage.findViewById(R.id.izneo_player_page_subscribe);

            LinearLayout subscribeLayout = buyPage.findViewById(R.id.izneo_player_subscribe_layout);

            TextView subscriptionTitle = buyPage.findViewById(R.id.izneo_player_page_subscribe_title);

            TextView subscriptionDescription = buyPage.findViewById(R.id.izneo_player_page_subscribe_description);

            Font.regularSecondary(bookChapter);
            Font.boldCondensed(buyButtonTitle);
            Font.boldCondensed(subscriptionTitle);

            // Hidden by default and shown only when a title or series name is actually set below.
            bookChapter.setVisibility(View.GONE);

            buyContainer.setOnClickListener(v -> mListener.onPageClicked());


            final CTAAlbum ctaAlbum = mBookAlbum.getEndingPageRules().getCtaAlbum();
            if (ctaAlbum != null) {

                if (!TextUtils.isEmpty(ctaAlbum.getFullTitle(mActivity))) {
                    bookChapter.setText(ctaAlbum.getFullTitle(mActivity));
                    bookChapter.setVisibility(View.VISIBLE);
                }

                // The cover URL is built from the base_url resource, the user language and the
                // album id, for example base_url + "fr/images/album/123-w500.jpg".
                Glide.with(mActivity)
                        .load(mActivity.getResources().getString(R.string.base_url) + mBookAlbum.getUserLang() + "/images/album/" + mBookAlbum.getEndingPageRules().getCtaAlbum().getId() + "-w500.jpg")
                        .into(cover);

                //Manage subscription

                if (mBookAlbum.getEndingPageRules().getSubscriptionOffer() == null) {
                    subscribeLayout.setVisibility(View.GONE);
                } else {

                    SubscriptionOffer subscriptionOffer = mBookAlbum.getEndingPageRules().getSubscriptionOffer();

                    subscribeLayout.setVisibility(View.VISIBLE);

                    // Tags are stripped from the price, so "<b>4,99 €</b>" becomes "4,99 €" before
                    // it is placed into the description template next to the free period.
                    subscriptionDescription.setText(
                            String.format(mActivity.getResources().getString(R.string.izneo_player_next_sub_description),
                                    subscriptionOffer.getFreePeriod(),
                                    subscriptionOffer.getPriceHTML().replaceAll("<[^>]*>", "")));
                }

                // The label cases are checked in order: full availability, then the current album
                // in preview, then a CTA preview, and finally the CTA price. For example, a CTA
                // album that is not fully available while the current album's state is "preview"
                // shows the current price and currency even if a CTA preview exists.
                if (ctaAlbum.getFullAvailable()) {

                    buyButtonTitle.setText(mActivity.getResources().getString(R.string.izneo_player_next_episode));

                    if (ctaAlbum.getInSubscription()) {
                        //Highlight albums included in the subscription
                        buyButton.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.izneo_sub_green));
                    }
                } else if (mBookAlbum.getState().equals("preview")) {
                    buyButtonTitle.setText(mBookAlbum.getPrice() + " " + mBookAlbum.getCurrency_symbol());
                } else if (ctaAlbum.getPreviewAvailable()) {
                    buyButtonTitle.setText(mActivity.getResources().getString(R.string.izneo_player_next_preview));
                } else {
                    buyButtonTitle.setText(ctaAlbum.getPriceHTML().replaceAll("<[^>]*>", ""));
                }

                // The click target mirrors the label. It buys the current album while it is in
                // preview and the CTA album is not fully available, and buys the CTA album when
                // neither its full version nor its preview is
                // available. Otherwise it opens the CTA album for reading.
                buyButton.setOnClickListener(v -> {

                    if (!ctaAlbum.getFullAvailable() && mBookAlbum.getState().equals("preview")) {
                        mListener.onBuyClicked(mBookAlbum.getId());
                    } else if (!ctaAlbum.getFullAvailable() && !ctaAlbum.getPreviewAvailable()) {
                        mListener.onBuyClicked(ctaAlbum.getId());
                    } else {
                        mListener.onReadClicked(ctaAlbum);
                    }
                });

                subscribeButton.setOnClickListener(v -> mListener.onSubscribeClicked(
                        mBookAlbum.getEndingPageRules().getSubscriptionOffer()));

            } else if (mBookAlbum.getEndingPageRules().getSuggestSeries() != null && !mBookAlbum.getEndingPageRules().getSuggestSeries().isEmpty()) {

                // Only the first suggestion is shown, even when several are returned.
                final SuggestSerie suggestSerie = mBookAlbum.getEndingPageRules().getSuggestSeries().get(0);

                bookChapter.setText(suggestSerie.getName());
                bookChapter.setVisibility(View.VISIBLE);

                Glide.with(mActivity)
                        .load(mActivity.getResources().getString(R.string.base_url) + mBookAlbum.getUserLang() + "/images/serie/" + suggestSerie.getId() + "-w500.jpg")
                        .into(cover);

                subscribeLayout.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the button's space, so the panel layout does
                // not shift.
                buyButton.setVisibility(View.INVISIBLE);
            }
        }

    }
}
