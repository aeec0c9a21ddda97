/*
 * Builds the album-info binding by mapping the inflated view tree into a 24-slot array and passing
 * each slot, cast to its view type, to the base constructor. The static table sViewsWithIds links
 * each view id to a slot, and the private constructor reads the same slot numbers back, so the two
 * must change together. Binding state is a single dirty-flag word: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is non-zero.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.torrolix.izneo.R;

public class ActivityAlbumInfosBindingImpl extends ActivityAlbumInfosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, so id slots run from 1 to 23. For example,
        // button_confirm_rate maps to 11, and the private constructor casts bindings[11] to Button
        // for buttonConfirmRate.
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.tv_album_name, 2);
        sViewsWithIds.put(R.id.rb_stars, 3);
        sViewsWithIds.put(R.id.tv_album_rate_amount, 4);
        sViewsWithIds.put(R.id.tv_album_review, 5);
        sViewsWithIds.put(R.id.tv_summary_value, 6);
        sViewsWithIds.put(R.id.tv_read_more, 7);
        sViewsWithIds.put(R.id.img_read_more, 8);
        sViewsWithIds.put(R.id.tv_author_value, 9);
        sViewsWithIds.put(R.id.ratingBar, 10);
        sViewsWithIds.put(R.id.button_confirm_rate, 11);
        sViewsWithIds.put(R.id.container_review, 12);
        sViewsWithIds.put(R.id.user_image_review, 13);
        sViewsWithIds.put(R.id.edit_review_text, 14);
        sViewsWithIds.put(R.id.button_send_review, 15);
        sViewsWithIds.put(R.id.text_review_problem, 16);
        sViewsWithIds.put(R.id.scrollView3, 17);
        sViewsWithIds.put(R.id.spinner, 18);
        sViewsWithIds.put(R.id.edit_report_text, 19);
        sViewsWithIds.put(R.id.button_review_report_annuler, 20);
        sViewsWithIds.put(R.id.button_review_report_poster, 21);
        sViewsWithIds.put(R.id.img_close, 22);
        sViewsWithIds.put(R.id.imageView5, 23);
    }
    // views

    public ActivityAlbumInfosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers the root slot plus the 23 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumInfosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observed local fields. The casts follow field
        // order, not slot order, so if the view in a slot changes type, the cast here throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            );
        // Removes the layout's marker tag from the root once mapping is done; setRootTag then
        // attaches this binding to the root so it can be looked up from that view.
        this.actActivityAlbumInfos.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts with every bit set; this narrows it to the single flag 0x1, which still
        // counts as pending until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id, since the layout has no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields the switch has no cases, and every change is reported as not
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock that invalidateAll takes, so a flag
        // set meanwhile is either seen by this pass or kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
