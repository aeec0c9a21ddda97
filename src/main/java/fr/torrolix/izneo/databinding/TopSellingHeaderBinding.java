/*
 * Declares the data binding for the top-selling header layout. It exposes three LinearLayout views
 * and one bindable list-fragment variable, whose abstract setter a concrete subclass implements.
 * The inflate overloads route through ViewDataBinding.inflateInternal with the top_selling_header
 * layout, and bind casts the binding found for a view of that layout. Overloads without a
 * component use DataBindingUtil's default component.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.list.category.ListCategoryFragment;

public abstract class TopSellingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final LinearLayout third;

  @Bindable
  protected ListCategoryFragment mFragment;
  public ListCategoryFragment getFragment() {
    return mFragment;
  }
  public abstract void setFragment(@Nullable ListCategoryFragment fragment);

  /**
   * The three views come from the layout and are stored once. They are final, so a maintainer can
   * rely on them not changing after construction.
   */
  protected TopSellingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, LinearLayout second, LinearLayout third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.second = second;
    this.third = third;
  }

  @NonNull
  public static TopSellingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopSellingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so attaching the header to its container is up
    // to the caller.
    return ViewDataBinding.<TopSellingHeaderBinding>inflateInternal(inflater, R.layout.top_selling_header, root, attachToRoot, component);
  }

  @NonNull
  public static TopSellingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopSellingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The header is inflated with no parent and not attached, so the caller must add its root view
    // to a container.
    return ViewDataBinding.<TopSellingHeaderBinding>inflateInternal(inflater, R.layout.top_selling_header, null, false, component);
  }

  public static TopSellingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopSellingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a top_selling_header layout, since bind
    // resolves the binding class from that layout id.
    return (TopSellingHeaderBinding)bind(component, view, R.layout.top_selling_header);
  }
}
