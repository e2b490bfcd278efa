package com.torrelia.framwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.R;

import com.torrelia.hubiotmodule.BR;

/**
 * Fills in CareViewerproLinkAmazonBinding for the care_viewerpro_link_amazon layout. A static
 * table maps six view ids to slots in an array that mapBindings fills from the view tree. The
 * constructor passes those slots to the parent as typed views. Dirty-flag state, guarded by this
 * object's lock, tracks whether a rebind is pending, and executeBindings clears it. The only
 * variable, activity, is stored as given.
 */
public class CareViewerproLinkAmazonBindingImpl extends CareViewerproLinkAmazonBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child id to its index in the bindings array. Index 0 is reserved for the root,
        // so the indices run from 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.care_logo, 1);
        sViewsWithIds.put(R.id.account_bind_prompt, 2);
        sViewsWithIds.put(R.id.obtain_skills_after, 3);
        sViewsWithIds.put(R.id.obtain_skills_after_permission, 4);
        sViewsWithIds.put(R.id.refusal_of_authorization, 5);
        sViewsWithIds.put(R.id.confirm_authorization, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CareViewerproLinkAmazonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at slot 0 plus the six mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CareViewerproLinkAmazonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false. Each slot matches the table above; for example,
        // account_bind_prompt maps to 2 and goes in as bindings[2].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings reads. setRootTag
        // then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit to show that all bindings need refreshing. requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a rebind is still pending, including the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable id is accepted. Any other id leaves this binding unchanged
        // and returns false, so callers can tell that the id was not recognised.
        if (BR.activity == variableId) {
            setActivity((com.torrelia.framwork.activity.alexa.AlexaGemagtigActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.framwork.activity.alexa.AlexaGemagtigActivity Activity) {
        // Only stores the reference; executeBindings reads nothing from it.
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock, so hasPendingBindings returns false until
            // invalidateAll sets them again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
