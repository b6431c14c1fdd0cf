/*
 * Evaluates the fragment_route_detail expressions against the vm. setVm and changes of vm.route
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads the route once, and pushes the title, row texts, row visibility and images into
 * views captured by the constructor. The route LiveData is observed through local field slot 0, so
 * onFieldChange maps its emissions to bit 0x1. Clicks on the expand view go through mCallback1 to
 * _internalCallbackOnClick, which calls the vm if one is set, and mDirtyFlags is only read and
 * written under the object's lock.
 */
package gal.xunta.birding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.BR;
import gal.xunta.birding.R;

/**
 * Binds a route's title, images and data rows from vm.route; the expand button forwards to the vm
 * with source id 1. The HTML body and the map are filled by the fragment.
 */
public class FragmentRouteDetailBindingImpl extends FragmentRouteDetailBinding implements gal.xunta.birding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no include tags, so no included bindings are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are resolved through this id-to-index map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_route_body has an id but no binding expression, so it is looked up by id at bindings
        // index 18 instead of by tag.
        sViewsWithIds.put(R.id.tv_route_body, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Each LinearLayout row from mboundView3 to mboundView15 pairs with the TextView after it: the
     * row's visible flag follows whether the value is non-null, and the TextView shows the value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * The expand button; its click reaches vm.onExpandMapClicked through mCallback1.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // State
    private long mDirtyFlags = -1L;
    /**
     * Entry used when the layout is inflated; mapBindings walks the view tree once and fills the
     * array before the private constructor casts its entries.
     */
    public FragmentRouteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: indices 0 to 17 hold tagged views and 18 holds tv_route_body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each tagged view from bindings, where the array index matches the binding index, so
     * rvImages comes from slot 2.
     */
    private FragmentRouteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot: 0 route.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // setTag(null) drops the binding tag the layout put on the view, now that the field holds
        // the reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.rvImages.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new gal.xunta.birding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping any pending bits, because 0x4 already makes
        // executeBindings rebuild everything.
        synchronized(this) {
                // 0x4 is the full-refresh bit; it alone also installs the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including right after construction, until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic variable id to setVm; any other id returns false, telling the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.routes.detail.RouteDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.routes.detail.RouteDetailViewModel Vm) {
        // mVm is assigned before the flag is raised, so the pass the flag triggers already sees
        // the new vm.
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is the vm bit; swapping the vm re-reads and re-registers vm.route.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners of vm; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; only slot 0, vm.route,
        // exists here, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRoute((androidx.lifecycle.LiveData<gal.xunta.birding.domain.Route>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRoute(androidx.lifecycle.LiveData<gal.xunta.birding.domain.Route> VmRoute, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true asks the base
        // class for a rebind, and any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a route change that arrives while the
        // views are being set raises a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once into a local so the whole pass works against one vm even if setVm runs
        // meanwhile.
        gal.xunta.birding.ui.routes.detail.RouteDetailViewModel Vm = mVm;
        // All locals start as null or false, so with no vm, no route LiveData or no route value,
        // every text is set to null and every row's visible flag to false.
        androidx.lifecycle.LiveData<gal.xunta.birding.domain.Route> vmRoute = null;
        gal.xunta.birding.domain.Route vmRouteGetValue = null;
        java.lang.String vmRouteTitle = null;
        java.util.List<gal.xunta.birding.domain.Image> vmRouteImages = null;
        java.lang.String vmRouteDistance = null;
        boolean vmRouteDistanceJavaLangObjectNull = false;
        java.lang.String vmRouteDuration = null;
        boolean vmRouteDurationJavaLangObjectNull = false;
        java.lang.String vmRouteDifficulty = null;
        boolean vmRouteDifficultyJavaLangObjectNull = false;
        java.lang.String vmRouteType = null;
        boolean vmRouteTypeJavaLangObjectNull = false;
        java.lang.String vmRouteTravel = null;
        boolean vmRouteTravelJavaLangObjectNull = false;
        java.lang.String vmRouteBestTime = null;
        boolean vmRouteBestTimeJavaLangObjectNull = false;
        java.lang.String vmRouteMunicipalities = null;
        boolean vmRouteMunicipalitiesJavaLangObjectNull = false;

        // 0x7 is route, vm and full refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (Vm != null) {
                        // read Vm.route
                        vmRoute = Vm.getRoute();
                    }
                    // Observation is moved even to null so a replaced vm's route stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, vmRoute);


                    // The value is read directly; a LiveData with no value yet yields null and the
                    // same empty bind.
                    if (vmRoute != null) {
                        // read Vm.route.getValue()
                        vmRouteGetValue = vmRoute.getValue();
                    }


                    // A route with some null fields binds row by row: for example, distance null
                    // with duration set gives false for the distance row and true for the duration
                    // row below.
                    if (vmRouteGetValue != null) {
                        // read vmRoute.title
                        vmRouteTitle = vmRouteGetValue.getTitle();
                        // read vmRoute.images
                        vmRouteImages = vmRouteGetValue.getImages();
                        // read vmRoute.distance
                        vmRouteDistance = vmRouteGetValue.getDistance();
                        // read vmRoute.duration
                        vmRouteDuration = vmRouteGetValue.getDuration();
                        // read vmRoute.difficulty
                        vmRouteDifficulty = vmRouteGetValue.getDifficulty();
                        // read vmRoute.type
                        vmRouteType = vmRouteGetValue.getType();
                        // read vmRoute.travel
                        vmRouteTravel = vmRouteGetValue.getTravel();
                        // read vmRoute.bestTime
                        vmRouteBestTime = vmRouteGetValue.getBestTime();
                        // read vmRoute.municipalities
                        vmRouteMunicipalities = vmRouteGetValue.getMunicipalities();
                    }


                    // read vmRoute.distance != null
                    vmRouteDistanceJavaLangObjectNull = (vmRouteDistance) != (null);
                    // read vmRoute.duration != null
                    vmRouteDurationJavaLangObjectNull = (vmRouteDuration) != (null);
                    // read vmRoute.difficulty != null
                    vmRouteDifficultyJavaLangObjectNull = (vmRouteDifficulty) != (null);
                    // read vmRoute.type != null
                    vmRouteTypeJavaLangObjectNull = (vmRouteType) != (null);
                    // read vmRoute.travel != null
                    vmRouteTravelJavaLangObjectNull = (vmRouteTravel) != (null);
                    // read vmRoute.bestTime != null
                    vmRouteBestTimeJavaLangObjectNull = (vmRouteBestTime) != (null);
                    // read vmRoute.municipalities != null
                    vmRouteMunicipalitiesJavaLangObjectNull = (vmRouteMunicipalities) != (null);
        }
        // The listener is set only on a full refresh; it reads mVm at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView17.setOnClickListener(mCallback1);
        }
        // Example: a route change alone sets 0x1, so this block runs (0x1 & 0x7 is non-zero) while
        // the listener block above does not (0x1 & 0x4 is zero).
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmRouteTitle);
            // A missing value hides its whole row, label included.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView3, vmRouteDistanceJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmRouteDistance);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView5, vmRouteDurationJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmRouteDuration);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView7, vmRouteDifficultyJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmRouteDifficulty);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView9, vmRouteTypeJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmRouteType);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView11, vmRouteTravelJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmRouteTravel);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView13, vmRouteBestTimeJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmRouteBestTime);
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView15, vmRouteMunicipalitiesJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmRouteMunicipalities);
            // The images list goes to the zone detail adapter, which receives null when no route
            // is loaded.
            gal.xunta.birding.ui.zone.ZoneDetailBindingsAdapterKt.setImages(this.rvImages, vmRouteImages);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Vm
        gal.xunta.birding.ui.routes.detail.RouteDetailViewModel Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1, with id 1, is the only click source; a click
        // before any vm is set does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            // Forwards the click; what expanding does is left to the vm.
            Vm.onExpandMapClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.route
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
