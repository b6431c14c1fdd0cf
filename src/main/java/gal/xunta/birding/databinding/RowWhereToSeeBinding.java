/*
 * Base binding for the row_where_to_see layout. It holds the image and progress views handed in by
 * the subclass, the WhereToSee item read by getItem and written by the subclass's setItem, and
 * static inflate and bind factories that delegate to ViewDataBinding with that layout id. The
 * short overloads add DataBindingUtil's default component.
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
import gal.xunta.birding.domain.WhereToSee;

/**
 * Binding for the row_where_to_see layout; exposes the image and progress views by id and holds
 * the category the row displays.
 */
public abstract class RowWhereToSeeBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; no expression of the layout writes to it, so code using
   * this binding drives the image itself.
   */
  @NonNull
  public final ImageView ivMain;

  /**
   * executeBindings never touches the progress bar either, so showing or hiding it is left to the
   * code that holds this binding.
   */
  @NonNull
  public final ProgressBar loading;

  @Bindable
  protected WhereToSee mItem;

  protected RowWhereToSeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMain, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.loading = loading;
  }

  public abstract void setItem(@Nullable WhereToSee item);

  @Nullable
  public WhereToSee getItem() {
    return mItem;
  }

  @NonNull
  public static RowWhereToSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowWhereToSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowWhereToSeeBinding>inflateInternal(inflater, R.layout.row_where_to_see, root, attachToRoot, component);
  }

  @NonNull
  public static RowWhereToSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowWhereToSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached, its layout parameters
    // unresolved against a parent.
    return ViewDataBinding.<RowWhereToSeeBinding>inflateInternal(inflater, R.layout.row_where_to_see, null, false, component);
  }

  @NonNull
  public static RowWhereToSeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowWhereToSeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_where_to_see layout, or the cast fails.
    return (RowWhereToSeeBinding)bind(component, view, R.layout.row_where_to_see);
  }
}
