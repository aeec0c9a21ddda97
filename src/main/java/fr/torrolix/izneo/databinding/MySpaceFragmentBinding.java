/*
 * Declares the typed binding for the my_space_fragment layout. Every inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.my_space_fragment, so
 * the object returned is the binding that data binding creates for that layout. The three views
 * come in through the constructor and never change after it. The fragment variable lives in
 * mFragment: subclasses write it through setFragment, and getFragment reads it back. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.my_space.MySpaceFragment;
import fr.torrolix.izneo.widget.NonSwipeableViewPager;

/**
 * Holds the views of my_space_fragment: the library title, the avatar and the pager. The only
 * bindable variable is the fragment.
 */
public abstract class MySpaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bibliotTitle;

  @NonNull
  public final CircleImageView myAccountAvatar;

  @NonNull
  public final NonSwipeableViewPager pager;

  @Bindable
  protected MySpaceFragment mFragment;

  /**
   * Only stores the views, which arrive already looked up; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the subclass watches.
   */
  protected MySpaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bibliotTitle, CircleImageView myAccountAvatar, NonSwipeableViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bibliotTitle = bibliotTitle;
    this.myAccountAvatar = myAccountAvatar;
    this.pager = pager;
  }

  public abstract void setFragment(@Nullable MySpaceFragment fragment);

  /**
   * Returns null until a fragment has been stored in mFragment, since the field starts out null.
   */
  @Nullable
  public MySpaceFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static MySpaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySpaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates my_space_fragment, attaches it to root only when attachToRoot is
    // true, and returns the binding tied to the new view.
    return ViewDataBinding.<MySpaceFragmentBinding>inflateInternal(inflater, R.layout.my_space_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MySpaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySpaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the inflated view stays detached, so the caller must add
    // the binding's root to a parent itself.
    return ViewDataBinding.<MySpaceFragmentBinding>inflateInternal(inflater, R.layout.my_space_fragment, null, false, component);
  }

  @NonNull
  public static MySpaceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySpaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from my_space_fragment for the cast to hold.
    return (MySpaceFragmentBinding)bind(component, view, R.layout.my_space_fragment);
  }
}
