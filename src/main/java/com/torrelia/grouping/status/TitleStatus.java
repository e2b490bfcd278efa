/*
 * Holds the title bar's title, back-button and right-text visibility, right-text content and
 * right-text color as a data-binding observable. Only the color has a @Bindable getter and a
 * setter that notifies, so a bound layout picks up color changes at once. The other values are
 * plain fields, so a layout only sees the values present when the binding reads them.
 */
package com.torrelia.grouping.status;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torrelia.framwork.BR;

//Group:标题栏状态管理
public class TitleStatus extends BaseObservable {
    private String title;         // 标题
    private boolean backVisible; // 是否显示返回按钮
    private boolean nextStepVisible; // 是否显示右侧文本
    private String rightText;     // 右侧文本内容（用于 getRightText() 方法）
    private int rightTextColor;         // 右侧文本颜色（用于 getRightTextColor() 方法）

    // 右侧文本颜色
    public void setRightTextColor(int color) {
        this.rightTextColor = color;
        // BR.rightTextColor is the generated id of the @Bindable getRightTextColor below;
        // notifying it makes bound views re-read that getter.
        notifyPropertyChanged(BR.rightTextColor);
    }
    public String getRightText() {
        return rightText;
    }

    @Bindable
    public int getRightTextColor() {
        return rightTextColor;
    }

    // 获取标题文本
    public String getTitle() {
        return title;
    }

    // 是否显示返回按钮
    public boolean isBackVisible() {
        return backVisible;
    }

    // 是否显示右侧文本
    public boolean isNextStepVisible() {
        return nextStepVisible;
    }

    // 设置返回按钮可见性
    public void setBackVisible(boolean visible) {
        this.backVisible = visible;
    }

    // 设置右侧文本可见性
    public void setNextStepVisible(boolean visible) {
        this.nextStepVisible = visible;
    }

    // 设置右侧文本内容
    public void setRightText(String text) {
        this.rightText = text;
    }

    // 设置标题文本
    public void setTitle(String title) {
        this.title = title;
    }
}
