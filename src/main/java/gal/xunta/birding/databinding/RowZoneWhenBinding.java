/*
 * Abstract binding for the zone row layout. It inflates or binds that layout and exposes the
 * layout's image view and progress bar. The bound Zone is kept in a field that a subclass fills
 * through setZone and getZone reads back. Each inflate or bind overload without a component
 * argument forwards to its deprecated twin with the default binding component.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.R;
import gal.xunta.birding.domain.Zone;

public abstract class RowZoneWhenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ProgressBar loading;

  /**
   * Written by the subclass's setZone and read by getZone; it stays null until a zone is set.
   */
  @Bindable
  protected Zone mZone;

  protected RowZoneWhenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMain, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.loading = loading;
  }

  public abstract void setZone(@Nullable Zone zone);

  @Nullable
  public Zone getZone() {
    return mZone;
  }

  @NonNull
  public static RowZoneWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowZoneWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_zone_when under the given parent; with attachToRoot false, the parent
    // only supplies layout parameters and the row is not added to it.
    return ViewDataBinding.<RowZoneWhenBinding>inflateInternal(inflater, R.layout.row_zone_when, root, attachToRoot, component);
  }

  @NonNull
  public static RowZoneWhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowZoneWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false creates the row detached, without any parent layout parameters.
    return ViewDataBinding.<RowZoneWhenBinding>inflateInternal(inflater, R.layout.row_zone_when, null, false, component);
  }

  @NonNull
  public static RowZoneWhenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowZoneWhenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (RowZoneWhenBinding)bind(component, view, R.layout.row_zone_when);
  }
}
