/*
 * Binds the zone detail screen to a ZoneDetailViewModel. It shows the selected zone's name, entry
 * text, background image and image description, and fills lists of entries, routes and bird
 * images. It also toggles the see-all and see-map links, and routes three clicks back to the view
 * model. Five LiveData properties each own an observer slot (0 to 4) and a dirty bit (0x1 to
 * 0x10); a new view model sets 0x20 and a full rebind sets 0x40. executeBindings takes the bits
 * under the lock and redoes only the groups whose masks they hit. The click listeners carry source
 * ids that _internalCallbackOnClick maps to view-model methods.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentZoneDetailBindingImpl extends FragmentZoneDetailBinding implements gal.xunta.birding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_bird_body has no binding expression, so it is found by id and placed at index 10,
        // after the tagged views at 0 to 9; that is why the array has 11 slots.
        sViewsWithIds.put(gal.xunta.birding.R.id.tv_bird_body, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView otherResourcesView;
    @NonNull
    private final android.widget.TextView seeAllView;
    @NonNull
    private final android.widget.TextView seeMapView;
    @NonNull
    private final android.widget.ImageView mainImage;
    @NonNull
    private final android.widget.TextView entryView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // State
    private long mDirtyFlags = -1L;
    public FragmentZoneDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 to 9 for tagged views and 10 for the view looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentZoneDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one per LiveData. Array positions: 5 rvEntries, 7 rvImages, 9
        // rvRoutes, 0 the root scrollView, 10 tvBirdBody; 1 to 4, 6 and 8 are assigned just below.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[10]
            );
        this.mainImage = (android.widget.ImageView) bindings[1];
        this.mainImage.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.otherResourcesView = (android.widget.TextView) bindings[2];
        this.otherResourcesView.setTag(null);
        this.entryView = (android.widget.TextView) bindings[4];
        this.entryView.setTag(null);
        this.rvEntries.setTag(null);
        this.rvImages.setTag(null);
        this.rvRoutes.setTag(null);
        this.scrollView.setTag(null);
        this.seeAllView = (android.widget.TextView) bindings[6];
        this.seeAllView.setTag(null);
        this.seeMapView = (android.widget.TextView) bindings[8];
        this.seeMapView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new gal.xunta.birding.generated.callback.OnClickListener(this, 3);
        // Each listener carries a source id: 1 is attached to otherResourcesView, 2 to seeAllView
        // and 3 to seeMapView, and _internalCallbackOnClick switches on these ids.
        mCallback1 = new gal.xunta.birding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new gal.xunta.birding.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before this point, because the first pass under 0x40 attaches
        // them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that attaches click listeners, and it is part of every
                // group mask, so a full rebind redoes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.zone.ZoneDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.zone.ZoneDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every group mask (0x61, 0x62, 0x64, 0x68, 0x70) includes 0x20, so a new view model
            // refreshes all five groups. Listeners are not reattached, because they read mVm at
            // click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
        // seeAllVisible, 1 birdsImages, 2 entryList, 3 routeList, 4 zoneSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSeeAllVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmBirdsImages((androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Image>>) object, fieldId);
            case 2 :
                return onChangeVmEntryList((androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Entry>>) object, fieldId);
            case 3 :
                return onChangeVmRouteList((androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Route>>) object, fieldId);
            case 4 :
                return onChangeVmZoneSelected((androidx.lifecycle.LiveData<gal.xunta.birding.domain.Zone>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit and only for fieldId 0, the whole-value change LiveData
     * reports. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeVmSeeAllVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmSeeAllVisible, int fieldId) {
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
    private boolean onChangeVmBirdsImages(androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Image>> VmBirdsImages, int fieldId) {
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
    private boolean onChangeVmEntryList(androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Entry>> VmEntryList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmRouteList(androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Route>> VmRouteList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmZoneSelected(androidx.lifecycle.LiveData<gal.xunta.birding.domain.Zone> VmZoneSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmSeeAllVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Image>> vmBirdsImages = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmSeeAllVisible = null;
        java.util.List<gal.xunta.birding.domain.Image> vmBirdsImagesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Entry>> vmEntryList = null;
        java.lang.String vmZoneSelectedGetEntry = null;
        java.util.List<gal.xunta.birding.domain.Route> vmRouteListGetValue = null;
        gal.xunta.birding.ui.zone.ZoneDetailViewModel Vm = mVm;
        java.lang.String contentDescription = null;
        java.util.List<gal.xunta.birding.domain.Entry> vmEntryListGetValue = null;
        androidx.lifecycle.LiveData<gal.xunta.birding.domain.Zone> vmZoneSelected = null;
        int vmEntryListGetValueSize = 0;
        androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Route>> vmRouteList = null;
        gal.xunta.birding.domain.Zone vmZoneSelectedGetValue = null;
        boolean vmEntryListGetValueSizeGt0 = false;
        java.lang.String seeAllText = null;
        boolean vmRouteListGetValueSizeGt0 = false;
        int vmRouteListGetValueSize = 0;
        java.lang.String vmZoneSelectedGetName = null;
        java.lang.String vmZoneSelectedGetValueGetBackground = null;
        boolean vmSeeAllVisibleGetValue1 = false;

        // 0x7f covers bits 0x1 to 0x40; only then is any value read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is seeAllVisible (0x1), vm (0x20) and full rebind (0x40). For example, an
            // entryList change alone leaves 0x4, and 0x4 & 0x61 = 0, so this group is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Vm != null) {
                        // read Vm.seeAllVisible
                        vmSeeAllVisible = Vm.getSeeAllVisible();
                    }
                    // Re-registering slot 0 makes the observer follow the current view model's
                    // LiveData.
                    updateLiveDataRegistration(0, vmSeeAllVisible);


                    if (vmSeeAllVisible != null) {
                        // read Vm.seeAllVisible.getValue()
                        vmSeeAllVisibleGetValue = vmSeeAllVisible.getValue();
                    }


                    // read safeUnbox(Vm.seeAllVisible.getValue())
                    vmSeeAllVisibleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmSeeAllVisibleGetValue);
                // safeUnbox turned a missing value into false. The 0x100 or 0x80 branch bit lands
                // only in the local copy, never in mDirtyFlags. The text then becomes see_less
                // when true, and see_all when false or missing.
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmSeeAllVisibleGetValue1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }



                        // read Vm.seeAllVisible.getValue() ? @string/see_less : @string/see_all
                        seeAllText = ((vmSeeAllVisibleGetValue1) ? (seeAllView.getResources().getString(gal.xunta.birding.R.string.see_less)) : (seeAllView.getResources().getString(gal.xunta.birding.R.string.see_all)));
            }

            // 0x62 is birdsImages (0x2) plus vm and full rebind.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Vm != null) {
                        // read Vm.birdsImages
                        vmBirdsImages = Vm.getBirdsImages();
                    }
                    updateLiveDataRegistration(1, vmBirdsImages);


                    if (vmBirdsImages != null) {
                        // read Vm.birdsImages.getValue()
                        vmBirdsImagesGetValue = vmBirdsImages.getValue();
                    }
            }


            // 0x64 is entryList (0x4) plus vm and full rebind. The size stays 0 when the list is
            // missing, so a null list and an empty list both give false.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (Vm != null) {
                        // read Vm.entryList
                        vmEntryList = Vm.getEntryList();
                    }
                    updateLiveDataRegistration(2, vmEntryList);


                    if (vmEntryList != null) {
                        // read Vm.entryList.getValue()
                        vmEntryListGetValue = vmEntryList.getValue();
                    }


                    // For example, 3 entries give size 3, so the flag is true; a null list keeps
                    // size 0, so the flag is false.
                    if (vmEntryListGetValue != null) {
                        // read Vm.entryList.getValue().size()
                        vmEntryListGetValueSize = vmEntryListGetValue.size();
                    }


                    // read Vm.entryList.getValue().size() > 0
                    vmEntryListGetValueSizeGt0 = (vmEntryListGetValueSize) > (0);
            }


            // 0x68 is routeList (0x8) plus vm and full rebind; the same size test later decides
            // whether seeMapView is visible.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (Vm != null) {
                        // read Vm.routeList
                        vmRouteList = Vm.getRouteList();
                    }
                    updateLiveDataRegistration(3, vmRouteList);


                    if (vmRouteList != null) {
                        // read Vm.routeList.getValue()
                        vmRouteListGetValue = vmRouteList.getValue();
                    }


                    if (vmRouteListGetValue != null) {
                        // read Vm.routeList.getValue().size()
                        vmRouteListGetValueSize = vmRouteListGetValue.size();
                    }


                    // read Vm.routeList.getValue().size() > 0
                    vmRouteListGetValueSizeGt0 = (vmRouteListGetValueSize) > (0);
            }


            // 0x70 is zoneSelected (0x10) plus vm and full rebind.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (Vm != null) {
                        // read Vm.zoneSelected
                        vmZoneSelected = Vm.getZoneSelected();
                    }
                    updateLiveDataRegistration(4, vmZoneSelected);


                    if (vmZoneSelected != null) {
                        // read Vm.zoneSelected.getValue()
                        vmZoneSelectedGetValue = vmZoneSelected.getValue();
                    }


                    // When no zone is selected, entry, name and background stay null; the image
                    // description is still formatted, with a null name argument.
                    if (vmZoneSelectedGetValue != null) {
                        // read Vm.zoneSelected.getValue().getEntry()
                        vmZoneSelectedGetEntry = vmZoneSelectedGetValue.getEntry();
                        // read Vm.zoneSelected.getValue().getName()
                        vmZoneSelectedGetName = vmZoneSelectedGetValue.getName();
                    }


                        // read String.format(@string/main_image, Vm.zoneSelected.getValue().getName())
                        contentDescription = java.lang.String.format(mainImage.getResources().getString(gal.xunta.birding.R.string.main_image), vmZoneSelectedGetName);


                    if (vmZoneSelectedGetValue != null) {
                        // read Vm.zoneSelected.getValue().getBackground()
                        vmZoneSelectedGetValueGetBackground = vmZoneSelectedGetValue.getBackground();
                    }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The description is set only when the build SDK level is at least 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mainImage.setContentDescription(contentDescription);
            }
            gal.xunta.birding.ui.common.BindingAdaptersKt.bindUrl(this.mainImage, vmZoneSelectedGetValueGetBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, vmZoneSelectedGetName);
            gal.xunta.birding.ui.common.BindingAdaptersKt.loadData(this.entryView, vmZoneSelectedGetEntry);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.otherResourcesView.setOnClickListener(mCallback1);
            this.seeAllView.setOnClickListener(mCallback2);
            this.seeMapView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeAllView, seeAllText);
            // rvEntries visibility gets the boxed value, so the adapter receives null when there
            // is no value, unlike the unboxed flag used for the text.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.rvEntries, vmSeeAllVisibleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The see-all link is shown only when the entry list has at least one item.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.seeAllView, vmEntryListGetValueSizeGt0);
            gal.xunta.birding.ui.zone.ZoneDetailBindingsAdapterKt.setEntries(this.rvEntries, vmEntryListGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The see-map link is shown only when the route list has at least one item.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.seeMapView, vmRouteListGetValueSizeGt0);
            gal.xunta.birding.ui.zone.ZoneDetailBindingsAdapterKt.setRoutes(this.rvRoutes, vmRouteListGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            gal.xunta.birding.ui.zone.ZoneDetailBindingsAdapterKt.setImages(this.rvImages, vmBirdsImagesGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm when the click happens and does nothing if it is null, so clicks
        // before a view model is set are ignored.
        switch(sourceId) {
            case 3: {
                gal.xunta.birding.ui.zone.ZoneDetailViewModel Vm = mVm;
                // Vm != null
                boolean VmJavaLangObjectNull = false;



                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {




                    Vm.onSeeMapClicked();
                }
                break;
            }
            case 1: {
                gal.xunta.birding.ui.zone.ZoneDetailViewModel Vm = mVm;
                // Vm != null
                boolean VmJavaLangObjectNull = false;



                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {




                    Vm.onOtherResourcesClicked();
                }
                break;
            }
            case 2: {
                gal.xunta.birding.ui.zone.ZoneDetailViewModel Vm = mVm;
                // Vm != null
                boolean VmJavaLangObjectNull = false;



                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {




                    Vm.onSeeAllClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.seeAllVisible
        flag 1 (0x2L): vm.birdsImages
        flag 2 (0x4L): vm.entryList
        flag 3 (0x8L): vm.routeList
        flag 4 (0x10L): vm.zoneSelected
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): !safeUnbox(vm.seeAllVisible.getValue())
        flag 8 (0x100L): safeUnbox(vm.seeAllVisible.getValue())
    flag mapping end*/
}
