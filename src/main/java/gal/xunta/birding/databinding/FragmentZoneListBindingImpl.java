/*
 * Binds a layout made of a root NestedScrollView and one RecyclerView to a ZoneListViewModel. It
 * pushes the current value of the view model's zones LiveData into the list through
 * WhenToSeeBindingAdapterKt.setZoneList. setVm, invalidateAll and change notices from the zones
 * LiveData each set a bit in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the lock, re-registers the zones LiveData and hands its value to the adapter.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentZoneListBindingImpl extends FragmentZoneListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id-only views, mapBindings finds both views by their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    // State
    private long mDirtyFlags = -1L;
    public FragmentZoneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 is the root NestedScrollView and index 1 is the RecyclerView passed up
        // as rvResults.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentZoneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which executeBindings registers for vm.zones.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.rvResults.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the list is filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; assigning it is enough, because any bit causes the
                // single update.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable here; other ids return false.
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.zones.list.ZoneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.zones.list.ZoneListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks a new view model before listeners of vm are told and a rebind is
            // scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmZones((androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Zone>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmZones(androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Zone>> VmZones, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change of the zones LiveData; setting 0x1 and returning
            // true leads to a rebind.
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
        synchronized(this) {
            // Clearing under the lock keeps changes that arrive mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<gal.xunta.birding.domain.Zone> vmZonesGetValue = null;
        gal.xunta.birding.ui.zones.list.ZoneListViewModel Vm = mVm;
        androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Zone>> vmZones = null;

        // 0x7 covers zones (0x1), vm (0x2) and full rebind (0x4); for example, a zones change
        // leaves 0x1, and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read Vm.zones
                    vmZones = Vm.getZones();
                }
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or to none when it is null.
                updateLiveDataRegistration(0, vmZones);


                if (vmZones != null) {
                    // read Vm.zones.getValue()
                    vmZonesGetValue = vmZones.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives null when there is no view model, no LiveData or no value yet.
            gal.xunta.birding.ui.whenToSee.WhenToSeeBindingAdapterKt.setZoneList(this.rvResults, vmZonesGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.zones
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
