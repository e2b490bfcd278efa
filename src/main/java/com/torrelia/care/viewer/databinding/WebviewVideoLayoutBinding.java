/*
 * Wraps the webview_video_layout tree, a ConstraintLayout root with a title bar, a back container,
 * a WebView and a ProgressBar, in a binding with four child fields. inflate creates the tree and
 * delegates to bind. bind checks the four ids in order and returns the binding only if all are
 * present, otherwise it throws with the name of the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class WebviewVideoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout backLl;

    @NonNull
    public final RelativeLayout titleRl;

    /**
     * A plain android.webkit.WebView, so any WebView subclass at R.id.video_webview also passes
     * the typed lookup.
     */
    @NonNull
    public final WebView videoWebview;

    @NonNull
    public final ProgressBar webviewPb;

    public WebviewVideoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout backLl, @NonNull RelativeLayout titleRl,
            @NonNull WebView videoWebview, @NonNull ProgressBar webviewPb) {
        this.rootView = rootView;
        this.backLl = backLl;
        this.titleRl = titleRl;
        this.videoWebview = videoWebview;
        this.webviewPb = webviewPb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done below, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.webview_video_layout, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewVideoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the missing view. For
        // example, if webview_pb is absent, back_ll, title_rl and video_webview are found, id
        // stays at R.id.webview_pb, and that name goes into the exception.
        missingId: {
            id = R.id.back_ll;
            LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.title_rl;
            RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
            if (titleRl == null) {
                break missingId;
            }

            id = R.id.video_webview;
            WebView videoWebview = ViewBindings.findChildViewById(rootView, id);
            if (videoWebview == null) {
                break missingId;
            }

            id = R.id.webview_pb;
            ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
            if (webviewPb == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new WebviewVideoLayoutBinding((ConstraintLayout) rootView, backLl, titleRl,
                    videoWebview, webviewPb);
        }
        // Resolves the leftover id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
