/*
 * Holds optional references to the parts of a dialog's view tree, such as its root, title,
 * message, buttons, icons and divider lines. Each field is a nullable slot with a plain getter and
 * setter and no other logic, so nothing here inflates, finds or validates views. Every slot stays
 * null until a caller fills it, and any getter may therefore return null.
 */
package com.torrelia.framwork;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.Nullable;

/**
 * Final and with only the implicit no-argument constructor, so instances start empty and are
 * filled through the setters one slot at a time.
 */
public final class DialogViewHolder {
    @Nullable
    private ImageView arrowView;
    @Nullable
    private ImageView badgeView;
    @Nullable
    private View bottomView;
    @Nullable
    private LinearLayout buttonLayout;
    @Nullable
    private TextView cancelView;
    @Nullable
    private ImageButton closeButton;
    @Nullable
    private ImageView closeIconView;
    @Nullable
    private TextView confirmView;
    @Nullable
    private View contentView;
    @Nullable
    private TextView detailView;
    @Nullable
    private View dividerView;
    @Nullable
    private View footerView;
    @Nullable
    private View headerView;
    @Nullable
    private TextView hintView;
    @Nullable
    private ImageView iconView;
    @Nullable
    private TextView labelView;
    @Nullable
    private ImageView leftIconView;
    @Nullable
    private TextView messageView;
    @Nullable
    private View middleLineView;
    @Nullable
    private ImageView previewView;
    @Nullable
    private ImageView rightIconView;
    /**
     * The one slot typed as ConstraintLayout, for callers that need layout-specific calls on the
     * root; the other container-like slots are plain View, and buttonLayout is a LinearLayout.
     */
    @Nullable
    private ConstraintLayout rootLayout;
    @Nullable
    private View spacerView;
    @Nullable
    private ImageView statusIconView;
    @Nullable
    private TextView subtitleView;
    @Nullable
    private TextView tipView;
    @Nullable
    private TextView titleView;
    @Nullable
    private View topLineView;

