/*
 * Binds the species detail layout to a SpecieViewModel. The image LiveData URL is loaded into an
 * ImageView through BindingAdaptersKt.bindUrl, and specieSelected supplies the common and
 * scientific names and the image's content description. Clicks on the close button reach
 * vm.onCloseClicked. Changes set bits in mDirtyFlags that executeBindings takes and clears,
 * updating only the views each bit affects. The click listener is built once in the constructor
 * and attached only on an invalidate pass.
 */
package gal.xunta.birding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.BR;
import gal.xunta.birding.R;
import gal.xunta.birding.generated.callback.OnClickListener;

public class FragmentSpecieBindingImpl extends FragmentSpecieBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card is found by id (slot 5); slots 0 to 4 are the tagged views that carry
        // expressions.
        sViewsWithIds.put(R.id.cv_image, 5);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentSpecieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the highest index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSpecieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: image at 0 and specieSelected at 1. The slots
        // are 1 for the button, 5 for the card, 3 for the common name and 4 for the scientific
        // name.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCommonName.setTag(null);
        this.tvScientificName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only flag that attaches the click listener, and it also passes the
                // 0xd and 0xe checks.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((gal.xunta.birding.ui.species.SpecieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable gal.xunta.birding.ui.species.SpecieViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new viewmodel re-fetches both LiveData objects; the listener does not need
            // re-attaching, because it reads mVm at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The indices match the updateLiveDataRegistration calls in executeBindings.
                return onChangeVmImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSpecieSelected((androidx.lifecycle.LiveData<gal.xunta.birding.domain.Specie>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImage(androidx.lifecycle.LiveData<java.lang.String> VmImage, int fieldId) {
        // Only BR._all is treated as a change to the image URL.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpecieSelected(androidx.lifecycle.LiveData<gal.xunta.birding.domain.Specie> VmSpecieSelected, int fieldId) {
        // Only BR._all is treated as a change to the selected species.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> vmImage = null;
        java.lang.String vmImageGetValue = null;
        androidx.lifecycle.LiveData<gal.xunta.birding.domain.Specie> vmSpecieSelected = null;
        java.lang.String vmSpecieSelectedValueCommonName = null;
        java.lang.String vmSpecieSelectedValueScientificName = null;
        java.lang.String mboundView2AndroidStringMainImageVmSpecieSelectedValueCommonName = null;
        gal.xunta.birding.ui.species.SpecieViewModel vm = mVm;
        gal.xunta.birding.domain.Specie vmSpecieSelectedValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is image (0x1), vm (0x4) and invalidate (0x8); a species-only change (0x2) skips
            // reloading the image.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.image
                        vmImage = vm.getImage();
                    }
                    updateLiveDataRegistration(0, vmImage);


                if (vmImage != null) {
                    // read vm.image.getValue()
                    vmImageGetValue = vmImage.getValue();
                }
            }
            // 0xe is specieSelected (0x2), vm (0x4) and invalidate (0x8). The names, and the
            // content description derived from them, are recomputed together.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.specieSelected
                        vmSpecieSelected = vm.getSpecieSelected();
                    }
                    updateLiveDataRegistration(1, vmSpecieSelected);


                if (vmSpecieSelected != null) {
                    // read vm.specieSelected.getValue()
                    vmSpecieSelectedValue = vmSpecieSelected.getValue();
                }


                // A null Specie leaves both names null. The later String.format call sits outside
                // this check, so it runs with a null name and the main_image string as its
                // pattern.
                if (vmSpecieSelectedValue != null) {
                    // read vm.specieSelected.getValue().scientificName
                    vmSpecieSelectedValueScientificName = vmSpecieSelectedValue.getScientificName();
                    // read vm.specieSelected.getValue().commonName
                    vmSpecieSelectedValueCommonName = vmSpecieSelectedValue.getCommonName();
                }


                    // read @string/main_image
                    mboundView2AndroidStringMainImageVmSpecieSelectedValueCommonName = String.format(mboundView2.getResources().getString(R.string.main_image), vmSpecieSelectedValueCommonName);
            }
        }
        // The listener is attached only when flag 0x8 is set, which happens on the first pass and
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The content description is applied only when getBuildSdkInt() is at least 4; the two
            // names are set either way.
            if (getBuildSdkInt() >= 4) {

                this.mboundView2.setContentDescription(mboundView2AndroidStringMainImageVmSpecieSelectedValueCommonName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommonName, vmSpecieSelectedValueCommonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScientificName, vmSpecieSelectedValueScientificName);
        }
        // bindUrl receives null when there is no vm, no LiveData or no value.
        if ((dirtyFlags & 0xdL) != 0) {

            gal.xunta.birding.ui.common.BindingAdaptersKt.bindUrl(this.mboundView2, vmImageGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        gal.xunta.birding.ui.species.SpecieViewModel vm = mVm;



        // mVm is read once into a local, so a click before any viewmodel is set, or after it is
        // cleared, does nothing instead of throwing. sourceId is not checked, since this is the
        // only callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.image
        flag 1 (0x2L): vm.specieSelected
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
