/*
 * Base binding for the route row layout. It exposes no views, only a bindable Route item, and
 * leaves setItem to the concrete binding. The static factories inflate R.layout.row_route_zone or
 * wrap an existing view. All of them go through ViewDataBinding, with the default binding
 * component unless one is passed.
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

import gal.xunta.birding.R;
import gal.xunta.birding.domain.Route;

public abstract class RowRouteZoneBinding extends ViewDataBinding {
    /**
     * The Route shown by the row; it is null until setItem runs, and getItem returns it unchanged.
     */
    @Bindable
    protected Route mItem;

    /**
     * Only forwards to ViewDataBinding, because the layout exposes no named views.
     */
    protected RowRouteZoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Declared here and implemented by the concrete binding for row_route_zone.
     */
    public abstract void setItem(@Nullable Route item);

    @Nullable
    public Route getItem() {
        return mItem;
    }

    @NonNull
    public static RowRouteZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowRouteZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowRouteZoneBinding>inflateInternal(inflater, R.layout.row_route_zone, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root is not attached.
     */
    @NonNull
    public static RowRouteZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowRouteZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RowRouteZoneBinding>inflateInternal(inflater, R.layout.row_route_zone, null, false, component);
    }

    /**
     * Wraps a view already inflated from row_route_zone, using the default binding component.
     */
    public static RowRouteZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowRouteZoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowRouteZoneBinding)bind(component, view, R.layout.row_route_zone);
    }
}
