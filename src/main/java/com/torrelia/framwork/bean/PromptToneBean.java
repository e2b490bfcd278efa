/*
 * Records one prompt-tone file (account, file name, uuid, size and a selection flag), which
 * LitePal stores as a table row through LitePalSupport. Equality and hash code depend only on
 * fileName, so the same file under a different uuid or account still matches.
 */
package com.torrelia.framwork.bean;

import org.litepal.crud.LitePalSupport;

public class PromptToneBean extends LitePalSupport {
    private String account;
    private String fileName;
    private String uuid;
    private String fileSize;
    private boolean isSelect;

    @Override
    public boolean equals(Object obj) {
        PromptToneBean bean = (PromptToneBean) obj;
        if (fileName == null && bean.getFileName() == null) {
            return true;
        }
        // A null fileName on this object is compared as "".
        String name = getFileName() == null ? "" : fileName;
        return name.equals(bean.getFileName());
    }

    public String getAccount() {
        return account;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Agrees with equals: a null name adds 0, the same as "" does, so both give 527.
        result = 31 * result + (fileName == null ? 0 : fileName.hashCode());
        return result;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public boolean save() {
        // Delegates to LitePal's save, which returns whether the row was written.
        return super.save();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
