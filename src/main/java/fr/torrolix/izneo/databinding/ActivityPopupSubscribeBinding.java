/*
 * Exposes the four id'd views of the activity_popup_subscribe layout, a close image and three text
 * views, as public fields. It also gives static entry points that either inflate that layout or
 * attach to an already inflated root. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and passes to a deprecated overload. That overload hands
 * R.layout.activity_popup_subscribe to ViewDataBinding, which builds the concrete subclass that
 * supplies the views.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class ActivityPopupSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvPin4;

  @NonNull
  public final TextView tvSubscribeAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass calls this, passing views it has already found in the inflated tree;
   * _localFieldCount is how many observable fields that subclass tracks.
   */
  protected ActivityPopupSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, TextView tvPin4, TextView tvSubscribeAction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvPin4 = tvPin4;
    this.tvSubscribeAction = tvSubscribeAction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPopupSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view stays unattached.
    return ViewDataBinding.<ActivityPopupSubscribeBinding>inflateInternal(inflater, R.layout.activity_popup_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPopupSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated tree gets no parent layout parameters and is never
    // attached.
    return ViewDataBinding.<ActivityPopupSubscribeBinding>inflateInternal(inflater, R.layout.activity_popup_subscribe, null, false, component);
  }

  @NonNull
  public static ActivityPopupSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPopupSubscribeBinding)bind(component, view, R.layout.activity_popup_subscribe);
  }
}
