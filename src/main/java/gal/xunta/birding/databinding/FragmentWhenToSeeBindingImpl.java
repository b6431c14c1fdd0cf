/*
 * Binds fragment_when_to_see to a WhenToSeeViewModel. It shows a month name and an entry text in
 * two TextViews, and feeds a selected month and a zone list to the two RecyclerViews. Four
 * LiveData properties of the model occupy observation slots 0 to 3. A change in one reaches
 * onFieldChange, which sets that slot's dirty bit. setVm and invalidateAll set bits that every
 * mask includes. executeBindings takes and clears the bits under the lock, rereads and
 * re-registers each affected LiveData, and then pushes the values into the views. A missing model
 * or LiveData produces null or 0 values instead of skipping the update.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding implementation for the fragment_when_to_see layout.
 */
public class FragmentWhenToSeeBindingImpl extends FragmentWhenToSeeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: all five bound views are found by mapping without ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentWhenToSeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWhenToSeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 is zones, 1 is selectedMonth, 2 is whenToSeeSelected and 3 is
        // montName. Slot 1 is monthSelector and slot 4 is rvZones.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.monthSelector.setTag(null);
        this.rvZones.setTag(null);
        setRootTag(root);
        // Runs last so the first pass reads every LiveData and registers all four observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask that executeBindings tests, so this single bit
                // refreshes all four views.
                mDirtyFlags = 0x20L;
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
            setVm((gal.xunta.birding.ui.whenToSee.WhenToSeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.whenToSee.WhenToSeeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Each mask also includes 0x10, so a new model makes every LiveData be reread and
            // re-registered against that model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed LiveData was registered in, and each slot sets its
        // own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmZones((androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Zone>>) object, fieldId);
            case 1 :
                return onChangeVmSelectedMonth((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmWhenToSeeSelected((androidx.lifecycle.LiveData<gal.xunta.birding.domain.WhenToSee>) object, fieldId);
            case 3 :
                return onChangeVmMontName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmZones(androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Zone>> VmZones, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-value change, marks the bit. Returning true asks for a
            // rebind, and any other id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectedMonth(androidx.lifecycle.LiveData<java.lang.Integer> VmSelectedMonth, int fieldId) {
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
    private boolean onChangeVmWhenToSeeSelected(androidx.lifecycle.LiveData<gal.xunta.birding.domain.WhenToSee> VmWhenToSeeSelected, int fieldId) {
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
    private boolean onChangeVmMontName(androidx.lifecycle.LiveData<java.lang.String> VmMontName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits raised during the pass are kept for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gal.xunta.birding.ui.whenToSee.WhenToSeeViewModel vm = mVm;
        java.lang.String vmWhenToSeeSelectedEntry = null;
        java.lang.String vmMontName = null;
        java.util.List<gal.xunta.birding.domain.Zone> vmZones = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMontName1 = null;
        androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.Zone>> vmZones1 = null;
        androidx.lifecycle.LiveData<gal.xunta.birding.domain.WhenToSee> vmWhenToSeeSelected = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmSelectedMonth1 = null;
        java.lang.Integer vmSelectedMonth = null;
        int vmSelectedMonthJavaLangObjectNull = 0;
        gal.xunta.birding.domain.WhenToSee vmWhenToSeeSelectedGetValue = null;

        // 0x3f is all six bits, so any dirty bit enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the zones bit, the vm bit and the invalidateAll bit. For example, setVm
            // gives flags 0x10, 0x10 & 0x31 != 0, and zones is reread.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.zones
                        vmZones1 = vm.getZones();
                    }
                    // Moves observation of slot 0 to the current LiveData, or stops it when the
                    // model or the LiveData is null.
                    updateLiveDataRegistration(0, vmZones1);


                    if (vmZones1 != null) {
                        // read vm.zones.getValue()
                        vmZones = vmZones1.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.selectedMonth
                        vmSelectedMonth1 = vm.getSelectedMonth();
                    }
                    updateLiveDataRegistration(1, vmSelectedMonth1);


                    if (vmSelectedMonth1 != null) {
                        // read vm.selectedMonth.getValue()
                        vmSelectedMonth = vmSelectedMonth1.getValue();
                    }
                    // A null month becomes 0.
                    vmSelectedMonthJavaLangObjectNull = ViewDataBinding.safeUnbox(vmSelectedMonth);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.whenToSeeSelected
                        vmWhenToSeeSelected = vm.getWhenToSeeSelected();
                    }
                    updateLiveDataRegistration(2, vmWhenToSeeSelected);


                    if (vmWhenToSeeSelected != null) {
                        // read vm.whenToSeeSelected.getValue()
                        vmWhenToSeeSelectedGetValue = vmWhenToSeeSelected.getValue();
                    }


                    // The entry stays null when the model, the LiveData or its value is null, and
                    // loadData then receives null.
                    if (vmWhenToSeeSelectedGetValue != null) {
                        // read vm.whenToSeeSelected.getValue().entry
                        vmWhenToSeeSelectedEntry = vmWhenToSeeSelectedGetValue.getEntry();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.montName
                        vmMontName1 = vm.getMontName();
                    }
                    updateLiveDataRegistration(3, vmMontName1);


                    if (vmMontName1 != null) {
                        // read vm.montName.getValue()
                        vmMontName = vmMontName1.getValue();
                    }
            }
        }
        // Each view is updated with the same mask used to read its value, so only changed views
        // are touched. For example, flags 0x8 update only the month name text.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMontName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            gal.xunta.birding.ui.common.BindingAdaptersKt.loadData(this.mboundView3, vmWhenToSeeSelectedEntry);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the unboxed month, which is 0 when no value is present.
            gal.xunta.birding.ui.whenToSee.WhenToSeeBindingAdapterKt.setMonthSelected(this.monthSelector, vmSelectedMonthJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes null when no zone list is available.
            gal.xunta.birding.ui.whenToSee.WhenToSeeBindingAdapterKt.setZones(this.rvZones, vmZones);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.zones
        flag 1 (0x2L): vm.selectedMonth
        flag 2 (0x4L): vm.whenToSeeSelected
        flag 3 (0x8L): vm.montName
        flag 4 (0x10L): vm
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
