/*
 * A data-binding model for a screen's title bar: the title text and its visibility, next-step and
 * back visibility, and a right-side label with its colour. Only rightTextColor is @Bindable and
 * sends BR.rightTextColor when it changes, so a bound view follows colour changes at once. The
 * other setters only store their value and send no change notice.
 */
package com.torrelia.framwork.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torrelia.framwork.BR;

public class TitleStatus extends BaseObservable {
    private String title;
    private boolean nextStepVisible;
    private boolean isTitleVisible;
    private String rightText;
    private int rightTextColor;
    private boolean backVisible;

    public boolean isBackVisible() {
        return backVisible;
    }

    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        // BR.rightTextColor is generated from the @Bindable getter below. Renaming that getter
        // changes the generated field, and this call must then change with it.
        notifyPropertyChanged(BR.rightTextColor);
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    @Bindable
    public int getRightTextColor() {
        return rightTextColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNextStepVisible() {
        return nextStepVisible;
    }

    public void setNextStepVisible(boolean nextStepVisible) {
        this.nextStepVisible = nextStepVisible;
    }

    public boolean isTitleVisible() {
        return isTitleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        isTitleVisible = titleVisible;
    }

}
