/*
 * Binds a layout made of a root FrameLayout and one RecyclerView to a WhereToSeeViewModel, pushing
 * the current value of the view model's items LiveData into the list through
 * WhereToSeeBindingAdapterKt.setItems. Pending work is kept as bits in mDirtyFlags. setVm,
 * invalidateAll and LiveData change notices each set a bit and ask for a rebind. executeBindings
 * then takes and clears the bits under the object's lock, re-reads and re-registers the items
 * LiveData, and hands its value to the adapter. All three bits lead to the same single update.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWhereToSeeBindingImpl extends FragmentWhereToSeeBinding  {

    /**
     * With no included layouts and no views looked up by id alone, mapBindings finds both views
     * through their binding tags only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    // State
    private long mDirtyFlags = -1L;
    public FragmentWhereToSeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: index 0 is the root FrameLayout and index 1 is the RecyclerView
        // handed to the superclass as rvWhere.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWhereToSeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one executeBindings registers for
        // vm.items.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // The binding tags used to locate these views are cleared once the views are held in
        // fields.
        this.frameLayout.setTag(null);
        this.rvWhere.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the list is filled
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for a full rebind with no variable. It is assigned rather than
                // OR-ed because any set bit already causes the same full update here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable of this layout; any other id returns false so the caller knows
        // it was not applied.
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.whereToSee.WhereToSeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.whereToSee.WhereToSeeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks a new view model. notifyPropertyChanged tells listeners of the binding's
            // own vm property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, vm.items; any other slot is ignored and
                // reported as unhandled.
                return onChangeVmItems((androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.WhereToSee>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.WhereToSee>> VmItems, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change a LiveData observer reports. Setting 0x1 and
            // returning true lets the base class schedule a rebind.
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
            // Taking and clearing the bits under the lock means a change that arrives while
            // binding runs sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<gal.xunta.birding.domain.WhereToSee> vmItemsGetValue = null;
        gal.xunta.birding.ui.whereToSee.WhereToSeeViewModel Vm = mVm;
        androidx.lifecycle.LiveData<java.util.List<gal.xunta.birding.domain.WhereToSee>> vmItems = null;

        // 0x7 covers items (0x1), vm (0x2) and full rebind (0x4). For example, setVm leaves 0x2,
        // and 0x2 & 0x7 = 2, so the items are re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read Vm.items
                    vmItems = Vm.getItems();
                }
                // Slot 0 is re-registered on every pass, so after a new or null view model the
                // observer follows the current LiveData and stops the old one from triggering
                // rebinds.
                updateLiveDataRegistration(0, vmItems);


                if (vmItems != null) {
                    // read Vm.items.getValue()
                    vmItemsGetValue = vmItems.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives null when there is no view model, no LiveData or no value yet.
            gal.xunta.birding.ui.whereToSee.WhereToSeeBindingAdapterKt.setItems(this.rvWhere, vmItemsGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.items
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
