/*
 * Shows a list of shelf categories in a RecyclerView, picking one of two row layouts for each
 * item, and provides a touch listener that turns taps and long presses on rows into position
 * callbacks. getItemViewType chooses the layout from the item's key. onCreateViewHolder inflates
 * the matching layout into one of two holder types. onBindViewHolder casts the holder back using
 * the same view type, sets the name and loads an image with Glide. The image URL is a formatted
 * string resource filled with the app's lowercase language code and the shelf id. The constructor
 * keeps the given list by reference, so later changes to it show up in getItemCount and binding.
 */
package fr.torrolix.izneo.ui.catalog.category;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.R;
import fr.torrolix.izneo.data.entity.model.ShelvesCategoryParcelable;

import java.util.List;

public class CatalogShelvesRecyclerViewAdapterEA extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry supplies the name, id and key used for both binding and choosing the layout.
     */
    private final List<ShelvesCategoryParcelable> data;

    private final static int TYPE_SHELF_ALL = 1;

    public CatalogShelvesRecyclerViewAdapterEA(List<ShelvesCategoryParcelable> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must match getItemViewType: type 1 gets ViewHolderAll, and any other value, in
        // practice 2, gets ViewHolderEA. The casts in onBindViewHolder depend on that pairing.
        if (viewType == TYPE_SHELF_ALL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_category_english_sub, parent, false);
            return new ViewHolderAll(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_category_english_sub_flag, parent, false);
            return new ViewHolderEA(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is looked up again here, so the cast matches the holder that
        // onCreateViewHolder made for this position.
        if (getItemViewType(position) == TYPE_SHELF_ALL) {
            ViewHolderAll viewHolder = (ViewHolderAll) holder;
            viewHolder.textView.setText(data.get(position).getName());
            Glide.with(IzneoApplication.getContext())
                    .load(getShelfImageAll(data.get(position).getId()))
                    .into(viewHolder.image);
        } else {
            ViewHolderEA viewHolder = (ViewHolderEA) holder;
            viewHolder.textViewEA.setText(data.get(position).getName());
            Glide.with(IzneoApplication.getContext())
                    .load(getShelfImageEA(data.get(position).getId()))
                    .into(viewHolder.imageEA);
        }
    }

    /**
     * Gives the same label a row shows, so a caller can use this adapter's data as page titles by
     * position.
     */
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The English catalog shelf gets the flagged layout
        if(data.get(position).getKey().equals("catalog-en")){
            return 2;
        } else {
            return TYPE_SHELF_ALL;
        }
    }

    private String getShelfImageAll(String shelfId) {
        // The resource is a format string with two arguments: first the lowercased language code,
        // then the shelf id.
        return IzneoApplication.getContext().getString(R.string.shelf_images_url_ea,
                IzneoApplication.getApplicationComponent().language().getCodeLowerCased(),
                shelfId);
    }

    private String getShelfImageEA(String shelfId) {
        // Builds the same format as getShelfImageAll, from the current language code and the shelf
        // id.
        return IzneoApplication.getContext().getString(R.string.shelf_images_url_ea,
                IzneoApplication.getApplicationComponent().language().getCodeLowerCased(),
                shelfId);
    }

    public static class ViewHolderAll extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final ImageView image;

        public ViewHolderAll(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.catalog_tittle);
            image = itemView.findViewById(R.id.catalog_title);
        }
    }

    public static class ViewHolderEA extends RecyclerView.ViewHolder {

        private final TextView textViewEA;
        private final ImageView imageEA;

        public ViewHolderEA(@NonNull View itemView) {
            super(itemView);
            textViewEA = itemView.findViewById(R.id.title_ea);
            imageEA = itemView.findViewById(R.id.catalog_title_flag);
        }
    }

    /**
     * Detects gestures on rows without consuming them, so the RecyclerView still scrolls normally.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes GestureDetector.onTouchEvent report true on the up
                    // event of a single tap. onInterceptTouchEvent uses that result as its click
                    // signal.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press that lands between rows finds no child and reports nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every touch event goes through the detector, but onClick runs only when the detector
            // reports a completed single tap over a row.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never steals the gesture, so scrolling and the rows' own handlers
            // keep working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        public interface ClickListener {
            void onClick(View view, int position);

            void onLongClick(View view, int position);
        }

    }
}
