/*
 * Declares the seven view fields and the vm property of the fragment_settings layout, and offers
 * static inflate and bind factories that all delegate to ViewDataBinding with that layout id. A
 * caller gets an instance from inflate or bind and hands it a SettingsViewModel through setVm,
 * which the concrete subclass implements; getVm reads the stored field back. The short overloads
 * fill in DataBindingUtil's default component and forward to the deprecated ones that take it
 * explicitly.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.R;
import gal.xunta.birding.ui.settings.SettingsViewModel;

/**
 * Base for the settings layout: the language and map type rows with their titles, the help link,
 * and the bindable vm.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it keeps pointing at the view
     * of the layout this binding was built for.
     */
    @NonNull
    public final LinearLayout llLang;
    @NonNull
    public final LinearLayout llMapType;
    @NonNull
    public final TextView tvChooseLangTitle;
    @NonNull
    public final TextView tvChooseMapType;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvLangTitle;
    @NonNull
    public final TextView tvMapTypeTitle;

    /**
     * Protected so the subclass can store the model; getVm returns it unchanged, and null before
     * any model is stored.
     */
    @Bindable
    protected SettingsViewModel mVm;

    /**
     * The subclass passes the seven views in this order.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLang, LinearLayout llMapType, TextView tvChooseLangTitle, TextView tvChooseMapType, TextView tvHelp, TextView tvLangTitle, TextView tvMapTypeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLang = llLang;
        this.llMapType = llMapType;
        this.tvChooseLangTitle = tvChooseLangTitle;
        this.tvChooseMapType = tvChooseMapType;
        this.tvHelp = tvHelp;
        this.tvLangTitle = tvLangTitle;
        this.tvMapTypeTitle = tvMapTypeTitle;
    }

    public abstract void setVm(@Nullable SettingsViewModel Vm);

    @Nullable
    public SettingsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_settings into root, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached and its layout
        // parameters are not resolved against a parent.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_settings layout for the cast to hold.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
