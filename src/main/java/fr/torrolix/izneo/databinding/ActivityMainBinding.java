/*
 * Declares the typed view fields of the main activity layout and its static inflate and bind entry
 * points. All of these resolve through ViewDataBinding with R.layout.activity_main and pass
 * DataBindingUtil's default component unless one is given.
 */
package fr.torrolix.izneo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.roughike.bottombar.BottomBar;

import fr.torrolix.izneo.R;

/**
 * Base binding for R.layout.activity_main: the drawer layout at the root, the tab container with
 * the bottom bar, and both drawers. The layout declares no bound variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout leftDrawerContainer;

  /**
   * The root of the layout; the subclass takes it from slot 0, not from an id.
   */
  @NonNull
  public final DrawerLayout mainDrawer;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final FrameLayout rightDrawerContainer;

  @NonNull
  public final FrameLayout rightDrawerFragmentContainer;

  /**
   * Parameters follow field order, which differs from slot order: bottomBar comes first but is
   * slot 2, and mainDrawer comes third but is slot 0. The views are stored as passed.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, FrameLayout leftDrawerContainer, DrawerLayout mainDrawer,
      FrameLayout mainFragmentContainer, FrameLayout rightDrawerContainer,
      FrameLayout rightDrawerFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.leftDrawerContainer = leftDrawerContainer;
    this.mainDrawer = mainDrawer;
    this.mainFragmentContainer = mainFragmentContainer;
    this.rightDrawerContainer = rightDrawerContainer;
    this.rightDrawerFragmentContainer = rightDrawerFragmentContainer;
  }

  /**
   * Uses the default component. With attachToRoot true the tree is added to root; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the tree unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_main instead of inflating a new tree.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
