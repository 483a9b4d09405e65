package com.zenvotia.agent.common.model;

import java.io.Serializable;

/**
 * The broker account's current status, as the account detail carries it; PushRouter routes a push
 * only for the codes 0, 9 and 10.
 */
public class CurrentStatus implements Serializable {
    /**
     * An int field defaults to 0, one of the codes PushRouter routes.
     */
    public int code;
}
