// Stand-in for the GeTui push SDK's notification message.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
    private String taskId;
    private String messageId;
    private String title;
    private String content;

    public GTNotificationMessage(String taskId, String messageId, String title, String content) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getTaskId() { return taskId; }
    public String getMessageId() { return messageId; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
}
