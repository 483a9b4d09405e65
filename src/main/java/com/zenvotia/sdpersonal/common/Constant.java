package com.zenvotia.sdpersonal.common;

/**
 * Empty holder class; it declares no constants or other members.
 */
public class Constant {
}
