/*
 * Binds the about screen: it shows the version string from an AboutViewModel LiveData and wires
 * two text links to the view model. setVm, or a change in that LiveData, sets bits in mDirtyFlags
 * and schedules a rebind. executeBindings takes and clears the bits, re-reads the LiveData,
 * re-registers its observer and sets the label text. Both click listeners are made once in the
 * constructor and reach the view model through _internalCallbackOnClick, which reads mVm at click
 * time.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.generated.callback.OnClickListener;

/**
 * Binds vm.getVersionName into tvVersionApp; the accessibility link (source id 1) and the
 * privacy-policy link (source id 2) call the vm's click handlers.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view used is tagged: slot 0 is the root, 1 the version, 2 and 3 the links.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills its 4 slots from binding tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 watched LiveData: slot 0 is vm.getVersionName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Binding tags are cleared once matched, and setRootTag links the root to this binding.
        this.tvVersionApp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // With no vm set yet, the first pass registers nothing, sets the label text to null and
        // installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it alone also installs the click listeners.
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
        // Only the vm variable is accepted; other ids return false and change nothing.
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.about.AboutViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 lies in mask 0x7 but not in 0x4, so a new vm refreshes the version text and
            // leaves the listeners in place. The listeners reach the new vm through mVm anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGetVersionName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGetVersionName(androidx.lifecycle.LiveData<java.lang.String> VmGetVersionName, int fieldId) {
        // Only whole-object notices (BR._all) mark bit 0; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> vmGetVersionName = null;
        java.lang.String vmGetVersionNameGetValue = null;
        gal.xunta.birding.ui.about.AboutViewModel vm = mVm;

        // Example: a version change alone leaves 0x1. 0x1 & 0x7 is 1, so the text is refreshed,
        // while 0x1 & 0x4 is 0, so the listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.getVersionName
                    vmGetVersionName = vm.getGetVersionName();
                }
                // Passing null drops the observer on a previous vm's LiveData; otherwise slot 0
                // moves to the new one.
                updateLiveDataRegistration(0, vmGetVersionName);


                if (vmGetVersionName != null) {
                    // read vm.getVersionName.getValue()
                    vmGetVersionNameGetValue = vmGetVersionName.getValue();
                }
        }
        // The callbacks read mVm at click time, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm, LiveData or value passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionApp, vmGetVersionNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mVm is copied to a local once, so the null check and the call use the same
                // reference even if setVm runs meanwhile.
                gal.xunta.birding.ui.about.AboutViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                // A click before any vm is set does nothing.
                if (vmJavaLangObjectNull) {
                    vm.onAccessibilityClicked();
                }
                break;
            }
            // Source id 2 comes from mCallback2 on mboundView3; any other id matches no case and
            // does nothing.
            case 2: {
                gal.xunta.birding.ui.about.AboutViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onPolicyClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getVersionName
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
