/*
 * Declares the three bindable values of the row_sightings layout, position, item and date, with
 * getters over protected fields that a concrete subclass fills through the abstract setters. The
 * static inflate and bind factories all delegate to ViewDataBinding with the row_sightings layout
 * id, the short forms adding DataBindingUtil's default component.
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
import gal.xunta.birding.domain.Sighting;

/**
 * Binding for row_sightings; exposes no view fields, only the row position, the Sighting item
 * and its formatted date.
 */
public abstract class RowSightingsBinding extends ViewDataBinding {
    /**
     * The adapter position; stored for the row, no view reads it.
     */
    @Bindable
    protected int mPosition;

    /**
     * Null until setItem stores a Sighting; getItem returns the field as is.
     */
    @Bindable
    protected Sighting mItem;

    /**
     * Formatted by the adapter ("05 Jan 2024"); null until set.
     */
    @Bindable
    protected String mDate;

    /**
     * No views are passed up; the subclass keeps its own references to the row's views.
     */
    protected RowSightingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Takes a primitive int, so a boxed position handed over through setVariable must not be null.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setItem(@Nullable Sighting item);

    @Nullable
    public Sighting getItem() {
        return mItem;
    }

    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    @NonNull
    public static RowSightingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowSightingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowSightingsBinding>inflateInternal(inflater, R.layout.row_sightings, root, attachToRoot, component);
    }

    @NonNull
    public static RowSightingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowSightingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached, its layout
        // parameters not resolved against a parent.
        return ViewDataBinding.<RowSightingsBinding>inflateInternal(inflater, R.layout.row_sightings, null, false, component);
    }

    /**
     * The view must be the root of a row_sightings layout.
     */
    public static RowSightingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSightingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowSightingsBinding)bind(component, view, R.layout.row_sightings);
    }
}
