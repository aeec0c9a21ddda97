/*
 * Declares the account screen's binding: three views reachable by id and one bindable variable,
 * the MyAccountFragment that supplies data and handles clicks. setFragment is left to the
 * subclass, which must also store the value in mFragment, because getFragment reads that field.
 * All inflate overloads end in inflateInternal with R.layout.my_account_fragment and use
 * DataBindingUtil.getDefaultComponent() when no component is given. bind wraps a root that is
 * already inflated.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.my_account.MyAccountFragment;

/**
 * Binding for my_account_fragment: the account hub. The fragment variable supplies the user
 * shown, the connected and parental-control flags and the click handlers.
 */
public abstract class MyAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDisconnect;

  @NonNull
  public final ImageView myAccountAvatar;

  @NonNull
  public final LinearLayout mySubscriptionsContainer;

  /**
   * Read back by getFragment, and by the subclass when it binds views or handles a click. It stays
   * null until setFragment is called.
   */
  @Bindable
  protected MyAccountFragment mFragment;

  protected MyAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutDisconnect, ImageView myAccountAvatar, LinearLayout mySubscriptionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDisconnect = layoutDisconnect;
    this.myAccountAvatar = myAccountAvatar;
    this.mySubscriptionsContainer = mySubscriptionsContainer;
  }

  /**
   * MyAccountFragmentBindingImpl stores the value in mFragment, marks it dirty and schedules a
   * rebind. null is accepted.
   */
  public abstract void setFragment(@Nullable MyAccountFragment fragment);

  @Nullable
  public MyAccountFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.my_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to its
    // container.
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.my_account_fragment, null, false, component);
  }

  public static MyAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyAccountFragmentBinding)bind(component, view, R.layout.my_account_fragment);
  }
}
