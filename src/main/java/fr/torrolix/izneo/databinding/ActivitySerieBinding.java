/*
 * Exposes the id'd views of activity_serie, a container FrameLayout, a ConstraintLayout and an
 * ImageView, as public fields, with static inflate and bind entry points. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
 * Those overloads call ViewDataBinding with R.layout.activity_serie and return the concrete
 * subclass it builds.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class ActivitySerieBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cstLoader;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgLoader;

  /**
   * Views arrive already found by the subclass; the base constructor receives only the binding
   * component, the root and the observed field count.
   */
  protected ActivitySerieBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cstLoader, FrameLayout flContainer, ImageView imgLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cstLoader = cstLoader;
    this.flContainer = flContainer;
    this.imgLoader = imgLoader;
  }

  @NonNull
  public static ActivitySerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when false, root only lends
    // its layout parameters.
    return ViewDataBinding.<ActivitySerieBinding>inflateInternal(inflater, R.layout.activity_serie, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySerieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no container layout
    // parameters.
    return ViewDataBinding.<ActivitySerieBinding>inflateInternal(inflater, R.layout.activity_serie, null, false, component);
  }

  @NonNull
  public static ActivitySerieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySerieBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through R.layout.activity_serie and casts the result to this type.
    return (ActivitySerieBinding)bind(component, view, R.layout.activity_serie);
  }
}
