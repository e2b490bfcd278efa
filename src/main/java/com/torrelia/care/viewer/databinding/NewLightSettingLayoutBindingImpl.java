/*
 * Concrete binding for new_light_setting_layout: it finds the layout's 42 views once, hands them
 * to the base class and has no expressions to evaluate. Construction runs mapBindings over the
 * root, passes the slots to the base constructor, tags the root with this binding and calls
 * invalidateAll. Its only variable, the activity under id 51, is stored by setActivity without
 * setting a dirty bit or requesting a rebind. executeBindings only clears the mask, so a rebind
 * pass changes nothing on screen.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class NewLightSettingLayoutBindingImpl extends NewLightSettingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by resource id into slots 1 to 41, and slot 0 is the
        // root RelativeLayout. Example: R.id.add_text is slot 38, which the constructor passes on
        // as addText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView0, 1);
        sViewsWithIds.put(R.id.view5, 2);
        sViewsWithIds.put(R.id.view6, 3);
        sViewsWithIds.put(R.id.light_auto, 4);
        sViewsWithIds.put(R.id.light_ir, 5);
        sViewsWithIds.put(R.id.textView9, 6);
        sViewsWithIds.put(R.id.textView10, 7);
        sViewsWithIds.put(R.id.new_light_auto_iv, 8);
        sViewsWithIds.put(R.id.textView11, 9);
        sViewsWithIds.put(R.id.textView12, 10);
        sViewsWithIds.put(R.id.new_light_ir_iv, 11);
        sViewsWithIds.put(R.id.custom_time_period_layout, 12);
        sViewsWithIds.put(R.id.custom_time_period, 13);
        sViewsWithIds.put(R.id.custom_time_period_content, 14);
        sViewsWithIds.put(R.id.custom_time_period_iv, 15);
        sViewsWithIds.put(R.id.line11, 16);
        sViewsWithIds.put(R.id.white_light_on_time_group, 17);
        sViewsWithIds.put(R.id.line7, 18);
        sViewsWithIds.put(R.id.time_1_group, 19);
        sViewsWithIds.put(R.id.time_slot_1, 20);
        sViewsWithIds.put(R.id.time_slot_1_layout, 21);
        sViewsWithIds.put(R.id.time_slot_1_time, 22);
        sViewsWithIds.put(R.id.time_slot_1_week, 23);
        sViewsWithIds.put(R.id.time_slot_1_checked_layout, 24);
        sViewsWithIds.put(R.id.time_slot_1_checked, 25);
        sViewsWithIds.put(R.id.line8, 26);
        sViewsWithIds.put(R.id.time_2_group, 27);
        sViewsWithIds.put(R.id.time_slot_2, 28);
        sViewsWithIds.put(R.id.time_slot_2_layout, 29);
        sViewsWithIds.put(R.id.time_slot_2_time, 30);
        sViewsWithIds.put(R.id.time_slot_2_week, 31);
        sViewsWithIds.put(R.id.time_slot_2_checked_layout, 32);
        sViewsWithIds.put(R.id.time_slot_2_checked, 33);
        sViewsWithIds.put(R.id.line10, 34);
        sViewsWithIds.put(R.id.added_group, 35);
        sViewsWithIds.put(R.id.added_view, 36);
        sViewsWithIds.put(R.id.added_icon, 37);
        sViewsWithIds.put(R.id.add_text, 38);
        sViewsWithIds.put(R.id.line9, 39);
        sViewsWithIds.put(R.id.new_light_cancel_btn, 40);
        sViewsWithIds.put(R.id.new_light_ok_btn, 41);
    }

    public NewLightSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the slot count, the root plus the 41 mapped ids, so adding an id to the map means
        // raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private NewLightSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which differs from slot
        // order: the second argument is bindings[35], addedGroup, and rootLayout is bindings[0].
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[40]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[41]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.view.View) bindings[20]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[28]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            );
        // Only the root's tag is cleared, because the other views were found by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single 0x2 bit, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; no variable has its own bit.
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
        // Only id 51 is accepted. A value that is not a GroupLiveVideoActivity1 fails the cast
        // with ClassCastException, and any other id stores nothing and returns false.
        if (51 == variableId) {
            setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        // Only the reference is stored, with no dirty bit, notifyPropertyChanged or rebind.
        // getActivity sees the new value at once, and no view is updated.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only resets the mask under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
