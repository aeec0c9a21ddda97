/*
 * Binding for login_webview_fragment that exposes its two id'd views, the WebView loginWebview and
 * the ImageView loginWebviewProgress, as public final fields. A subclass supplies both views to
 * the protected constructor. The static inflate and bind overloads create or adopt the layout,
 * forwarding DataBindingUtil's default component when none is given. No variables are declared, so
 * callers work with the views directly.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.torrolix.izneo.R;

public abstract class LoginWebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView loginWebview;

  @NonNull
  public final ImageView loginWebviewProgress;

  /**
   * The view arguments are stored as given, WebView first and then ImageView.
   */
  protected LoginWebviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView loginWebview, ImageView loginWebviewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginWebview = loginWebview;
    this.loginWebviewProgress = loginWebviewProgress;
  }

  @NonNull
  public static LoginWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for the new view, cast to
    // this type.
    return ViewDataBinding.<LoginWebviewFragmentBinding>inflateInternal(inflater, R.layout.login_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginWebviewFragmentBinding>inflateInternal(inflater, R.layout.login_webview_fragment, null, false, component);
  }

  @NonNull
  public static LoginWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginWebviewFragmentBinding)bind(component, view, R.layout.login_webview_fragment);
  }
}
