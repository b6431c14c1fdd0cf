/*
 * Shows or hides the main screen's loading overlay and error view from a MainViewModel's loading
 * and showError LiveData. setVm, or a change in either LiveData, sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits, and re-reads only the LiveData
 * whose bits are set. It also re-registers their observers and passes each value to setVisible.
 * mDirtyFlags is the one piece of state these paths share, and every access to it holds the lock
 * on this.
 */
package gal.xunta.birding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.BR;
import gal.xunta.birding.R;

/**
 * Shows the loading overlay (mboundView1) while vm.loading is true and the error view while
 * vm.showError is true. Everything else in the layout is reached by id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views found by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root, the loading overlay and the error view; 3 to 8 are id-only
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.app_navigation, 4);
        sViewsWithIds.put(R.id.fl_main_container, 5);
        sViewsWithIds.put(R.id.main_container_extended, 6);
        sViewsWithIds.put(R.id.main_container_normal, 7);
        sViewsWithIds.put(R.id.tv_loading_message, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the view tree from root and fills a 9-slot array. Slots 0 to 2 come from
     * binding tags and slots 3 to 8 come from sViewsWithIds.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched LiveData: slot 0 is vm.loading and slot 1 is vm.showError.
        super(bindingComponent, root, 2
            , (gal.xunta.arqmob.views.AmToolbar) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (gal.xunta.arqmob.views.AmErrorView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The binding tags that mapBindings matched are cleared from these views, and setRootTag
        // then links root to this binding.
        this.errorView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no vm set yet, it registers no observers and hands null to
        // both setVisible calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 3 replaces every other bit rather than being ORed in.
                // Because 0x8 lies in both masks 0xd and 0xe, the next pass re-reads both
                // LiveData.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVm, LiveData change or invalidateAll until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known; any other id leaves everything unchanged and returns
        // false.
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.MainViewModel Vm) {
        // Bit 2 passes both masks in executeBindings, so the next pass re-reads both LiveData from
        // the new vm. A null vm drops the old observers there.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration in executeBindings. A
        // true return reports the change as handled, so a rebind follows; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoading, int fieldId) {
        // Only whole-object notices (BR._all) set bit 0; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowError(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;
        java.lang.Boolean vmLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowError = null;
        java.lang.Boolean vmShowErrorGetValue = null;
        gal.xunta.birding.ui.MainViewModel vm = mVm;

        // Example: a loading change alone leaves 0x1. 0x1 & 0xd is 1, so loading is re-read, while
        // 0x1 & 0xe is 0, so the error view is left as it is.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: loading changed, vm replaced, or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Passing null drops any observer left on the previous vm's LiveData; a
                    // non-null value moves the slot-0 observer onto it.
                    updateLiveDataRegistration(0, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }
            }
            // 0xe is bits 1, 2 and 3: showError changed, vm replaced, or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.showError
                        vmShowError = vm.getShowError();
                    }
                    // Slot 1 follows the same rule for showError, so replacing vm never leaves an
                    // observer on the old one.
                    updateLiveDataRegistration(1, vmShowError);


                    if (vmShowError != null) {
                        // read vm.showError.getValue()
                        vmShowErrorGetValue = vmShowError.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value hides the view.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.errorView, vmShowErrorGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the overlay is bound to loading; its visibility is refreshed only when bits 0,
            // 2 or 3 were set.
            gal.xunta.birding.ui.common.BindingAdaptersKt.setVisible(this.mboundView1, vmLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm.showError
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
