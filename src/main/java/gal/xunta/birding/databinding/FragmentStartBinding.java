/*
 * Base binding for the start screen layout. It holds four icon ImageViews and four main images for
 * best, sightings, when and where, plus the StartViewModel variable. Static inflate and bind
 * factories resolve through ViewDataBinding with R.layout.fragment_start and return the concrete
 * subclass, which implements setVm. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The views are public final fields, set once by the
 * constructor in the order the subclass passes them.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.R;
import gal.xunta.birding.ui.start.StartViewModel;

public abstract class FragmentStartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivIconBest;
    @NonNull
    public final android.widget.ImageView ivIconSightings;
    @NonNull
    public final android.widget.ImageView ivIconWhen;
    @NonNull
    public final android.widget.ImageView ivIconWhere;
    @NonNull
    public final android.widget.ImageView ivMainBest;
    @NonNull
    public final android.widget.ImageView ivMainSightings;
    /**
     * ivMainWhen is typed as AppCompatImageView while the other seven are plain ImageView, so the
     * subclass must cast that view's slot to this narrower type.
     */
    @NonNull
    public final AppCompatImageView ivMainWhen;
    @NonNull
    public final android.widget.ImageView ivMainWhere;

    @Bindable
    protected StartViewModel mVm;

    /**
     * The eight views must be passed in exactly this order, since each one is stored into the
     * field with the matching name.
     */
    protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIconBest, android.widget.ImageView ivIconSightings, android.widget.ImageView ivIconWhen, android.widget.ImageView ivIconWhere, android.widget.ImageView ivMainBest, android.widget.ImageView ivMainSightings, AppCompatImageView ivMainWhen, android.widget.ImageView ivMainWhere) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconBest = ivIconBest;
        this.ivIconSightings = ivIconSightings;
        this.ivIconWhen = ivIconWhen;
        this.ivIconWhere = ivIconWhere;
        this.ivMainBest = ivMainBest;
        this.ivMainSightings = ivMainSightings;
        this.ivMainWhen = ivMainWhen;
        this.ivMainWhere = ivMainWhere;
    }

    public abstract void setVm(@Nullable StartViewModel Vm);

    @Nullable
    public StartViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component; the deprecated overload below performs the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout params and the caller adds the
        // view itself.
        return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the returned root must be added to a
        // hierarchy by the caller.
        return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, component);
    }

    public static FragmentStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_start; the result is cast to this base type.
        return (FragmentStartBinding)bind(component, view, R.layout.fragment_start);
    }
}
