package oppomessage;

/**
 * An OPPO push data message as the app handles it: its title, its content (the JSON payload), its
 * description and the whole message as text.
 */
public class OppoMessage {
    private String title;
    private String content;
    private String description;
    private String dataMessage;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDataMessage() {
        return dataMessage;
    }

    public void setDataMessage(String dataMessage) {
        this.dataMessage = dataMessage;
    }

    @Override
    public String toString() {
        return "OppoMessage{content=" + content + ", description=" + description + ", dataMessage=" + dataMessage + "}";
    }
}
