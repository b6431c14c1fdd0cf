/*
 * Abstract binding for the fragment_zone_list layout. It exposes its single RecyclerView,
 * rvResults, and holds the bindable ZoneListViewModel that the concrete subclass sets. The static
 * inflate overloads create the layout and its binding, and the bind overloads attach a binding to
 * a view already inflated from that layout.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.birding.ui.zones.list.ZoneListViewModel;

public abstract class FragmentZoneListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvResults;

  /**
   * Written only by the subclass's setVm; getVm returns the last value set, possibly null.
   */
  @Bindable
  protected ZoneListViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentZoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvResults = rvResults;
  }

  public abstract void setVm(@Nullable ZoneListViewModel vm);

  @Nullable
  public ZoneListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_zone_list into the given parent, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentZoneListBinding>inflateInternal(inflater, gal.xunta.birding.R.layout.fragment_zone_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentZoneListBinding>inflateInternal(inflater, gal.xunta.birding.R.layout.fragment_zone_list, null, false, component);
  }

  public static FragmentZoneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZoneListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is built, so the view must come from
    // fragment_zone_list.
    return (FragmentZoneListBinding)bind(component, view, gal.xunta.birding.R.layout.fragment_zone_list);
  }
}
