package com.zenvotia.agent.jpush;

/**
 * A push notification as the app routes it: title, content and the extras JSON (with "jumpUrl").
 */
public class PushInfoModel {

    public String title;
    public String content;
    /**
     * Raw JSON text, not parsed here.
     */
    public String extras;

    public String getExtras() {
        return extras;
    }

    public static class Builder {
        /**
         * build hands back this same object, so a setter called after build still changes it.
         */
        public final PushInfoModel model = new PushInfoModel();

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setContent(String content) {
            model.content = content;
            return this;
        }

        public Builder setExtras(String extras) {
            model.extras = extras;
            return this;
        }

        public PushInfoModel build() {
            return model;
        }
    }
}
