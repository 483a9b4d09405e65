package com.zenvotia.sd_flutter_share.bean;

/**
 * Content kinds that Dart names in "doShare"'s "type".
 */
public enum ShareType {
    /**
     * Constant names are the text Dart sends; keep them lower case as they are.
     */
    web,
    picture,
    applet
}
