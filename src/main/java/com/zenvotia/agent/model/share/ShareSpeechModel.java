/*
 * A plain data holder for a shared speech, with public String fields and accessors that pass
 * values through unchanged. type and useNum have setters but no getters, so they are read through
 * the fields.
 */
package com.zenvotia.agent.model.share;

import java.io.Serializable;

/**
 * A speech (script) shared from the AI speech page: its text, who shares it and how often it was used.
 */
public class ShareSpeechModel implements Serializable {
    public String id;
    public String title;
    public String answer;
    public String type;
    public String username;
    public String mobile;
    public String avatar;
    /**
     * Kept as text, not a number; any count arithmetic needs parsing first.
     */
    public String useNum;
    public String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stores the count text as given, null included.
     */
    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
