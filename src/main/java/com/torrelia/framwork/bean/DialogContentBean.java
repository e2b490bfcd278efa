/*
 * Gathers the settings a configurable dialog reads: title and body text, the edit-field hint,
 * button labels and colours, and flags that show or hide the title image, loading indicator, clear
 * control, content text, edit field and rename field. It holds no logic. A caller fills only the
 * fields it needs, and the rest keep Java defaults: null for text, 0 for colours and false for
 * flags.
 */
package com.torrelia.framwork.bean;

public class DialogContentBean {

    /**
     * An unset colour stays 0; read as an ARGB colour, that value is fully transparent.
     */
    private int titleTextColor;
    private String title;
    private String content;
    private String editTextHint;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * This background colour is a String while leftBtnBgColor is an int, so the two button
     * backgrounds are set and read in different forms.
     */
    private String rightBtnBgColor;
    private boolean isClearVisisble;
    private boolean contentTextVisible;
    private boolean editTextVisible;
    /**
     * Filled together with isRenameEditVisible when the dialog is used to rename a file.
     */
    private String fileName;//重命名操作
    private int leftBtnTextColor;
    private boolean isLoadingVisible;
    private boolean isTitleImageVisible;
    private int leftBtnBgColor;
    private int rightBtnTextColor;
    private boolean isRenameEditVisible;//重命名操作


    public int getLeftBtnBgColor() {
        return leftBtnBgColor;
    }

    public void setLeftBtnBgColor(int leftBtnBgColor) {
        this.leftBtnBgColor = leftBtnBgColor;
    }

    public String getRightBtnBgColor() {
        return rightBtnBgColor;
    }

    /**
     * The parameter is named rightBtnColor, but it sets the right button's background colour, not
     * its text colour.
     */
    public void setRightBtnBgColor(String rightBtnColor) {
        this.rightBtnBgColor = rightBtnColor;
    }

    public boolean isRenameEditVisible() {
        return isRenameEditVisible;
    }

    public void setRenameEditVisible(boolean renameEditVisible) {
        isRenameEditVisible = renameEditVisible;
    }

    public boolean isTitleImageVisible() {
        return isTitleImageVisible;
    }

    public void setTitleImageVisible(boolean titleImageVisible) {
        isTitleImageVisible = titleImageVisible;
    }

    public boolean isLoadingVisible() {
        return isLoadingVisible;
    }

    public void setLoadingVisible(boolean loadingVisible) {
        isLoadingVisible = loadingVisible;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getLeftBtnTextColor() {
        return leftBtnTextColor;
    }

    public void setLeftBtnTextColor(int leftBtnTextColor) {
        this.leftBtnTextColor = leftBtnTextColor;
    }

    public int getRightBtnTextColor() {
        return rightBtnTextColor;
    }

    public void setRightBtnTextColor(int rightBtnTextColor) {
        this.rightBtnTextColor = rightBtnTextColor;
    }

    public boolean isEditTextVisible() {
        return editTextVisible;
    }

    public void setEditTextVisible(boolean editTextVisible) {
        this.editTextVisible = editTextVisible;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isClearVisisble() {
        return isClearVisisble;
    }

    public void setClearVisisble(boolean clearVisisble) {
        isClearVisisble = clearVisisble;
    }

    public boolean isContentTextVisible() {
        return contentTextVisible;
    }

    public void setContentTextVisible(boolean contentTextVisible) {
        this.contentTextVisible = contentTextVisible;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEditTextHint() {
        return editTextHint;
    }

    public void setEditTextHint(String editTextHint) {
        this.editTextHint = editTextHint;
    }

    public String getLeftBtnText() {
        return leftBtnText;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public String getRightBtnText() {
        return rightBtnText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

}