    @Nullable
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Setters store the reference as given, including null, which clears the slot; no setter
     * touches any other field, so the holder never keeps slots consistent with each other.
     */
    public final void setRootLayout(@Nullable ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @Nullable
    public final ImageView getIconView() {
        return this.iconView;
    }

    public final void setIconView(@Nullable ImageView imageView) {
        this.iconView = imageView;
    }

    @Nullable
    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setTitleView(@Nullable TextView textView) {
        this.titleView = textView;
    }

    @Nullable
    public final TextView getMessageView() {
        return this.messageView;
    }

    public final void setMessageView(@Nullable TextView textView) {
        this.messageView = textView;
    }

    @Nullable
    public final View getContentView() {
        return this.contentView;
    }

    /**
     * contentView is a separate slot from rootLayout; setting one does not change what the other
     * returns.
     */
    public final void setContentView(@Nullable View view) {
        this.contentView = view;
    }

    @Nullable
    public final TextView getCancelView() {
        return this.cancelView;
    }

    /**
     * The cancel and confirm slots are TextViews rather than Buttons, so any TextView from the
     * layout can be stored in them.
     */
    public final void setCancelView(@Nullable TextView textView) {
        this.cancelView = textView;
    }

    @Nullable
    public final TextView getConfirmView() {
        return this.confirmView;
    }

    public final void setConfirmView(@Nullable TextView textView) {
        this.confirmView = textView;
    }

    @Nullable
    public final View getBottomView() {
        return this.bottomView;
    }

    public final void setBottomView(@Nullable View view) {
        this.bottomView = view;
    }

    @Nullable
    public final View getSpacerView() {
        return this.spacerView;
    }

    public final void setSpacerView(@Nullable View view) {
        this.spacerView = view;
    }

    @Nullable
    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    public final void setSubtitleView(@Nullable TextView textView) {
        this.subtitleView = textView;
    }

    @Nullable
    public final TextView getHintView() {
        return this.hintView;
    }

    public final void setHintView(@Nullable TextView textView) {
        this.hintView = textView;
    }

    @Nullable
    public final TextView getTipView() {
        return this.tipView;
    }

    public final void setTipView(@Nullable TextView textView) {
        this.tipView = textView;
    }

    @Nullable
    public final TextView getDetailView() {
        return this.detailView;
    }

    public final void setDetailView(@Nullable TextView textView) {
        this.detailView = textView;
    }

    @Nullable
    public final TextView getLabelView() {
        return this.labelView;
    }

    public final void setLabelView(@Nullable TextView textView) {
        this.labelView = textView;
    }

    @Nullable
    public final ImageView getCloseIconView() {
        return this.closeIconView;
    }

    /**
     * closeIconView and the closeButton slot further down are independent: one holds an ImageView,
     * the other an ImageButton, and a caller may fill either, both or neither.
     */
    public final void setCloseIconView(@Nullable ImageView imageView) {
        this.closeIconView = imageView;
    }

    @Nullable
    public final ImageView getLeftIconView() {
        return this.leftIconView;
    }

    public final void setLeftIconView(@Nullable ImageView imageView) {
        this.leftIconView = imageView;
    }

    @Nullable
    public final ImageView getRightIconView() {
        return this.rightIconView;
    }

    public final void setRightIconView(@Nullable ImageView imageView) {
        this.rightIconView = imageView;
    }

    @Nullable
    public final ImageView getArrowView() {
        return this.arrowView;
    }

    public final void setArrowView(@Nullable ImageView imageView) {
        this.arrowView = imageView;
    }

    @Nullable
    public final ImageView getStatusIconView() {
        return this.statusIconView;
    }

    public final void setStatusIconView(@Nullable ImageView imageView) {
        this.statusIconView = imageView;
    }

    @Nullable
    public final ImageView getBadgeView() {
        return this.badgeView;
    }

    public final void setBadgeView(@Nullable ImageView imageView) {
        this.badgeView = imageView;
    }

    @Nullable
    public final ImageView getPreviewView() {
        return this.previewView;
    }

    public final void setPreviewView(@Nullable ImageView imageView) {
        this.previewView = imageView;
    }

    @Nullable
    public final ImageButton getCloseButton() {
        return this.closeButton;
    }

    /**
     * Accepts only an ImageButton, unlike the ImageView icon slots, so a plain ImageView from the
     * layout cannot be stored here.
     */
    public final void setCloseButton(@Nullable ImageButton imageButton) {
        this.closeButton = imageButton;
    }

    @Nullable
    public final LinearLayout getButtonLayout() {
        return this.buttonLayout;
    }

    /**
     * The button row slot is typed as LinearLayout; a row built from another container type fits
     * only the generic View slots such as footerView.
     */
    public final void setButtonLayout(@Nullable LinearLayout linearLayout) {
        this.buttonLayout = linearLayout;
    }

    @Nullable
    public final View getDividerView() {
        return this.dividerView;
    }

    /**
     * dividerView, topLineView and middleLineView are three unrelated View slots; nothing ties
     * them to the button row or to each other.
     */
    public final void setDividerView(@Nullable View view) {
        this.dividerView = view;
    }

    @Nullable
    public final View getTopLineView() {
        return this.topLineView;
    }

    public final void setTopLineView(@Nullable View view) {
        this.topLineView = view;
    }

    @Nullable
    public final View getMiddleLineView() {
        return this.middleLineView;
    }

    public final void setMiddleLineView(@Nullable View view) {
        this.middleLineView = view;
    }

    @Nullable
    public final View getHeaderView() {
        return this.headerView;
    }

    public final void setHeaderView(@Nullable View view) {
        this.headerView = view;
    }

    @Nullable
    public final View getFooterView() {
        return this.footerView;
    }

    /**
     * headerView and footerView, like the other generic View slots, accept any View subclass, so
     * the stored value may need a cast when read back.
     */
    public final void setFooterView(@Nullable View view) {
        this.footerView = view;
    }
}
