/*
 * Binds one album row of a "my albums" list to a DetailedAlbumParcelable item and a
 * MyAlbumsFragment, refreshing only the views whose inputs changed. Setters and observable-change
 * callbacks OR bits into a shared dirty mask and request a rebind; executeBindings later snapshots
 * and clears that mask, reads the item's observables and fragment helpers, and pushes text, cover
 * images, visibility, progress and the ViewAnimator page. Six click listeners share one
 * dispatcher, _internalCallbackOnClick, which routes each view's click by id to a fragment handler
 * with the current item.
 */
package fr.torrolix.izneo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

/**
 * Holds no state beyond the cached views, the dirty mask and the listeners; the item and fragment
 * live in fields of the superclass.
 */
public class MyAlbumsItemBindingImpl extends MyAlbumsItemBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 item, 0x2 item.isDownloaded, 0x4 item.progress, 0x8 item.showDownloadProgress, 0x10
     * fragment and 0x20 full refresh are input bits; 0x40 to 0x200 are set only inside
     * executeBindings for branch choices. Starting at -1 makes hasPendingBindings true before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final fr.torrolix.izneo.widget.CoverImageView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final fr.torrolix.izneo.widget.CoverImageView mboundView4;
    @NonNull
    private final android.widget.ViewAnimator mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    /**
     * Each listener carries a source id from 1 to 6 that _internalCallbackOnClick switches on; the
     * field name suffix does not match that id.
     */
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback71;

    public MyAlbumsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 14 views of the row layout into an array by index, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyAlbumsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots (0 item, 1 isDownloaded, 2 progress, 3
        // showDownloadProgress) that updateRegistration and onFieldChange use; index 5 is the
        // progress wheel, so it has no field here.
        super(bindingComponent, root, 4
            , (com.todddavies.components.progressbar.ProgressWheel) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapping; every bound view
        // repeats this.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (fr.torrolix.izneo.widget.CoverImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (fr.torrolix.izneo.widget.CoverImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ViewAnimator) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.myAlbumsDownloadProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 4);
        mCallback67 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        mCallback70 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 5);
        mCallback68 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        mCallback66 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        mCallback71 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 6);
        // Marks everything dirty so the first pass attaches listeners and fills every view even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet 0x20 is covered by every mask in executeBindings,
                // so any earlier pending bit is redrawn anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: item, 2: fragment
        if (fr.torrolix.izneo.BR.item == variableId) {
            setItem((fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable) variable);
        }
        else if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment) variable);
        }
        else {
            // Ids other than item and fragment are left alone and reported as not handled by
            // returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable Item) {
        // Moves the slot-0 observer from the old item to the new one before storing it, so later
        // change notifications come from this item only.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.item);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment Fragment) {
        // Unlike the item, the fragment is not observed; only a new setFragment call marks bit
        // 0x10.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number given at registration picks the handler, and each handler sets the
        // matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable) object, fieldId);
            case 1 :
                return onChangeItemIsDownloaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemShowDownloadProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable Item, int fieldId) {
        // Only a whole-object change marks the row dirty; a change reported for a single named
        // property returns false and schedules nothing.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsDownloaded(androidx.databinding.ObservableBoolean ItemIsDownloaded, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgress(androidx.databinding.ObservableInt ItemProgress, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowDownloadProgress(androidx.databinding.ObservableBoolean ItemShowDownloadProgress, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable item = mItem;
        fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment fragment = mFragment;
        java.lang.String fullCaption = null;
        java.lang.String coverUrl = null;
        ObservableInt itemProgress = null;
        int itemProgressGet = 0;
        ObservableBoolean itemIsDownloaded = null;
        boolean itemIsDownloadedGet = false;
        ObservableBoolean itemShowDownloadProgress = null;
        boolean itemShowDownloadProgressGet = false;
        int displayedChild = 0;
        java.lang.String itemId = null;
        java.lang.String itemSerie = null;

        // Nothing is read from the item unless an input bit (0x1 to 0x20) is set.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x25 covers item, progress and full refresh, the inputs of the progress wheel.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (item != null) {
                            // read item.progress
                            itemProgress = item.progress;
                        }
                        // Runs even when itemProgress is null, which drops the observer on a
                        // previous item's progress; the wheel then gets 0.
                        updateRegistration(2, itemProgress);


                        if (itemProgress != null) {
                            // read item.progress.get()
                            itemProgressGet = itemProgress.get();
                        }
                }
            // 0x2b covers item, isDownloaded, showDownloadProgress and full refresh, the inputs of
            // the ViewAnimator page.
            if ((dirtyFlags & 0x2bL) != 0) {

                        if (item != null) {
                            // read item.showDownloadProgress
                            itemShowDownloadProgress = item.showDownloadProgress;
                        }
                        updateRegistration(3, itemShowDownloadProgress);


                        if (itemShowDownloadProgress != null) {
                            // read item.showDownloadProgress.get()
                            itemShowDownloadProgressGet = itemShowDownloadProgress.get();
                        }
                // 0x200 records that progress is showing and 0x100 that it is not; only 0x100
                // leads to reading isDownloaded below.
                if((dirtyFlags & 0x2bL) != 0) {
                    if(itemShowDownloadProgressGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
                // 0x31 adds the fragment bit because the cover URL is looked up through the
                // fragment with this id.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (item != null) {
                            // read item.getId()
                            itemId = item.getId();
                        }
                }
                // The series text depends only on the item, so 0x21 leaves out the fragment and
                // observable bits.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (item != null) {
                            // read item.getSerie()
                            itemSerie = item.getSerie();
                        }
                }
        }
        // With a null fragment both coverUrl and fullCaption stay null and are still pushed to the
        // views below.
        if ((dirtyFlags & 0x31L) != 0) {

                if (fragment != null) {
                    // read fragment.getAlbumPicture(itemId)
                    coverUrl = fragment.getAlbumPicture(itemId);
                    // read fragment.getFullCaption(item)
                    fullCaption = fragment.getFullCaption(item);
                }
        }
        // Reached only when showDownloadProgress is false, so isDownloaded is read and observed
        // only then.
        if ((dirtyFlags & 0x100L) != 0) {

                    if (item != null) {
                        // read item.isDownloaded
                        itemIsDownloaded = item.isDownloaded;
                    }
                    // While progress is showing this line is skipped, so slot 1 keeps whatever it
                    // observed on the last pass that ran it.
                    updateRegistration(1, itemIsDownloaded);


                    if (itemIsDownloaded != null) {
                        // read item.isDownloaded.get()
                        itemIsDownloadedGet = itemIsDownloaded.get();
                    }
                // Records which branch was taken in 0x40 or 0x80; no later step in this method
                // tests those bits.
                if((dirtyFlags & 0x100L) != 0) {
                    if(itemIsDownloadedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // child 1 when not downloaded, 0 when downloaded
                    displayedChild = ((itemIsDownloadedGet) ? (0) : (1));
        }
        // Example: showDownloadProgress false and isDownloaded true give page 0, false and false
        // give page 1, and showDownloadProgress true gives page 2 whatever isDownloaded holds.
        if ((dirtyFlags & 0x2bL) != 0) {

                // child 2 while the download progress is shown
                if (itemShowDownloadProgressGet) {
                    displayedChild = 2;
                }
        }
        else {
                // This value is never shown, because setDisplayedChild below runs only under the
                // same 0x2b mask.
                displayedChild = 0;
        }
        // Listeners are attached only on a full refresh; they read the item and fragment at click
        // time, so a later setItem needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback66);
            this.mboundView10.setOnClickListener(mCallback70);
            this.mboundView11.setOnClickListener(mCallback71);
            this.mboundView7.setOnClickListener(mCallback67);
            this.mboundView8.setOnClickListener(mCallback68);
            this.mboundView9.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Passes null when the item is null, so a cleared row shows no series text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemSerie);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, fullCaption);
            // Both cover views get the same URL and placeholder, so they always show the same
            // picture.
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView2, coverUrl, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.big_album_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView4, coverUrl, AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.big_album_placeholder));
        }
        // Unlike the page choice, this visibility ignores isDownloaded, so 0x29 omits bit 0x2.
        if ((dirtyFlags & 0x29L) != 0) {

            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.mboundView3, itemShowDownloadProgressGet);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Applies the page chosen above: 0 downloaded, 1 not downloaded, 2 progress showing.
            this.mboundView6.setDisplayedChild(displayedChild);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Receives 0 when the item or its progress is null.
            fr.torrolix.izneo.binding.BindingAdapters.setWheelProgress(this.myAlbumsDownloadProgress, itemProgressGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        fr.torrolix.izneo.data.entity.model.DetailedAlbumParcelable item = mItem;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        fr.torrolix.izneo.ui.my_albums.MyAlbumsFragment fragment = mFragment;



        // Ids map to views as 1 row header, 2 delete, 3 and 5 play, 4 download, 6 cancel; an
        // unknown id does nothing.
        switch(sourceId) {
            case 4: {
                // fragment.onDownloadClick(item)
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // A click before setFragment, or after it is set to null, is ignored; the item may
                // still be null and is passed as is.
                if (fragmentJavaLangObjectNull) {

                    fragment.onDownloadClick(item);
                }
                break;
            }
            case 2: {
                // fragment.onDeleteClick(item)
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onDeleteClick(item);
                }
                break;
            }
            case 5: {
                // fragment.onPlayClick(item)
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onPlayClick(item);
                }
                break;
            }
            // Ids 3 and 5 belong to two different views but both start playback of the same item.
            case 3: {
                // fragment.onPlayClick(item)
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onPlayClick(item);
                }
                break;
            }
            case 1: {
                // fragment.onAlbumClicked(item)
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onAlbumClicked(item);
                }
                break;
            }
            case 6: {
                // fragment.onCancelClick(item)
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onCancelClick(item);
                }
                break;
            }
        }
    }
}
