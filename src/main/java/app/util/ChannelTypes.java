/*
 * Holds type strings that are compared against share model types. pictureChannel and pictureType
 * both hold "picture". The fields are public, static and not final, so any code can reassign them.
 */
package app.util;

public class ChannelTypes {

    public static String pictureChannel = "picture";

    public static String specialChannelType = "specialChannel";

    public static String activityType = "activity";

    public static String articleType = "article";

    public static String videoType = "video";

    public static String urlType = "url";

    public static String webType = "web";

    public static String pictureType = "picture";

    public static String downloadType = "download";

    public static String copyType = "copy";
}
