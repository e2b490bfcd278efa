/*
 * Binds the sensitivity screen's layout. inflate builds the view tree from
 * R.layout.sensitivity_activity, and bind finds the level seek view and two plain views by ID
 * beneath the root. It stores them in final fields along with the ConstraintLayout root. Every
 * lookup must succeed, and the first missing one ends with an exception naming that ID.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.LevelSeekView;
import com.torrelia.hubiotmodule.R;

public final class SensitivityActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LevelSeekView bellVolumeSeekBar;

    @NonNull
    public final View bottomMenuLayout;

    @NonNull
    public final View imageLayout;

    public SensitivityActivityBinding(@NonNull ConstraintLayout root,
            @NonNull LevelSeekView bellVolumeSeekBar, @NonNull View bottomMenuLayout,
            @NonNull View imageLayout) {
        this.root = root;
        this.bellVolumeSeekBar = bellVolumeSeekBar;
        this.bottomMenuLayout = bottomMenuLayout;
        this.imageLayout = imageLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SensitivityActivityBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID it just
        // tried, so the code after the block knows which view was absent.
        missingId: {
            id = R.id.bell_volume_seekbar;
            LevelSeekView bellVolumeSeekBar = (LevelSeekView) ViewBindings.findChildViewById(view, id);
            if (bellVolumeSeekBar == null) {
                break missingId;
            }

            id = R.id.bottom_menu_layout;
            View bottomMenuLayout = ViewBindings.findChildViewById(view, id);
            if (bottomMenuLayout == null) {
                break missingId;
            }

            id = R.id.image_layout;
            View imageLayout = ViewBindings.findChildViewById(view, id);
            if (imageLayout == null) {
                break missingId;
            }

            // This is reached only when all three lookups returned non-null; the root cast fails
            // if the layout's top element is not a ConstraintLayout.
            return new SensitivityActivityBinding((ConstraintLayout) view, bellVolumeSeekBar,
                    bottomMenuLayout, imageLayout);
        }
        // For example, if bottom_menu_layout is absent, id holds that ID and the message ends with
        // its full resource name, in the form "package:id/bottom_menu_layout".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SensitivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SensitivityActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sensitivity_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
