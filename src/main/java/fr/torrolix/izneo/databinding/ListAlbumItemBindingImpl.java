/*
 * Keeps an album row's four views in step with its item and fragment variables. Each setter stores
 * its value, ORs in its own dirty bit and requests a rebind. executeBindings then reads values
 * from the item and the fragment and writes all four views in one batch. The item is also
 * registered in observable slot 0, so an _all change reported by it sets the item bit and leads to
 * the same pass. The fragment is read only when a pass runs.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Binds one album: cover and banner from the fragment, the title from the item and the subtitle
 * (volume, chapter, title) from the fragment.
 */
public class ListAlbumItemBindingImpl extends ListAlbumItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed: mapBindings finds the four child views through their binding
        // tags and stores them in slots 1 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final fr.torrolix.izneo.widget.CoverImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ListAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the LinearLayout root and four bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds the item registered in setItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only used to find the views in mapBindings. Each one is reset once its
        // field holds the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fr.torrolix.izneo.widget.CoverImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit of its own, separate from the item (0x1) and fragment (0x2) bits,
                // so a full refresh still passes the 0x7 test in executeBindings when neither
                // variable changed.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: item
        if (fr.torrolix.izneo.BR.item == variableId) {
            // A non-null value that is not an AlbumParcelable makes this cast throw a
            // ClassCastException.
            setItem((fr.torrolix.izneo.data.entity.model.AlbumParcelable) variable);
        }
        // 2: fragment
        else if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.BaseShelvesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable fr.torrolix.izneo.data.entity.model.AlbumParcelable Item) {
        // Registering before storing drops the listener on the previous item and watches the new
        // one. Passing null leaves nothing registered in slot 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }
    public void setFragment(@Nullable fr.torrolix.izneo.ui.BaseShelvesFragment Fragment) {
        // Unlike setItem, this registers nothing, so changes inside the fragment are not tracked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((fr.torrolix.izneo.data.entity.model.AlbumParcelable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(fr.torrolix.izneo.data.entity.model.AlbumParcelable Item, int fieldId) {
        // Only a whole-object (_all) notification dirties the row. A change reported under any
        // other property id returns false and causes no rebind.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemId = null;
        java.lang.String itemTitle = null;
        fr.torrolix.izneo.data.entity.model.AlbumParcelable item = mItem;
        java.lang.String albumPicture = null;
        java.lang.String albumSubtitle = null;
        int drawable1 = 0;
        fr.torrolix.izneo.ui.BaseShelvesFragment fragment = mFragment;

        // 0x7 covers the item, fragment and invalidateAll bits, so any one of them recomputes
        // every value. For example, setFragment alone leaves the flags at 0x2, 0x2 & 0x7 = 0x2,
        // and the title is read again as well.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // Both variables must be set for the fragment lookups. If either is null,
                // drawable1 stays 0 and the picture and subtitle stay null, and these defaults are
                // still written to the views below.
                if (fragment != null && item != null) {
                    // read fragment.getBanner(item)
                    drawable1 = fragment.getBanner(item);
                    // read fragment.getAlbumPicture(item.id)
                    albumPicture = fragment.getAlbumPicture(itemId);
                    // read fragment.getAlbumSubtitle(item)
                    albumSubtitle = fragment.getAlbumSubtitle(item);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The placeholder drawable is resolved on every pass, using the cover view's own
            // context.
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView1, albumPicture, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.album_slider_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView2, drawable1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            // The four writes share one condition, so a single dirty bit rewrites the cover,
            // banner, title and subtitle together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, albumSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
