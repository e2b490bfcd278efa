package model;

/**
 * One entry of a popup list: a title and a description line.
 */
public class PopupItem {
    private String title;
    private String desc;

    public PopupItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
