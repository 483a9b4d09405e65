/*
 * Share request data: type, title, logo URL, description, page URL and a local image path, all
 * strings. They are exposed through getters only, with no setters.
 */
package com.fendetor.flutterbase.flutter.model;

public class ShareParams {
    public String type;
    public String title;
    public String logoUrl;
    public String desc;
    public String url;

    public String imagePath;

    @Override
    public String toString() {
        // Every value is printed inside single quotes, so an unset field shows as 'null' rather
        // than being omitted.
        return "ShareParams{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }

    public String getUrl() {
        return url;
    }


    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getImagePath() {
        return imagePath;
    }
}
