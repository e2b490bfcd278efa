package com.torrelia.prompttone.bean;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torrelia.prompttone.BR;

/**
 * One row of the prompt tone list: a section header, a built-in tone (it has a sound key such as
 * "a1"), a recorded tone (it wraps its stored PromptToneBean) or the closing "add" row (none of
 * these). Title, text and hidden are bindable, so a bound row redraws when they change.
 */
public class RecordingStatu extends BaseObservable {

    private int id;
    private String title;
    private String text;
    private String fileName;
    private String soundKey;
    private boolean header;
    private boolean selected;
    private boolean lastItem;
    private boolean showDivider;
    private PromptToneBean promptTone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The title given to the row, or else the recorded tone's file name.
     */
    @Bindable
    public String getTitle() {
        if (title == null && promptTone != null) {
            return promptTone.getFileName();
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * The row's second line; a built-in tone's row shows its name here.
     */
    @Bindable
    public String getText() {
        if (text == null && isBuiltIn()) {
            return title;
        }
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }

    /**
     * Whether the row's divider is hidden.
     */
    @Bindable
    public boolean isHidden() {
        return !showDivider;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        notifyPropertyChanged(BR.hidden);
    }

    /**
     * A recorded tone's file name; a built-in tone is named by its title.
     */
    public String getFileName() {
        if (promptTone != null) {
            return promptTone.getFileName();
        }
        return fileName != null ? fileName : title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (promptTone != null) {
            promptTone.setFileName(fileName);
        }
        notifyPropertyChanged(BR.title);
    }

    /**
     * A recorded tone's uuid; a built-in tone is keyed by its sound key.
     */
    public String getUuid() {
        if (promptTone != null) {
            return promptTone.getUuid();
        }
        return soundKey;
    }

    public String getSoundKey() {
        return soundKey;
    }

    public void setSoundKey(String soundKey) {
        this.soundKey = soundKey;
    }

    public boolean isBuiltIn() {
        return !TextUtils.isEmpty(soundKey);
    }

    /**
     * The row that opens the recording screen: neither a header, a built-in nor a recorded tone.
     */
    public boolean isAddItem() {
        return !header && promptTone == null && !isBuiltIn();
    }

    /**
     * Headers can't be picked.
     */
    public boolean isDisabled() {
        return header;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isSelected() {
        if (promptTone != null) {
            return promptTone.isSelect();
        }
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (promptTone != null) {
            promptTone.setSelect(selected);
        }
        notifyChange();
    }

    /**
     * The selected row shows its check mark.
     */
    public boolean isChecked() {
        return isSelected();
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public PromptToneBean getPromptTone() {
        return promptTone;
    }

    public void setPromptTone(PromptToneBean promptTone) {
        this.promptTone = promptTone;
    }
}
