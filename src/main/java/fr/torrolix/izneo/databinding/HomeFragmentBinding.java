/*
 * Abstract binding for the home_fragment layout: it holds typed references to the layout's tab
 * bars, pager, scroll and header images, text views and the included subscription switch binding,
 * plus one bindable HomeFragment variable. The static inflate and bind methods pass
 * R.layout.home_fragment to ViewDataBinding.inflateInternal or bind, which build the concrete
 * subclass. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the matching overload. setFragment is abstract so that the concrete class can store the fragment
 * and schedule a rebind, while getFragment just reads the stored field.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.home.HomeFragment;
import fr.torrolix.izneo.widget.NonSwipeableViewPager;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeScrollRight;

  @NonNull
  public final ImageView homeScrollRightSubscription;

  @NonNull
  public final ImageView homeSearch;

  @NonNull
  public final TabLayout homeTablayout;

  @NonNull
  public final TabLayout homeTablayoutSubscription;

  @NonNull
  public final CircleImageView myAccountAvatar;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final SwitchSubscriptionBinding subscription;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  /**
   * Written only through the subclass's setFragment; getFragment returns it unchanged, null until
   * a fragment is set.
   */
  @Bindable
  protected HomeFragment mFragment;

  /**
   * _localFieldCount tells the base class how many observable slots to track; each view argument
   * is stored in the field of the same name, in the order the subclass pulls them from its mapped
   * view array.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeScrollRight, ImageView homeScrollRightSubscription, ImageView homeSearch,
      TabLayout homeTablayout, TabLayout homeTablayoutSubscription,
      CircleImageView myAccountAvatar, ImageView notificationIcon, NonSwipeableViewPager pager,
      SwitchSubscriptionBinding subscription, TextView textView10, TextView textView11,
      TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeScrollRight = homeScrollRight;
    this.homeScrollRightSubscription = homeScrollRightSubscription;
    this.homeSearch = homeSearch;
    this.homeTablayout = homeTablayout;
    this.homeTablayoutSubscription = homeTablayoutSubscription;
    this.myAccountAvatar = myAccountAvatar;
    this.notificationIcon = notificationIcon;
    this.pager = pager;
    this.subscription = subscription;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
  }

  /**
   * Implementations must store the fragment in mFragment and request a rebind so the views reflect
   * it.
   */
  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters to the inflated root view, as
    // LayoutInflater does, but the view is not added to it.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no parent layout parameters are applied and the caller must attach
    // the root view itself.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated home_fragment view; the cast narrows the base class result to this
    // binding type.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
