/*
 * Declares the binding for the catalog_fragment layout. It exposes sixteen of that layout's views
 * as final fields, together with the binding of an included layout named subscription, and it
 * stores the bound CatalogFragment. The views include two TabLayouts, a NonSwipeableViewPager, a
 * RecyclerView, a CircleImageView, four ImageViews, four RelativeLayouts and three TextViews. The
 * protected constructor fills every field once from arguments a subclass supplies, and setFragment
 * is left to that subclass. Callers get an instance from the inflate overloads, which create the
 * views from R.layout.catalog_fragment, or from bind on a view already inflated from it; the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.catalog.CatalogFragment;
import fr.torrolix.izneo.widget.NonSwipeableViewPager;

public abstract class CatalogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView catalogScrollRight;

  @NonNull
  public final ImageView catalogScrollRightSubscription;

  @NonNull
  public final TabLayout catalogTablayout;

  @NonNull
  public final RelativeLayout catalogTablayout1;

  @NonNull
  public final RelativeLayout catalogTablayout2;

  @NonNull
  public final RelativeLayout catalogTablayoutContainer;

  @NonNull
  public final TabLayout catalogTablayoutSubscription;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView homeSearch;

  @NonNull
  public final RecyclerView listShelfs;

  @NonNull
  public final CircleImageView myAccountAvatar;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final NonSwipeableViewPager pager;

  /**
   * Unlike the other fields this is a binding object for an included layout, not a View. The
   * included layout's own views and variables are reached through it.
   */
  @NonNull
  public final SwitchSubscriptionBinding subscription;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  /**
   * Holds the last value passed to setFragment; getFragment returns null until one is set.
   */
  @Bindable
  protected CatalogFragment mFragment;

  /**
   * The views arrive in alphabetical order of the field names, so textView9 comes after
   * textView11, and each is stored one-to-one. Swapping two arguments of the same type would still
   * compile but wire the wrong view.
   */
  protected CatalogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView catalogScrollRight, ImageView catalogScrollRightSubscription,
      TabLayout catalogTablayout, RelativeLayout catalogTablayout1,
      RelativeLayout catalogTablayout2, RelativeLayout catalogTablayoutContainer,
      TabLayout catalogTablayoutSubscription, RelativeLayout container, ImageView homeSearch,
      RecyclerView listShelfs, CircleImageView myAccountAvatar, ImageView notificationIcon,
      NonSwipeableViewPager pager, SwitchSubscriptionBinding subscription, TextView textView10,
      TextView textView11, TextView textView9) {
    // _localFieldCount tells the base class how many observable slots to reserve for the
    // subclass's expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogScrollRight = catalogScrollRight;
    this.catalogScrollRightSubscription = catalogScrollRightSubscription;
    this.catalogTablayout = catalogTablayout;
    this.catalogTablayout1 = catalogTablayout1;
    this.catalogTablayout2 = catalogTablayout2;
    this.catalogTablayoutContainer = catalogTablayoutContainer;
    this.catalogTablayoutSubscription = catalogTablayoutSubscription;
    this.container = container;
    this.homeSearch = homeSearch;
    this.listShelfs = listShelfs;
    this.myAccountAvatar = myAccountAvatar;
    this.notificationIcon = notificationIcon;
    this.pager = pager;
    this.subscription = subscription;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
  }

  public abstract void setFragment(@Nullable CatalogFragment fragment);

  @Nullable
  public CatalogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app installs
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogFragmentBinding>inflateInternal(inflater, R.layout.catalog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root view, which the caller must add to a parent.
    return ViewDataBinding.<CatalogFragmentBinding>inflateInternal(inflater, R.layout.catalog_fragment, null, false, component);
  }

  public static CatalogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by catalog_fragment's layout id, so view is expected to be that layout's
    // root.
    return (CatalogFragmentBinding)bind(component, view, R.layout.catalog_fragment);
  }
}
