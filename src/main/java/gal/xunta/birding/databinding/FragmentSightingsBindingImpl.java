/*
 * Shows the SightingsViewModel's sightings LiveData list in the RecyclerView through
 * SightingsBindingAdapterKt.setSightings. A change to the viewmodel or to the list sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-registers the
 * LiveData observer, reads the current list and hands it to the adapter function. All three flags
 * lead to the same work, so any change refreshes the list.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSightingsBindingImpl extends FragmentSightingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, both slots come from views tagged for binding: the root and the
        // RecyclerView.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSightingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSightingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the sightings LiveData, registered at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSightings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x7 mask, so the first pass fetches the list.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.sightings.SightingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable gal.xunta.birding.ui.sightings.SightingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Any new viewmodel, including null, re-fetches the LiveData on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registration made, so any other id returns false.
                return onChangeVmSightings((androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Sighting>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSightings(androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Sighting>> VmSightings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Only BR._all is treated as a list change.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<gal.xunta.birding.domain.Sighting> vmSightingsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Sighting>> vmSightings = null;
        gal.xunta.birding.ui.sightings.SightingsViewModel vm = mVm;

        // 0x7 covers all three flags, so any pending bit re-reads the list; the inner check
        // repeats the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (vm != null) {
                        // read vm.sightings
                        vmSightings = vm.getSightings();
                    }
                    // With a null vm this registers nothing, which stops observing the previous
                    // viewmodel's LiveData.
                    updateLiveDataRegistration(0, vmSightings);


                // A null vm, a null LiveData or an unset value leaves the list null, and null is
                // what setSightings receives.
                if (vmSightings != null) {
                    // read vm.sightings.getValue()
                    vmSightingsGetValue = vmSightings.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that has any flag set, passing the list as read above.
            gal.xunta.birding.ui.sightings.SightingsBindingAdapterKt.setSightings(this.rvSightings, vmSightingsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sightings
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
