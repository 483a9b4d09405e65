/*
 * Serializable wrapper for the optional friend-circle poster. `SharePaser` creates it whenever the
 * input has an "ext" key, even when no poster is present.
 */
package com.zenvotia.agent.model.share;

import java.io.Serializable;

public class ShareExtModel implements Serializable{
    public ShareFriendCirclePosterModel friendCirclePoster;

    public ShareFriendCirclePosterModel getFriendCirclePoster() {
        return friendCirclePoster;
    }

    public void setFriendCirclePoster(ShareFriendCirclePosterModel friendCirclePoster) {
        this.friendCirclePoster = friendCirclePoster;
    }
}
