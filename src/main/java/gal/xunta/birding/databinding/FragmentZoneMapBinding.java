/*
 * Base binding for the zone map fragment layout. It holds the five views the layout exposes and
 * the zone map view model variable. Its static factories either inflate the layout or wrap a view
 * that is already inflated. Every factory goes through ViewDataBinding, which builds the concrete
 * binding for R.layout.fragment_zone_map. Callers then supply the model through setVm, whose body
 * lives in the concrete binding.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.arqmob.views.AmMapInfoView;
import gal.xunta.birding.R;
import gal.xunta.birding.ui.zones.map.ZoneMapViewModel;

public abstract class FragmentZoneMapBinding extends ViewDataBinding {
    @NonNull
    public final CardView btnCenterLocation;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AmMapInfoView mapInfoView;

    @NonNull
    public final RelativeLayout mapTypeLayout;

    @NonNull
    public final LinearLayout mapTypeShadow;

    /**
     * Current view model, read by the concrete binding when it rebinds; it is null until setVm
     * runs, and getVm returns it as is.
     */
    @Bindable
    protected ZoneMapViewModel mVm;

    protected FragmentZoneMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView btnCenterLocation, LinearLayout infoLayout, AmMapInfoView mapInfoView,
            RelativeLayout mapTypeLayout, LinearLayout mapTypeShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCenterLocation = btnCenterLocation;
        this.infoLayout = infoLayout;
        this.mapInfoView = mapInfoView;
        this.mapTypeLayout = mapTypeLayout;
        this.mapTypeShadow = mapTypeShadow;
    }

    /**
     * The concrete binding implements this and also records that the model changed and schedules a
     * rebind, so assigning mVm directly would skip that step.
     */
    public abstract void setVm(@Nullable ZoneMapViewModel vm);

    @Nullable
    public ZoneMapViewModel getVm() {
        return mVm;
    }

    /**
     * Delegates to the four-argument overload with the application's default binding component.
     */
    @NonNull
    public static FragmentZoneMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentZoneMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentZoneMapBinding>inflateInternal(inflater, R.layout.fragment_zone_map, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is not attached to any view group.
     */
    @NonNull
    public static FragmentZoneMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentZoneMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentZoneMapBinding>inflateInternal(inflater, R.layout.fragment_zone_map, null, false, component);
    }

    /**
     * Binds an existing view inflated from fragment_zone_map instead of inflating a new one, using
     * the default binding component.
     */
    public static FragmentZoneMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentZoneMapBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentZoneMapBinding)bind(component, view, R.layout.fragment_zone_map);
    }
}
