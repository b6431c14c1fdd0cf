/*
 * Base binding for the species detail layout: it exposes the close button, the image card, the two
 * name TextViews and the SpecieViewModel variable. Static inflate and bind factories resolve
 * through ViewDataBinding with R.layout.fragment_specie and return the concrete subclass, which
 * also implements setVm. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.R;
import gal.xunta.birding.ui.species.SpecieViewModel;

public abstract class FragmentSpecieBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final androidx.cardview.widget.CardView cvImage;
    @NonNull
    public final TextView tvCommonName;
    @NonNull
    public final TextView tvScientificName;

    @Bindable
    protected SpecieViewModel mVm;

    /**
     * The views arrive in this parameter order from the subclass, which casts them from its mapped
     * slots.
     */
    protected FragmentSpecieBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnClose, androidx.cardview.widget.CardView cvImage, TextView tvCommonName, TextView tvScientificName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.cvImage = cvImage;
        this.tvCommonName = tvCommonName;
        this.tvScientificName = tvScientificName;
    }

    public abstract void setVm(@Nullable SpecieViewModel Vm);

    @Nullable
    public SpecieViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSpecieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentSpecieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, also receives the inflated
        // view.
        return ViewDataBinding.<FragmentSpecieBinding>inflateInternal(inflater, R.layout.fragment_specie, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSpecieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentSpecieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root.
        return ViewDataBinding.<FragmentSpecieBinding>inflateInternal(inflater, R.layout.fragment_specie, null, false, component);
    }

    public static FragmentSpecieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    public static FragmentSpecieBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated fragment_specie view instead of inflating a new one.
        return (FragmentSpecieBinding)bind(component, view, R.layout.fragment_specie);
    }
}
