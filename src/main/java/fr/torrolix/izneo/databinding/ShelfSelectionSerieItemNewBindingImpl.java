/*
 * Fills a series row that has a settings button, using three change bits: 0x1 for the item, 0x2
 * for the fragment and 0x4 for a full refresh. Setters set their bit and schedule a rebind.
 * executeBindings takes and clears the bits under the lock. Whenever any bit is set, it asks the
 * fragment for the picture, badge and full title. It rebuilds the album count only for the item
 * bit or the full-refresh bit. The settings button is located by its id and only exposed; nothing
 * in this class binds to it.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public class ShelfSelectionSerieItemNewBindingImpl extends ShelfSelectionSerieItemNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are collected by id: R.id.album_settings goes to index 5, which feeds
        // the albumSettings field. That view has no bound expression, so its tag is not cleared
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_settings, 5);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.ImageView badge;
    @NonNull
    private final android.widget.TextView serieTitle;
    @NonNull
    private final android.widget.TextView albumCount;

    public ShelfSelectionSerieItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 views: index 0 is the root, 1 the cover, 2 the badge, 3 the title,
        // 4 the album count and 5 the settings button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShelfSelectionSerieItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means nothing is observed, so changes inside the item appear only
        // after a setter runs again.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // The super constructor already assigned cover, so only its tag is cleared here.
        this.cover.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.badge = (android.widget.ImageView) bindings[2];
        this.badge.setTag(null);
        this.serieTitle = (android.widget.TextView) bindings[3];
        this.serieTitle.setTag(null);
        this.albumCount = (android.widget.TextView) bindings[4];
        this.albumCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks below (0x7 and 0x5), so a full refresh updates every
                // bound view.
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
            setItem((fr.torrolix.izneo.data.entity.model.SerieParcelable) variable);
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

    public void setItem(@Nullable fr.torrolix.izneo.data.entity.model.SerieParcelable Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in both 0x7 and 0x5, so a new item refreshes the picture, badge, title
            // and album count.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }
    public void setFragment(@Nullable fr.torrolix.izneo.ui.BaseShelvesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is only in 0x7. For example, setFragment alone gives 0x2 & 0x5 = 0, so the
            // album count text stays as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no cases in the switch, this returns false in every case and never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock keeps bits set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAmount = null;
        java.lang.String serieFullTitle = null;
        java.lang.String serieId = null;
        int fragmentGetBadgerSerie = 0;
        fr.torrolix.izneo.data.entity.model.SerieParcelable item = mItem;
        java.lang.String androidStringFragmentGetAlbumCountSerieNumber1 = null;
        java.lang.String albumCountAndroidStringSerieAlbumNumberItemAmount = null;
        fr.torrolix.izneo.ui.BaseShelvesFragment fragment = mFragment;
        java.lang.String fragmentGetSeriePicture = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    // read item != null
                    boolean itemJavaLangObjectNull = (item) != (null);

                    // The resource string and the item amount are read only when the count text
                    // will be applied.
                    if ((dirtyFlags & 0x5L) != 0) {

                        if(itemJavaLangObjectNull) {
                            // read item.amount
                            itemAmount = item.getAmount();
                        }
                        // read albumCount.getResources().getString(R.string.serie_album_number)
                        androidStringFragmentGetAlbumCountSerieNumber1 = albumCount.getResources().getString(R.string.serie_album_number);

                        // With a null item, the amount stays null and is still passed to format as
                        // the argument.
                        albumCountAndroidStringSerieAlbumNumberItemAmount = java.lang.String.format(androidStringFragmentGetAlbumCountSerieNumber1, itemAmount);
                    }

                    // The id is read whenever any bit is set, because getSeriePicture takes the id
                    // rather than the item.
                    if(itemJavaLangObjectNull) {
                        // read item.id
                        serieId = item.getId();
                    }
                    // read fragment != null ? fragment.getBadgerSerie(item) : 0
                    fragmentGetBadgerSerie = ((fragment) != null) ? fragment.getBadgerSerie(item) : 0;
                    // read fragment != null ? fragment.getSerieFullTitle(item) : null
                    serieFullTitle = ((fragment) != null) ? fragment.getSerieFullTitle(item) : null;
                    // read fragment != null ? fragment.getSeriePicture(serieId) : null
                    fragmentGetSeriePicture = ((fragment) != null) ? fragment.getSeriePicture(serieId) : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The placeholder drawable is looked up on every pass; with no fragment, the picture
            // argument is null.
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.cover, fragmentGetSeriePicture, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.album_slider_placeholder));
            // The badge resource is 0 when no fragment is bound.
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.badge, fragmentGetBadgerSerie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serieTitle, serieFullTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only for the item or full-refresh bits, matching the guard that built the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumCount, albumCountAndroidStringSerieAlbumNumberItemAmount);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
