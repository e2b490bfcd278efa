/*
 * Declares the binding type for the photo album layout, which exposes no view fields or variables.
 * Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_photo_album. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {

    /**
     * Passes the local field count through unchanged; the subclass passes 0 because it observes no
     * fields.
     */
    public ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }


    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }


    public static ActivityPhotoAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for this layout id being of this type.
        return (ActivityPhotoAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_album, root, attachToRoot, component);

    }


    @NonNull
    @Deprecated
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view unattached for the caller
        // to place.
        return (ActivityPhotoAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_album, null, false, component);

    }


    @Deprecated
    public static ActivityPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating one; the base bind is typed loosely,
        // hence the cast.
        return (ActivityPhotoAlbumBinding) bind(component, view, R.layout.activity_photo_album);

    }

}
