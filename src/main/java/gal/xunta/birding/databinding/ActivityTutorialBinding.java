/*
 * Base binding type for the tutorial layout, with static factories that inflate
 * R.layout.activity_tutorial or bind a view that already exists. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, and the concrete instance built there fills the tutorial
 * field.
 */
package gal.xunta.birding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gal.xunta.arqmob.views.AmTutorialView;
import gal.xunta.birding.R;

/**
 * Base for the tutorial layout. It has no variables; it only exposes the tutorial view.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {

    /**
     * Final, and set once in the constructor from the view the subclass maps out of the layout.
     */
    @NonNull
    public final AmTutorialView tutorial;

    /**
     * _localFieldCount tells the base class how many watched-data slots the subclass uses.
     */
    protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, AmTutorialView tutorial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tutorial = tutorial;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the layout without layout parameters from any
        // container.
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
    }

    public static ActivityTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding is built for view, and the cast narrows the result to
        // this base type.
        return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
    }
}
