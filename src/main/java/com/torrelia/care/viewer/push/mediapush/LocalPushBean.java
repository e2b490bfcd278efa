/*
 * Plain mutable holder for one locally shown push: url, did, title, body, time, push mode, type, a
 * numeric id and a cloud image file id. It has only getters, setters and a toString for logging,
 * and nothing validates the values.
 */
package com.torrelia.care.viewer.push.mediapush;

public class LocalPushBean {
  private String url;
  private String did;
  private String title;
  private String body;
  private String time;
  private int pushmode;
  /**
   * Starts at -1 rather than 0, so an unset type can be told apart from any set value other than
   * -1; pushmode and id start at 0.
   */
  private int type = -1;
  private long id;
  private String cloudImageFileId;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public int getPushmode() {
    return pushmode;
  }

  public void setPushmode(int pushmode) {
    this.pushmode = pushmode;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getCloudImageFileId() {
    return cloudImageFileId;
  }

  public void setCloudImageFileId(String cloudImageFileId) {
    this.cloudImageFileId = cloudImageFileId;
  }

  public String getDid() {
    return did;
  }

  public void setDid(String did) {
    this.did = did;
  }

  @Override
  public String toString() {
    // String fields are quoted and appear as 'null' when unset; numeric fields print bare.
    return "LocalPushBean{" +
            "url='" + url + '\'' +
            ", did='" + did + '\'' +
            ", title='" + title + '\'' +
            ", body='" + body + '\'' +
            ", time='" + time + '\'' +
            ", pushmode=" + pushmode +
            ", type=" + type +
            ", id=" + id +
            ", cloudImageFileId='" + cloudImageFileId + '\'' +
            '}';
  }
}
