/*
 * Evaluates fragment_routes_map against the vm. It observes vm.visibleInfoView in slot 0 and
 * vm.routeSelected in slot 1, and turns their emissions and setVm into bits of mDirtyFlags.
 * executeBindings takes and clears those bits and re-reads only the LiveData whose own bit, the vm
 * bit or the full-refresh bit is set. It then sets the info layout's visibility and fills the card
 * with the selected route's first image, title, municipalities and distance. Two click sources
 * share _internalCallbackOnClick, which dispatches to the vm by source id.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRoutesMapBindingImpl extends FragmentRoutesMapBinding implements gal.xunta.birding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container whose visible flag follows vm.visibleInfoView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Card filled from the selected route; clicking it calls vm.onCardRouteClicked.
     */
    @NonNull
    private final gal.xunta.arqmob.views.AmMapInfoView mboundView2;
    /**
     * How-to-get button, wired to vm.onHowToGetClicked.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2; mCallback1 above uses id 1, and the ids pick the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentRoutesMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, info layout, info card and how-to-get button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each bindings slot to its view type, clears its layout tag and creates the two click
     * adapters before the first invalidateAll.
     */
    private FragmentRoutesMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 visibleInfoView, 1 routeSelected.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (gal.xunta.arqmob.views.AmMapInfoView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new gal.xunta.birding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new gal.xunta.birding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x8 alone, replacing pending bits, since it
                // re-reads both LiveData and reinstalls both listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and again after any later
        // change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown variable ids return false, so the caller knows the layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.routes.map.RoutesMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new view model marks flag 2 so both LiveData are re-read and re-registered.
     */
    public void setVm(@Nullable gal.xunta.birding.ui.routes.map.RoutesMapViewModel Vm) {
        // mVm is set before the flag is raised, so the scheduled pass reads the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration below: 0 for visibleInfoView and 1 for
        // routeSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleInfoView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRouteSelected((androidx.lifecycle.LiveData<gal.xunta.birding.domain.Route>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisibleInfoView(androidx.lifecycle.LiveData<java.lang.Boolean> VmVisibleInfoView, int fieldId) {
        // Only fieldId 0, a new LiveData value, sets bit 0x1 and returns true to request a rebind.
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
    private boolean onChangeVmRouteSelected(androidx.lifecycle.LiveData<gal.xunta.birding.domain.Route> VmRouteSelected, int fieldId) {
        // Same as above for routeSelected, setting bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so an emission during this pass sets a fresh
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmVisibleInfoViewGetValue = null;
        gal.xunta.birding.ui.routes.map.RoutesMapViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmVisibleInfoView = null;
        androidx.lifecycle.LiveData<gal.xunta.birding.domain.Route> vmRouteSelected = null;
        gal.xunta.birding.domain.Route vmRouteSelectedGetValue = null;
        // Locals start as null or false, so a missing vm or value passes null down to the views.
        java.util.List<gal.xunta.birding.domain.Image> vmRouteSelectedImages = null;
        gal.xunta.birding.domain.Image vmRouteSelectedImagesGetInt0 = null;
        java.lang.String vmRouteSelectedImagesGetInt0Image = null;
        java.lang.String vmRouteSelectedTitle = null;
        java.lang.String vmRouteSelectedMunicipalities = null;
        java.lang.String vmRouteSelectedDistance = null;
        boolean vmRouteSelectedJavaLangObjectNull = false;

        // 0xf covers all four bits, so any pending change enters this block; the two inner masks
        // then pick what to re-read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is visibleInfoView, vm and full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.visibleInfoView
                        vmVisibleInfoView = vm.getVisibleInfoView();
                    }
                    // Re-registering with null when there is no vm stops observing the old vm's
                    // LiveData.
                    updateLiveDataRegistration(0, vmVisibleInfoView);


                    if (vmVisibleInfoView != null) {
                        // read vm.visibleInfoView.getValue()
                        vmVisibleInfoViewGetValue = vmVisibleInfoView.getValue();
                    }
            }
            // 0xe is routeSelected, vm and full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.routeSelected
                        vmRouteSelected = vm.getRouteSelected();
                    }
                    // Same for slot 1, so a replaced vm's routeSelected stops triggering rebinds.
                    updateLiveDataRegistration(1, vmRouteSelected);


                    // A LiveData with no value yet yields null, which is handled as no selected
                    // route.
                    if (vmRouteSelected != null) {
                        // read vm.routeSelected.getValue()
                        vmRouteSelectedGetValue = vmRouteSelected.getValue();
                    }


                    // read vm.routeSelected.getValue() != null
                    vmRouteSelectedJavaLangObjectNull = (vmRouteSelectedGetValue) != (null);
                    // For a missing route every field stays null, and the card is not refilled
                    // below.
                    if (vmRouteSelectedGetValue != null) {
                        // read vm.routeSelected.getValue().images
                        vmRouteSelectedImages = vmRouteSelectedGetValue.getImages();
                        // read vm.routeSelected.getValue().title
                        vmRouteSelectedTitle = vmRouteSelectedGetValue.getTitle();
                        // read vm.routeSelected.getValue().municipalities
                        vmRouteSelectedMunicipalities = vmRouteSelectedGetValue.getMunicipalities();
                        // read vm.routeSelected.getValue().distance
                        vmRouteSelectedDistance = vmRouteSelectedGetValue.getDistance();
                    }


                    // read vm.routeSelected.getValue().images[0]; null for a missing or empty list
                    vmRouteSelectedImagesGetInt0 = getFromList(vmRouteSelectedImages, 0);


                    // A null first image leaves the image string null, while title, municipalities
                    // and distance are still passed.
                    if (vmRouteSelectedImagesGetInt0 != null) {
                        // read vm.routeSelected.getValue().images[0].image
                        vmRouteSelectedImagesGetInt0Image = vmRouteSelectedImagesGetInt0.getImage();
                    }

            }
        }
        // Listeners are set only on a full invalidation; they read mVm at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            // The card and the button get separate adapters, so the callback can tell them apart
            // by id.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // Example: if only visibleInfoView changed, the flags are 0x1; 0x1 & 0xd is non-zero, so
        // visibility is reapplied, while 0x1 & 0xe is zero, so routeSelected is not re-read and
        // the card keeps its content.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null value hides the card and its button.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView1, vmVisibleInfoViewGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The card is filled only for a selected route; with none it is hidden and keeps its
            // last content.
            if (vmRouteSelectedJavaLangObjectNull) {
                // The argument order is image, title, municipalities, distance; the image is null
                // when the route has no images.
                this.mboundView2.setInfo(vmRouteSelectedImagesGetInt0Image, vmRouteSelectedTitle, vmRouteSelectedMunicipalities, vmRouteSelectedDistance);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        gal.xunta.birding.ui.routes.map.RoutesMapViewModel vm = mVm;



        // Both branches read mVm at click time and do nothing while it is null; an unknown source
        // id is ignored.
        switch(sourceId) {
            case 1: {
                // vm.onCardRouteClicked();
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCardRouteClicked();
                }
                break;
            }
            case 2: {
                // vm.onHowToGetClicked();
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onHowToGetClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visibleInfoView
        flag 1 (0x2L): vm.routeSelected
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
