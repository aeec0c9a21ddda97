/*
 * Declares the binding for the subscribed_detail_fragment layout. It exposes fourteen view fields
 * and a @Bindable SubscribedDetailFragment variable whose setter is left to a subclass. Every view
 * field is marked @Nullable, so code reading one must check it before use. The constructor simply
 * stores whatever views the subclass found, including nulls. The static inflate and bind overloads
 * route through ViewDataBinding with R.layout.subscribed_detail_fragment. Overloads without a
 * component add DataBindingUtil.getDefaultComponent().
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;
import fr.torrolix.izneo.ui.subscription_detail.SubscribedDetailFragment;

public abstract class SubscribedDetailFragmentBinding extends ViewDataBinding {
  @Nullable
  public final CardView cvInfo;

  @Nullable
  public final ImageView imageView4;

  @Nullable
  public final ImageView imageView5;

  @Nullable
  public final ImageView imageView6;

  @Nullable
  public final ImageView ivIzneoLogo;

  /**
   * The only field typed as AppCompatImageView, unlike the plain ImageView fields around it.
   */
  @Nullable
  public final AppCompatImageView ivSubscriptionImage;

  @Nullable
  public final TextView textView2;

  @Nullable
  public final TextView textView3;

  @Nullable
  public final TextView textView4;

  @Nullable
  public final TextView textView5;

  @Nullable
  public final TextView textView6;

  @Nullable
  public final TextView tvOrangeButtonBottom;

  @Nullable
  public final TextView tvTextAboveDetails;

  /**
   * Nullable like the other views, so any click wiring on it has to tolerate its absence.
   */
  @Nullable
  public final Button unsubscribeButton;

  @Bindable
  protected SubscribedDetailFragment mFragment;

  /**
   * Stores the fourteen views in parameter order. No check is made, so a null argument becomes a
   * null field.
   */
  protected SubscribedDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvInfo, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView ivIzneoLogo, AppCompatImageView ivSubscriptionImage,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView tvOrangeButtonBottom, TextView tvTextAboveDetails,
      Button unsubscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvInfo = cvInfo;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivIzneoLogo = ivIzneoLogo;
    this.ivSubscriptionImage = ivSubscriptionImage;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvOrangeButtonBottom = tvOrangeButtonBottom;
    this.tvTextAboveDetails = tvTextAboveDetails;
    this.unsubscribeButton = unsubscribeButton;
  }

  /**
   * The concrete binding decides how storing the fragment marks views dirty and schedules a
   * rebind.
   */
  public abstract void setFragment(@Nullable SubscribedDetailFragment fragment);

  /**
   * Returns null until setFragment has been called with a fragment.
   */
  @Nullable
  public SubscribedDetailFragment getFragment() {
    return mFragment;
  }

  /**
   * A non-null root provides layout params. With attachToRoot true, the view is also added to
   * root.
   */
  @NonNull
  public static SubscribedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscribedDetailFragmentBinding>inflateInternal(inflater, R.layout.subscribed_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and false.
   */
  @NonNull
  public static SubscribedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribedDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscribedDetailFragmentBinding>inflateInternal(inflater, R.layout.subscribed_detail_fragment, null, false, component);
  }

  /**
   * Binds an existing view inflated from subscribed_detail_fragment.
   */
  public static SubscribedDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, like the other overloads that take an explicit component.
   */
  @Deprecated
  public static SubscribedDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SubscribedDetailFragmentBinding)bind(component, view, R.layout.subscribed_detail_fragment);
  }
}
