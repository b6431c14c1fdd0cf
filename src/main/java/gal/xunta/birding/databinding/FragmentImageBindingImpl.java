/*
 * Binds the full-size image screen to an ImageViewModel's imageSelected and title LiveData, and
 * sends close-button clicks to the view model. setVm and LiveData changes set bits in mDirtyFlags
 * and schedule a rebind. executeBindings takes and clears the bits, and re-reads only the LiveData
 * whose bits are set. It re-registers their observers and pushes the values into the image, its
 * description and the title text. The close listener is made once, set only on a full refresh, and
 * reads mVm when clicked.
 */
package gal.xunta.birding.databinding;

import gal.xunta.birding.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.generated.callback.OnClickListener;

/**
 * Shows vm.imageSelected's picture in mboundView1 (described by vm.title), vm.title as plain text
 * in mboundView2, and sends close clicks (source id 1) to the vm.
 */
public class FragmentImageBindingImpl extends FragmentImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, only tagged views are mapped into the 4 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root, 1 the image, 2 the title text and 3 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched LiveData: slot 0 is vm.imageSelected and slot 1 is vm.title.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 passes both masks 0xd and 0xe as well as the 0x8 check, so the next pass
                // re-reads everything and sets the close listener.
                mDirtyFlags = 0x8L;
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
            setVm((gal.xunta.birding.ui.image.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable gal.xunta.birding.ui.image.ImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 lies in 0xd and 0xe but not in 0x8, so a new vm re-reads both LiveData and
            // keeps the listener already set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmImageSelected((androidx.lifecycle.LiveData<gal.xunta.birding.domain.Image>) object, fieldId);
            case 1 :
                return onChangeVmTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImageSelected(androidx.lifecycle.LiveData<gal.xunta.birding.domain.Image> VmImageSelected, int fieldId) {
        // Only whole-object notices (BR._all) set a bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.LiveData<java.lang.String> VmTitle, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<gal.xunta.birding.domain.Image> vmImageSelected = null;
        gal.xunta.birding.domain.Image vmImageSelectedGetValue = null;
        java.lang.String vmImageSelectedGetValueImage = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        gal.xunta.birding.ui.image.ImageViewModel vm = mVm;

        // Example: a title change alone leaves 0x2. 0x2 & 0xd is 0, so the image is not reloaded,
        // while 0x2 & 0xe is 2, so the description and text are updated.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.imageSelected
                        vmImageSelected = vm.getImageSelected();
                    }
                    // Passing null drops the observer on a previous vm's imageSelected; otherwise
                    // slot 0 moves to the new one.
                    updateLiveDataRegistration(0, vmImageSelected);


                    if (vmImageSelected != null) {
                        // read vm.imageSelected.getValue()
                        vmImageSelectedGetValue = vmImageSelected.getValue();
                    }


                    // The url comes from the Image value; a null vm, LiveData or value leaves it
                    // null.
                    if (vmImageSelectedGetValue != null) {
                        // read vm.imageSelected.getValue().image
                        vmImageSelectedGetValueImage = vmImageSelectedGetValue.getImage();
                    }
            }
            // 0xe is bits 1, 2 and 3: title changed, vm replaced, or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Slot 1 is re-registered the same way for title.
                    updateLiveDataRegistration(1, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.getValue()
                        vmTitleGetValue = vmTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // bindUrl leaves the image unchanged when the url is null.
            gal.xunta.birding.ui.common.BindingAdaptersKt.bindUrl(this.mboundView1, vmImageSelectedGetValueImage);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The title also serves as the image's content description for accessibility services.
            if (getBuildSdkInt() >= 4) {

                this.mboundView1.setContentDescription(vmTitleGetValue);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGetValue);
        }
        // Only the full-refresh bit installs the listener, because the listener object never
        // changes and reads mVm at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        gal.xunta.birding.ui.image.ImageViewModel vm = mVm;



        // A click before setVm, or after setVm(null), does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.imageSelected
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
