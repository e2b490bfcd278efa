/*
 * Binds a two-button dialog layout to a UserFragment that handles both clicks. Construction maps
 * six views, creates two click callbacks with source ids 1 and 2, and calls invalidateAll so that
 * the first executeBindings attaches them. setUserFragment and setVariable store the fragment and
 * set a dirty bit. executeBindings consumes the bits under the lock. Each click comes back through
 * _internalCallbackOnClick, which reads the fragment only when the click arrives.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.care.viewer.main.UserFragment;

public class BindPhoneNumberDialogBindingImpl extends BindPhoneNumberDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 3 to 5 of the six-slot array from mapBindings. Slot 0 is the root
        // layout, and the remaining slots come from views tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(com.torrelia.care.R.id.line, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    /**
     * All bits start set. The constructor's invalidateAll then replaces them with 0x2, the bit
     * that makes every binding be reapplied.
     */
    private long mDirtyFlags = -1L;

    public BindPhoneNumberDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindPhoneNumberDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new OnClickListener(this, 1);
        callback2 = new OnClickListener(this, 2);
        // Schedules the first pass, which is where the two click listeners get attached to their
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is folded into the full refresh,
                // which already covers everything that 0x1 would.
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
        // Any other id returns false and leaves the variable unset, so the caller can tell that
        // this layout does not declare it.
        if (6 == variableId) {
            setUserFragment((UserFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserFragment(@Nullable UserFragment userFragment) {
        this.mUserFragment = userFragment;
        synchronized(this) {
            // No binding reads the fragment during executeBindings, so this bit triggers a rebind
            // that changes no view. The new fragment still takes effect because click handling
            // reads mUserFragment at click time.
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
        // Both source ids forward to the same UserFragment.onClick with the clicked view, so the
        // fragment has to tell the two views apart itself. With no fragment set, clicks are
        // dropped.
        if (sourceId == 1) {
            UserFragment userFragment = mUserFragment;
            // userFragment != null
            boolean userFragmentJavaLangObjectNull = false;



            userFragmentJavaLangObjectNull = (userFragment) != (null);
            if (userFragmentJavaLangObjectNull) {




                userFragment.onClick(view);
            }
        }
        else if (sourceId == 2) {
            UserFragment userFragment = mUserFragment;
            // userFragment != null
            boolean userFragmentJavaLangObjectNull = false;



            userFragmentJavaLangObjectNull = (userFragment) != (null);
            if (userFragmentJavaLangObjectNull) {




                userFragment.onClick(view);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh because they never change. For example,
        // dirty flags of 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(callback1);
            this.confirmText.setOnClickListener(callback2);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): userFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
