/*
 * Binds a top-selling header layout to a ListCategoryFragment. It shows the fragment's first,
 * second and third top albums and a tablet flag, and sends clicks on three containers back to the
 * fragment. For each album it writes the series, title, rating, cover picture and banner into that
 * album's own group of views. Setters and change callbacks set bits in mDirtyFlags, and
 * executeBindings later takes and clears those bits under the object lock, refreshing only the
 * view groups whose mask matches. Each time a source object is read again, updateRegistration
 * moves the observer to it, so a replaced album or tablet flag stops feeding old values.
 */
package fr.torrolix.izneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets the three OnClickListener objects built in the constructor call
 * _internalCallbackOnClick with their own source id.
 */
public class TopSellingHeaderBindingImpl extends TopSellingHeaderBinding implements fr.torrolix.izneo.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds no included layouts and no extra id-only
     * views, and every slot of the bindings array comes from the layout's bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot numbers group by album: the second album uses 2, 3, 10, 11 and 12; the first uses 5, 6,
     * 13, 14 and 15; the third uses 8, 9, 16, 17 and 18. Slot 19 is shown only when the tablet
     * flag is false.
     */
    @Nullable
    private final android.widget.TextView mboundView10;
    @Nullable
    private final android.widget.TextView mboundView11;
    @Nullable
    private final android.widget.RatingBar mboundView12;
    @Nullable
    private final android.widget.TextView mboundView13;
    @Nullable
    private final android.widget.TextView mboundView14;
    @Nullable
    private final android.widget.RatingBar mboundView15;
    @Nullable
    private final android.widget.TextView mboundView16;
    @Nullable
    private final android.widget.TextView mboundView17;
    @Nullable
    private final android.widget.RatingBar mboundView18;
    @Nullable
    private final android.view.View mboundView19;
    @Nullable
    private final fr.torrolix.izneo.widget.CoverImageView mboundView2;
    @Nullable
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final fr.torrolix.izneo.widget.CoverImageView mboundView5;
    @Nullable
    private final android.widget.ImageView mboundView6;
    @Nullable
    private final fr.torrolix.izneo.widget.CoverImageView mboundView8;
    @Nullable
    private final android.widget.ImageView mboundView9;
    // dirty flag
    private long mDirtyFlags = -1L;
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Each callback's id picks the album in _internalCallbackOnClick: 1 is the second album, 2 the
     * first and 3 the third.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public TopSellingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19, which the casts in the private constructor read; a
        // slot left null would make its setTag call throw NullPointerException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TopSellingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots (0 to 3) that updateRegistration and
        // onFieldChange use. Slots 4, 1 and 7 are the three containers that later appear as
        // linearLayout, second and third.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RatingBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RatingBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RatingBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (fr.torrolix.izneo.widget.CoverImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (fr.torrolix.izneo.widget.CoverImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (fr.torrolix.izneo.widget.CoverImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        // Linking the root view to this binding lets a later bind call on the same root return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback69 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 3);
        mCallback67 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 1);
        mCallback68 = new fr.torrolix.izneo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so a full invalidate
                // refreshes all groups and attaches the click listeners. Assigning instead of
                // OR-ing also replaces the all-ones value set by the field initializer.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or change callback until executeBindings takes and
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is accepted; any other id leaves this binding unchanged and
        // returns false.
        if (fr.torrolix.izneo.BR.fragment == variableId) {
            setFragment((fr.torrolix.izneo.ui.list.category.ListCategoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.torrolix.izneo.ui.list.category.ListCategoryFragment Fragment) {
        // The field is stored before the flag is set, so the pass that the flag triggers reads the
        // new fragment. Bit 0x10 is in all four data masks but not in 0x20, so click listeners are
        // not reattached; they read mFragment only at click time.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(fr.torrolix.izneo.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the second album, 1 the
        // third, 2 the tablet flag and 3 the first. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentGetTopSecond((fr.torrolix.izneo.data.entity.model.AlbumParcelable) object, fieldId);
            case 1 :
                return onChangeFragmentGetTopThird((fr.torrolix.izneo.data.entity.model.AlbumParcelable) object, fieldId);
            case 2 :
                return onChangeFragmentIsTablet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFragmentGetTopFirst((fr.torrolix.izneo.data.entity.model.AlbumParcelable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentGetTopSecond(fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopSecond, int fieldId) {
        // Only a whole-object notification (BR._all) marks the album dirty; a change reported for
        // one property id returns false and leaves the views as they are.
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentGetTopThird(fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopThird, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set reports its change as BR._all, so toggling the tablet flag always
     * lands here and sets 0x4.
     */
    private boolean onChangeFragmentIsTablet(androidx.databinding.ObservableBoolean FragmentIsTablet, int fieldId) {
        if (fieldId == fr.torrolix.izneo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentGetTopFirst(fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopFirst, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FragmentGetAlbumPictureTwo = null;
        fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopSecond = null;
        java.lang.String FragmentGetSerieThree = null;
        int FragmentGetBannerTwo = 0;
        java.lang.String FragmentGetTitleThree = null;
        boolean FragmentIsTabletGet = false;
        boolean FragmentIsTabletNot = false;
        int FragmentGetRatingOne = 0;
        java.lang.String FragmentGetAlbumPictureThree = null;
        java.lang.String FragmentGetTitleTwo = null;
        int FragmentGetRatingThree = 0;
        fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopFirst = null;
        int FragmentGetBannerThree = 0;
        java.lang.String FragmentGetSerieTwo = null;
        java.lang.String FragmentGetIdOne = null;
        java.lang.String FragmentGetIdTwo = null;
        java.lang.String FragmentGetIdThree = null;
        java.lang.String FragmentGetTitleOne = null;
        java.lang.String FragmentGetSerieOne = null;
        java.lang.String FragmentGetAlbumPictureOne = null;
        fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopThird = null;
        int FragmentGetRatingTwo = 0;
        int FragmentGetBannerOne = 0;
        fr.torrolix.izneo.ui.list.category.ListCategoryFragment Fragment = mFragment;
        androidx.databinding.ObservableBoolean FragmentIsTablet = null;

        // 0x3f is the union of all six bits; when none is set, the fragment is not read at all.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20, 0x10 and 0x1, so the second album is read again on a full invalidate,
            // a new fragment or a change to that album. For example, dirtyFlags 0x2 (third album
            // changed) skips this block, and the matching write block leaves the second album's
            // views untouched.
            if ((dirtyFlags & 0x31L) != 0) {
            // read Fragment.getTopSecond()
            FragmentGetTopSecond = null;
            if (Fragment != null) {
                // read Fragment.getTopSecond()
                FragmentGetTopSecond = Fragment.getTopSecond();
            }
            // This moves slot 0's observer to the album just read; a null album leaves slot 0
            // watching nothing.
            updateRegistration(0, FragmentGetTopSecond);
            // read Fragment.getBanner(Fragment.getTopSecond()) if Fragment != null
            if (Fragment != null) {
                // read Fragment.getBanner(Fragment.getTopSecond())
                FragmentGetBannerTwo = Fragment.getBanner(FragmentGetTopSecond);
            }


            // With a null album, series, title and id stay null and rating stays 0, so the views
            // are cleared and getAlbumPicture is asked with a null id.
            if (FragmentGetTopSecond != null) {
                // read Fragment.getTopSecond().getSerie()
                FragmentGetSerieTwo = FragmentGetTopSecond.getSerie();
                // read Fragment.getTopSecond().getId()
                FragmentGetIdTwo = FragmentGetTopSecond.getId();
                // read Fragment.getTopSecond().getRating()
                FragmentGetRatingTwo = FragmentGetTopSecond.getRating();
                // read Fragment.getTopSecond().getTitle()
                FragmentGetTitleTwo = FragmentGetTopSecond.getTitle();
            }
            // read Fragment.getAlbumPicture(Fragment.getTopSecond().getId()) if Fragment != null
            if (Fragment != null) {
                // read Fragment.getAlbumPicture(Fragment.getTopSecond().getId())
                FragmentGetAlbumPictureTwo = Fragment.getAlbumPicture(FragmentGetIdTwo);
            }
        }
            // 0x32 is 0x20, 0x10 and 0x2, the third album's counterpart of the 0x31 block above.
            if ((dirtyFlags & 0x32L) != 0) {
            // read Fragment.getTopThird()
            FragmentGetTopThird = null;
            if (Fragment != null) {
                // read Fragment.getTopThird()
                FragmentGetTopThird = Fragment.getTopThird();
            }
            updateRegistration(1, FragmentGetTopThird);


            if (FragmentGetTopThird != null) {
                // read Fragment.getTopThird().getId()
                FragmentGetIdThree = FragmentGetTopThird.getId();
                // read Fragment.getTopThird().getSerie()
                FragmentGetSerieThree = FragmentGetTopThird.getSerie();
                // read Fragment.getTopThird().getRating()
                FragmentGetRatingThree = FragmentGetTopThird.getRating();
                // read Fragment.getTopThird().getTitle()
                FragmentGetTitleThree = FragmentGetTopThird.getTitle();
            }
            // read Fragment.getBanner(Fragment.getTopThird()) if Fragment != null
            FragmentGetBannerThree = 0;
            if (Fragment != null) {
                // read Fragment.getBanner(Fragment.getTopThird())
                FragmentGetBannerThree = Fragment.getBanner(FragmentGetTopThird);
            }
            // read Fragment.getAlbumPicture(Fragment.getTopThird().getId()) if Fragment != null
            FragmentGetAlbumPictureThree = null;
            if (Fragment != null) {
                // read Fragment.getAlbumPicture(Fragment.getTopThird().getId())
                FragmentGetAlbumPictureThree = Fragment.getAlbumPicture(FragmentGetIdThree);
            }
        }
            // With no fragment or no flag object, FragmentIsTabletGet stays false, so all three
            // rating bars are hidden and slot 19 is shown.
            if ((dirtyFlags & 0x34L) != 0) {
                if (Fragment != null) {
                    // read Fragment.isTablet()
                    FragmentIsTablet = Fragment.isTablet();
                }
                updateRegistration(2, FragmentIsTablet);


                if (FragmentIsTablet != null) {
                    // read Fragment.isTablet().get()
                    FragmentIsTabletGet = FragmentIsTablet.get();
                }
            // read !Fragment.isTablet().get()
            FragmentIsTabletNot = !FragmentIsTabletGet;
        }
            // 0x38 is 0x20, 0x10 and 0x8, for the first album.
            if ((dirtyFlags & 0x38L) != 0) {
            // read Fragment.getTopFirst()
            FragmentGetTopFirst = null;
            if (Fragment != null) {
                // read Fragment.getTopFirst()
                FragmentGetTopFirst = Fragment.getTopFirst();
            }
            updateRegistration(3, FragmentGetTopFirst);


            if (FragmentGetTopFirst != null) {
                // read Fragment.getTopFirst().getSerie()
                FragmentGetSerieOne = FragmentGetTopFirst.getSerie();
                // read Fragment.getTopFirst().getId()
                FragmentGetIdOne = FragmentGetTopFirst.getId();
                // read Fragment.getTopFirst().getTitle()
                FragmentGetTitleOne = FragmentGetTopFirst.getTitle();
                // read Fragment.getTopFirst().getRating()
                FragmentGetRatingOne = FragmentGetTopFirst.getRating();
            }
            // read Fragment.getBanner(Fragment.getTopFirst()) if Fragment != null
            if (Fragment != null) {
                // read Fragment.getBanner(Fragment.getTopFirst())
                FragmentGetBannerOne = Fragment.getBanner(FragmentGetTopFirst);
            }
            // read Fragment.getAlbumPicture(Fragment.getTopFirst().getId()) if Fragment != null
            FragmentGetAlbumPictureOne = null;
            if (Fragment != null) {
                // read Fragment.getAlbumPicture(Fragment.getTopFirst().getId())
                FragmentGetAlbumPictureOne = Fragment.getAlbumPicture(FragmentGetIdOne);
            }
        }
        }
        // Listeners are attached only when 0x20 is set, that is on the first pass or after
        // invalidateAll; a fragment change does not need them again.
        if ((dirtyFlags & 0x20L) != 0) {

            // linearLayout gets id 2 (first album), second gets id 1 (second album) and third gets
            // id 3 (third album).
            this.linearLayout.setOnClickListener(mCallback68);
            this.second.setOnClickListener(mCallback67);
            this.third.setOnClickListener(mCallback69);
        }
        // Each write block uses the same mask as its read block, so it only writes values that
        // this pass computed, never the null or 0 defaults of a skipped read.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, FragmentGetSerieTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, FragmentGetTitleTwo);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView12, FragmentGetRatingTwo);
            // The second and third covers fall back to album_slider_placeholder, and the first
            // cover uses big_album_placeholder.
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView2, FragmentGetAlbumPictureTwo,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), fr.torrolix.izneo.R.drawable.album_slider_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView3, FragmentGetBannerTwo);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The rating bars follow the tablet flag, and slot 19 shows only in the opposite case,
            // so exactly one of the two is visible.
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.mboundView12, FragmentIsTabletGet);
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.mboundView15, FragmentIsTabletGet);
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.mboundView18, FragmentIsTabletGet);
            fr.torrolix.izneo.binding.BindingAdapters.isVisible(this.mboundView19, FragmentIsTabletNot);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, FragmentGetSerieOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, FragmentGetTitleOne);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView15, FragmentGetRatingOne);
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView5, FragmentGetAlbumPictureOne,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), fr.torrolix.izneo.R.drawable.big_album_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView6, FragmentGetBannerOne);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, FragmentGetSerieThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, FragmentGetTitleThree);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView18, FragmentGetRatingThree);
            fr.torrolix.izneo.binding.BindingAdapters.loadImageV6WithPlaceHolder(this.mboundView8, FragmentGetAlbumPictureThree,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView8.getContext(), fr.torrolix.izneo.R.drawable.album_slider_placeholder));
            fr.torrolix.izneo.binding.BindingAdapters.setSrc(this.mboundView9, FragmentGetBannerThree);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fragment
        fr.torrolix.izneo.ui.list.category.ListCategoryFragment Fragment = mFragment;
        // Fragment.getTopSecond()
        fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopSecond = null;
        // Fragment.getTopFirst()
        fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopFirst = null;
        // Fragment.getTopThird()
        fr.torrolix.izneo.data.entity.model.AlbumParcelable FragmentGetTopThird = null;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // Fragment
                Fragment = mFragment;
                // Fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    FragmentGetTopSecond = Fragment.getTopSecond();

                    Fragment.openAlbumDetail(FragmentGetTopSecond);
                }
                break;
            }
            case 2: {
                // Fragment
                Fragment = mFragment;
                // Fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    FragmentGetTopFirst = Fragment.getTopFirst();

                    Fragment.openAlbumDetail(FragmentGetTopFirst);
                }
                break;
            }
            case 3: {
                // Fragment
                Fragment = mFragment;
                // Fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    FragmentGetTopThird = Fragment.getTopThird();

                    Fragment.openAlbumDetail(FragmentGetTopThird);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment.topSecond
        flag 1 (0x2L): fragment.topThird
        flag 2 (0x4L): fragment.tablet
        flag 3 (0x8L): fragment.topFirst
        flag 4 (0x10L): fragment
        flag 5 (0x20L): null
    flag mapping end*/
}
