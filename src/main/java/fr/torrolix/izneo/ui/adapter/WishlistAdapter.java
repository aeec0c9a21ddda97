/*
 * Shows wishlist albums as RecyclerView rows, each with a cover, titles, rating, banner label and
 * a buy or read action, and forwards every user action to a WishlistAdapterListener. Each
 * WishlistViewHolder finds its views and attaches its click handlers once, when it is created;
 * bind then stores the album that those handlers read when clicked. Choosing delete in the popup
 * menu swaps the row to a cancel layout and reports true, and the cancel button swaps it back and
 * reports false. Pages arrive through addAlbums, and binding the final row asks the listener for
 * the next page.
 */
package fr.torrolix.izneo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.manager.InAppManager;
import fr.torrolix.izneo.domain.entity.AlbumModel;
import fr.torrolix.izneo.ui.serie.adapter.SerieAlbumAdapter;

import java.util.List;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.WishlistViewHolder> {
    /**
     * Held as passed in, and addAlbums appends to it in place, so it must be a mutable list;
     * addAll on an unmodifiable list throws UnsupportedOperationException.
     */
    public List<AlbumModel> mAlbums;
    /**
     * Receives every row action; the no-argument constructor leaves both this and the list unset.
     */
    private WishlistAdapterListener mListener;
    public Context mContext;
    public SerieAlbumAdapter.SerieAlbumListener listener;
    public InAppManager mInAppManager;

    /**
     * The context is used in bind to look up banner resources and button strings, so it must reach
     * the app's resources.
     */
    public WishlistAdapter(List<AlbumModel> albums, Context context, InAppManager mInAppManager, WishlistAdapterListener albumsListeners) {
        mAlbums = albums;
        mListener = albumsListeners;
        mContext = context;
        this.mInAppManager = mInAppManager;
    }

    public WishlistAdapter() {
    }

    public interface WishlistAdapterListener {
        void onOpenInfo(AlbumModel album);
        void onRead(AlbumModel album);
        void onBuyAlbum(AlbumModel album);
        void onBottomReach();
        void onShareMenu(AlbumModel album);
        void onSelectedToDeletedAlbum(AlbumModel album, Boolean isDeleted);
    }

    /**
     * Views and click handlers are wired once per holder. Because holders are recycled, bind must
     * reset any state a previous album left behind.
     */
    class WishlistViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mTitleEpisode;
        private TextView mRateCount;
        private TextView mBuy;
        private TextView mType;
        private Button mCancel;
        private TextView mCancelTitle;
        private ImageView mBanner;
        private ImageView mRead;
        private ImageView mMenu;
        private ImageView mInfo;
        private RatingBar mRating;
        /**
         * Album from the last bind. Every click lambda reads this field at click time, not when it
         * is attached, so handlers follow recycling.
         */
        private AlbumModel mAlbum;
        private ConstraintLayout mConstrItem;
        private ConstraintLayout mConstrAnnuler;
        private final View mItemView;


        /**
         * setupViews must run before setupViewListeners, which dereferences the views it finds.
         */
        WishlistViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            setupViews();
            setupViewListeners();
        }

        private void setupViews() {
            mTitle = mItemView.findViewById(R.id.tv_album_name);
            mTitleEpisode = mItemView.findViewById(R.id.tv_episode_name);
            mRateCount = mItemView.findViewById(R.id.tv_album_rate_amount);
            mBuy = mItemView.findViewById(R.id.tv_buy);
            mType = mItemView.findViewById(R.id.tv_album_banner_type);
            mCancelTitle = mItemView.findViewById(R.id.text_title_cancel);
            mBanner = mItemView.findViewById(R.id.img_album);
            mRead = mItemView.findViewById(R.id.img_album_play);
            mMenu = mItemView.findViewById(R.id.img_wishlist_menu);
            mInfo = mItemView.findViewById(R.id.img_album_infos);
            mRating = mItemView.findViewById(R.id.rb_stars);
            mConstrItem = mItemView.findViewById(R.id.constr_item_wishlist);
            mConstrAnnuler = mItemView.findViewById(R.id.constr_annuler);
            mCancel = mItemView.findViewById(R.id.button_cancel);

        }

        private void setupViewListeners() {
            mBuy.setOnClickListener(v -> mListener.onBuyAlbum(mAlbum));
            mRead.setOnClickListener(v -> mListener.onRead(mAlbum));
            // A new popup is built on each tap from the wishlist_action_mode_menu resource and
            // anchored on the menu icon.
            mMenu.setOnClickListener(v -> {
                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                popupMenu.inflate(R.menu.wishlist_action_mode_menu);
                popupMenu.setForceShowIcon(true);
                popupMenu.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.action_delete:
                            // Swap the item for its "cancel" row until the deletion is confirmed
                            mConstrItem.setVisibility(View.GONE);
                            mConstrAnnuler.setVisibility(View.VISIBLE);
                            // Reported only after the row is swapped. The adapter itself never
                            // removes the album from mAlbums.
                            mListener.onSelectedToDeletedAlbum(mAlbum, true);
                            return true;
                        case R.id.action_share:
                            mListener.onShareMenu(mAlbum);
                            return true;
                        // Any other menu item is consumed without action.
                        default:
                            return true;
                    }
                });
                popupMenu.show();
            });

            // Undoes the delete selection: restores the item layout and reports false for the same
            // album.
            mCancel.setOnClickListener(v -> {
                mConstrItem.setVisibility(View.VISIBLE);
                mConstrAnnuler.setVisibility(View.GONE);
                mListener.onSelectedToDeletedAlbum(mAlbum, false);
            });

            mInfo.setOnClickListener(v -> mListener.onOpenInfo(mAlbum));
            mTitle.setOnClickListener(v -> mListener.onOpenInfo(mAlbum));
        }

        void bind(AlbumModel album) {
            mAlbum = album;
            // Reset to the item layout because a recycled holder may still show the cancel row of
            // an album marked for deletion.
            mConstrItem.setVisibility(View.VISIBLE);
            mConstrAnnuler.setVisibility(View.GONE);

            // The cover path is appended to the base_url string formatted with "fr". The
            // placeholder shows until Glide finishes the load.
            String imageUrl = album.getImageForWidth(320);
            Glide.with(mBanner.getContext())
                 .load(IzneoApplication.getContext().getString(R.string.base_url, "fr") + imageUrl)
                 .placeholder(R.drawable.placeholder)
                 .into(mBanner);
            mTitle.setText(mAlbum.getCorrectTitle());
            mTitleEpisode.setText(mAlbum.getTitle());
            // The cancel row joins both titles with a colon, e.g. "A" and "B" give "A: B".
            mCancelTitle.setText(mAlbum.getCorrectTitle() + ": " + mAlbum.getTitle());

            // The count is wrapped in parentheses, e.g. 12 becomes "(12)". The integer rate then
            // goes through a string to a float, so 4 becomes 4.0 stars.
            mRateCount.setText("(" + Integer.toString(mAlbum.getRateAmount()) + ")");
            String rate = Integer.toString(mAlbum.getRate());
            mRating.setRating(Float.parseFloat(rate));

            // Banner colour and label are looked up by name from the album's banner key
            final int categoryColorId = mContext.getResources().getIdentifier("banner_color_" + mAlbum.getBanner(),
                "color", mContext.getPackageName());

            // getIdentifier returns 0 when no resource has that name. A banner key such as "x"
            // therefore needs both banner_color_x and banner_x for the label to show.
            final int categoryResId = mContext.getResources().getIdentifier("banner_" + mAlbum.getBanner(),
            "string", mContext.getPackageName());

            if (categoryColorId > 0 && categoryResId > 0) {
                mType.setVisibility(View.VISIBLE);
                mType.setBackgroundColor(ContextCompat.getColor(mContext, categoryColorId));
                mType.setText(mContext.getString(categoryResId));
            } else {
                // Hidden explicitly so that a recycled row does not keep a previous album's label.
                mType.setVisibility(View.GONE);
            }

            // Reset on every bind because the free branch below swaps in onRead. Without this, a
            // holder reused from a free album would open the reader instead of buying.
            mBuy.setOnClickListener(v -> mListener.onBuyAlbum(mAlbum));
            // Owned or subscribed albums show the download label, but the button still calls
            // onBuyAlbum.
            if (mAlbum.getInUserLibrary() || mAlbum.getInUserSubscription()) {
                mBuy.setText(mContext.getString(R.string.my_albums_download));
            } else {
                if (mAlbum.isAlbumFree()) {
                    mBuy.setText(mContext.getString(R.string.detail_page_album_price_free));
                    mBuy.setOnClickListener(v -> mListener.onRead(mAlbum));
                } else {
                    // Float.parseFloat always expects a dot, while String.format uses the default
                    // locale. So "4.5" shows as "4.50 €" where the separator is a dot and as "4,50
                    // €" under a French locale.
                    mBuy.setText(String.format("%.2f", Float.parseFloat(mAlbum.getPrice())) + " €");
                }
            }
        }

        /**
         * Returns this same holder; onCreateViewHolder hands its result straight to RecyclerView.
         */
        public WishlistViewHolder linkAdapter() {
            return this;
        }
    }

    /**
     * Appends a page and binds only its rows, so an empty page binds no row and asks for no other.
     */
    public void addAlbums(List<AlbumModel> albumsList) {
        mAlbums.addAll(albumsList);
        // The start index is the old size. For example, 10 rows plus a page of 5 notifies 5
        // inserts at position 10.
        this.notifyItemRangeInserted(mAlbums.size() - albumsList.size(), albumsList.size());
    }

    @NonNull
    @Override
    public WishlistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wishlist_item, parent, false);
        return new WishlistViewHolder(view).linkAdapter();
    }

    @Override
    public void onBindViewHolder(@NonNull WishlistViewHolder holder, int position) {
        // Binds before the paging check, so the last row's content is set before the listener is
        // asked for more.
        holder.bind(mAlbums.get(position));

        // Binding the last item asks the listener for the next page
        if (mAlbums != null && position == mAlbums.size() - 1) {
            // Fires again whenever the last row is rebound, e.g. when scrolling back, so the
            // listener must tolerate repeated calls. An empty list never fires it.
            mListener.onBottomReach();
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as the no-argument constructor leaves it, counts as empty.
        return mAlbums == null ? 0 : mAlbums.size();
    }
}
