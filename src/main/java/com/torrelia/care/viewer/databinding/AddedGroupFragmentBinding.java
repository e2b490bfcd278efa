/*
 * Declares the binding for the add-group screen layout. It holds non-null references to that
 * layout's views: four nested bindings for included image layouts, a relative layout, a title, two
 * dividers, an image container and a recycler view. It also has two bindable variables, the view
 * model and the fragment, whose setters are abstract. The static inflate methods inflate that
 * layout, optionally into a parent, and bind attaches to a view that is already inflated. Each
 * casts the result to this type, and methods without a component argument use DataBindingUtil's
 * default component.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.ui.add_grouping.AddGroupingFragment;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;

public abstract class AddedGroupFragmentBinding extends ViewDataBinding {

    /**
     * Included layouts appear as their own binding objects, so their views are reached one level
     * down through these fields.
     */
    @NonNull
    public final AddedGroupImage1LayoutBinding image1Layout;

    @NonNull
    public final AddedGroupImage2LayoutBinding image2Layout;

    @NonNull
    public final AddedGroupImage3LayoutBinding image3Layout;

    @NonNull
    public final AddedGroupImage4LayoutBinding image4Layout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Holds the area the four included image layouts sit in, next to the recycler view below.
     */
    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final RecyclerView recyclerView;

    // variables
    @Bindable
    protected AddGroupingViewModel viewModel;

    /**
     * Abstract, so the concrete binding decides how a new view model is stored and rebound;
     * getViewModel returns the field it holds.
     */
    public abstract void setViewModel( @Nullable AddGroupingViewModel viewModel);

    @Nullable
    public AddGroupingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Same contract as setViewModel, for the fragment variable.
     */
    public abstract void setFragment( @Nullable AddGroupingFragment fragment);

    // variables
    @Bindable
    protected AddGroupingFragment fragment;

    /**
     * Null until a fragment is set.
     */
    @Nullable
    public AddGroupingFragment getFragment() {
        return fragment;
    }

    /**
     * Each view reference is fixed once here and cannot change afterwards, matching the final
     * fields; index is passed on to ViewDataBinding.
     */
    protected AddedGroupFragmentBinding(Object component, View root, int index,
        AddedGroupImage1LayoutBinding image1Layout, AddedGroupImage2LayoutBinding image2Layout,
        AddedGroupImage3LayoutBinding image3Layout, AddedGroupImage4LayoutBinding image4Layout,
        RelativeLayout relativeLayout, TextView titleText, View topDivider, View bottomDivider,
        LinearLayout imageContainer, RecyclerView recyclerView) {
        super(component, root, index);
        this.image1Layout = image1Layout;
        this.image2Layout = image2Layout;
        this.image3Layout = image3Layout;
        this.image4Layout = image4Layout;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.imageContainer = imageContainer;
        this.recyclerView = recyclerView;
    }



    @NonNull
    public static AddedGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddedGroupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the layout is inflated on its own without being
        // attached.
        return (AddedGroupFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.added_group_fragment, null,false, component);
    }

    @NonNull
    public static AddedGroupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true the layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddedGroupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (AddedGroupFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.added_group_fragment, root, attachToRoot, component);
    }

    public static AddedGroupFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddedGroupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that is already inflated, looked up by this layout's id
        // and cast to this type.
        return (AddedGroupFragmentBinding)ViewDataBinding.bind(component, view, R.layout.added_group_fragment);
    }
}
