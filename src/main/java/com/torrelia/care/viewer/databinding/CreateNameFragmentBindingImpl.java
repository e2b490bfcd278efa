/*
 * Two-way binds an EditText to the name field of a CreateNameFragment and sends the confirm
 * button's clicks to that fragment. Setting the fragment marks bit 0x1 and schedules a rebind;
 * executeBindings then copies fragment.name into the input and puts the cursor at its end. Each
 * edit the user makes runs the inverse listener, which writes the text straight back into
 * fragment.name without touching the dirty bits, so typing never schedules a rebind. The click
 * listener and the text watcher are attached only on a full refresh, which is bit 0x2.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.grouping.ui.add_grouping.CreateNameFragment;

public class CreateNameFragmentBindingImpl extends CreateNameFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 5 of the six-slot bindings array, and slot 0 holds the root
        // layout.
        sViewsWithIds.put(R.id.create_name_prompt, 3);
        sViewsWithIds.put(R.id.edit_input_layout, 4);
        sViewsWithIds.put(R.id.edit_inpu_promapt, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener callback1;
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to fragment.name
            String text = TextViewBindingAdapter.getTextString(nameInput);
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            CreateNameFragment fragment = mFragment;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.name = text;
            }
        }
    };

    public CreateNameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six views, indexed by binding tag or by
        // the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreateNameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (Button) bindings[2]
            );
        this.nameInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. Both masks in executeBindings, 0x3 and 0x2,
                // include this bit, so every view is reapplied.
                mDirtyFlags = 0x2L;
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
        if (6 == variableId) {
            setFragment((CreateNameFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CreateNameFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x3, so the next pass replaces the field's text with the new
            // fragment's name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The source id is not checked because callback1, with id 1, is the only click callback
        // created here.
        CreateNameFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding leaves its
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // region bindings

            // field com.torrelia.grouping.ui.add_grouping.CreateNameFragment.name
            String androidTextStringValueMFragmentName = null;
            // fragment
            CreateNameFragment fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment.name
            String fragmentName = null;
            // length of fragment.name, used as the cursor position
            int androidTextStringValueMFragmentNameLengthInt = 0;

            // A null fragment leaves the text null and the cursor at 0, which clears the field on
            // a pass under mask 0x3.
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragmentName = fragment.name;

                androidTextStringValueMFragmentName = fragmentName;
                if (androidTextStringValueMFragmentName != null) {
                    // For a name of "Lab" the length is 3, so setSelection(3) places the cursor
                    // after the last character. A null name keeps the cursor at 0.
                    androidTextStringValueMFragmentNameLengthInt = androidTextStringValueMFragmentName.length();
                }
            }
        // endregion
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass the text is set before the watcher below is installed, so the
            // initial fill does not run the inverse listener.
            TextViewBindingAdapter.setText(this.nameInput, androidTextStringValueMFragmentName);
            this.nameInput.setSelection(androidTextStringValueMFragmentNameLengthInt);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the inverse listener is supplied. The three nulls mean no before, during or
            // after text hooks are added.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            this.confirmButton.setOnClickListener(callback1);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
