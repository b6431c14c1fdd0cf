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
import gal.xunta.birding.ui.routes.map.RoutesMapViewModel;

/**
 * Binding for the routes map layout; the info card and its how-to-get button are driven by the vm
 * alone, so no view field is exposed.
 */
public abstract class FragmentRoutesMapBinding extends ViewDataBinding {
    /**
     * Null until setVm is called; the card stays hidden while there is no vm.
     */
    @Bindable
    protected RoutesMapViewModel mVm;

    /**
     * The subclass passes 2 local fields: slot 0 is visibleInfoView and slot 1 is routeSelected.
     */
    protected FragmentRoutesMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation sets the vm bit and schedules a rebind. A null vm hides the card.
     */
    public abstract void setVm(@Nullable RoutesMapViewModel vm);

    @Nullable
    public RoutesMapViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentRoutesMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRoutesMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRoutesMapBinding>inflateInternal(inflater, R.layout.fragment_routes_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRoutesMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRoutesMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent and not attached; the caller adds the root.
        return ViewDataBinding.<FragmentRoutesMapBinding>inflateInternal(inflater, R.layout.fragment_routes_map, null, false, component);
    }

    /**
     * The view must be the root of a fragment_routes_map layout, otherwise the cast fails.
     */
    public static FragmentRoutesMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRoutesMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The component overloads are deprecated; bind(View) supplies the default component.
        return (FragmentRoutesMapBinding)bind(component, view, R.layout.fragment_routes_map);
    }
}
