/*
 * Lists catalog shelf categories as RecyclerView rows, each showing a name and an image that Glide
 * loads from a language-specific URL. Rows keyed "catalog-en" use a flagged layout and image URL,
 * and all others use a plain one. getItemViewType makes that choice, and both onCreateViewHolder
 * and onBindViewHolder follow it. RecyclerTouchListener turns taps and long presses on a child row
 * into ClickListener callbacks with that child's position, without consuming the touch stream.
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

public class CatalogShelvesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows follow this list's order and size; it is kept as passed in.
     */
    private final List<ShelvesCategoryParcelable> data;
    /**
     * Any other view type, such as the 2 returned for the flagged shelf, selects the EA layout.
     */
    private static final int TYPE_SHELF_ALL = 1;

    public static class ViewHolderAll extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ImageView image;

        public ViewHolderAll(View view) {
            super(view);
            textView = view.findViewById(R.id.catalog_tittle);
            image = view.findViewById(R.id.catalog_title);
        }
    }

    public static class ViewHolderEA extends RecyclerView.ViewHolder {
        private final TextView textViewEA;
        private final ImageView imageEA;

        public ViewHolderEA(View view) {
            super(view);
            textViewEA = view.findViewById(R.id.title_ea);
            imageEA = view.findViewById(R.id.catalog_title_flag);
        }
    }

    /**
     * Registered on a RecyclerView as an item touch listener. A GestureDetector decides what
     * counts as a tap or a long press.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final ClickListener clickListener;
        private final GestureDetector gestureDetector;

        public interface ClickListener {
            void onClick(View view, int position);
            void onLongClick(View view, int position);
        }

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Finds the row under the press point; a press between rows or a null listener
                    // produces no callback.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // The detector is fed only while a child is under the touch and a listener is set,
            // because && stops at the first false operand.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
                clickListener.onClick(child, recyclerView.getChildPosition(child));
            }
            // Always false, so the RecyclerView never takes over the gesture, and scrolling and
            // child clicks continue as normal.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

        }
    }

    public CatalogShelvesRecyclerViewAdapter(List<ShelvesCategoryParcelable> data) {
        this.data = data;
    }

    /**
     * Formats shelf_images_url_all with the current language code in lower case and the shelf id.
     * The EA variant below differs only in its string resource.
     */
    private String getShelfImageAll(String id) {
        return IzneoApplication
                .getContext()
                .getString(R.string.shelf_images_url_all, IzneoApplication.getApplicationComponent().language().getCodeLowerCased(), id);
    }

    private String getShelfImageEA(String id) {
        return IzneoApplication
                .getContext()
                .getString(R.string.shelf_images_url_ea, IzneoApplication.getApplicationComponent().language().getCodeLowerCased(), id);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts bind a text and an image, but through different view ids, so each needs its
        // own holder class.
        if (viewType == TYPE_SHELF_ALL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_english_sub, parent, false);
            return new ViewHolderAll(view);
        } else {
            View viewEA = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_english_sub_flag, parent, false);
            return new ViewHolderEA(viewEA);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Asks getItemViewType again so that the cast matches the holder onCreateViewHolder
        // created for this type.
        if (getItemViewType(position) == TYPE_SHELF_ALL) {
            ViewHolderAll viewHolderAll = (ViewHolderAll) holder;
            viewHolderAll.textView.setText(data.get(position).getName());
            // Glide is bound to the application context, so these loads follow the application's
            // lifecycle rather than the screen's.
            Glide.with(IzneoApplication.getContext()).load(getShelfImageAll(data.get(position).getId())).into(viewHolderAll.image);
        } else {
            ViewHolderEA viewHolderEA = (ViewHolderEA) holder;
            viewHolderEA.textViewEA.setText(data.get(position).getName());
            Glide.with(IzneoApplication.getContext()).load(getShelfImageEA(data.get(position).getId())).into(viewHolderEA.imageEA);
        }
    }

    /**
     * Returns the same name the row displays, for callers that want a title by position.
     */
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }

    @Override
    public int getItemCount() {
        // No null guard, so the list passed to the constructor must not be null.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The English catalog shelf uses the flagged layout
        if (data.get(position).getKey().equals("catalog-en")) {
            // Only an exact, case-sensitive match on "catalog-en" reaches this branch.
            return 2;
        } else {
            // Every other key takes the plain layout and the shelf_images_url_all image.
            return TYPE_SHELF_ALL;
        }
    }
}
