/*
 * Binds the web_view_activity layout, a ConstraintLayout root holding a title bar with back and
 * right-side controls, a loading-failure area with a refresh text, and a ProgressWebView, to ten
 * final fields. inflate builds the tree and passes it to bind. bind resolves each id in a fixed
 * order and either builds the binding or throws on the first id it cannot find. Callers can rely
 * on every field being non-null once they hold an instance.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.webview.ProgressWebView;

public final class WebViewActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final TextView jump;

    @NonNull
    public final LinearLayout loadingFaildLayout;

    @NonNull
    public final ImageView purchaseHistory;

    @NonNull
    public final TextView refreshLoading;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Typed as the app's ProgressWebView, so the view at R.id.webView must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ProgressWebView webView;

    /**
     * Assigns each argument to its field without checks; bind is the path that makes sure they all
     * come from one inflated tree.
     */
    public WebViewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
            @NonNull LinearLayout backLayout, @NonNull TextView jump,
            @NonNull LinearLayout loadingFaildLayout, @NonNull ImageView purchaseHistory,
            @NonNull TextView refreshLoading, @NonNull LinearLayout rightLayout,
            @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout,
            @NonNull ProgressWebView webView) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.backLayout = backLayout;
        this.jump = jump;
        this.loadingFaildLayout = loadingFaildLayout;
        this.purchaseHistory = purchaseHistory;
        this.refreshLoading = refreshLoading;
        this.rightLayout = rightLayout;
        this.titleContent = titleContent;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the root is always returned detached
        // and added by hand below. This keeps bind working on the layout's own root rather than on
        // the parent.
        View root = inflater.inflate(R.layout.web_view_activity, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewActivityBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the view that is missing.
        int id;
        // The ten lookups run in a fixed order, and the first failure stops the rest. If both
        // title_content and webView were missing, only title_content would be reported, because it
        // is checked first.
        missingId: {
            id = R.id.back_img;
            // Assigning the generic lookup result casts it to ImageView, so a view of another
            // class at this id throws a ClassCastException rather than reaching the null check.
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.back_layout;
            LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.jump;
            TextView jump = ViewBindings.findChildViewById(rootView, id);
            if (jump == null) {
                break missingId;
            }

            id = R.id.loading_faild_layout;
            LinearLayout loadingFaildLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingFaildLayout == null) {
                break missingId;
            }

            id = R.id.purchase_history;
            ImageView purchaseHistory = ViewBindings.findChildViewById(rootView, id);
            if (purchaseHistory == null) {
                break missingId;
            }

            id = R.id.refresh_loading;
            TextView refreshLoading = ViewBindings.findChildViewById(rootView, id);
            if (refreshLoading == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast needs the root view passed to
            // bind to be a ConstraintLayout.
            return new WebViewActivityBinding((ConstraintLayout) rootView, backImg, backLayout, jump,
                    loadingFaildLayout, purchaseHistory, refreshLoading, rightLayout, titleContent,
                    titleLayout, webView);
        }
        // The id left from the failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is raised here, with the message naming the missing view rather
        // than a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
