package com.zenvotia.sd_flutter_share.bean;

/**
 * Share targets that Dart names in "doShare"'s "platform": WeChat session and Moments.
 */
public enum SharePlatform {
    /**
     * Constant names are the text Dart sends, so renaming one changes what matches.
     */
    wxChat,
    wxCircle
}
