package com.zenvotia.agent.common.model;

import java.io.Serializable;

/**
 * The broker account's current status, as the account detail carries it.
 */
public class CurrentStatus implements Serializable {
}
