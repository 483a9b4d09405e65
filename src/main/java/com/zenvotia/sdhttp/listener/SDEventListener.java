package com.zenvotia.sdhttp.listener;

import okhttp3.EventListener;

/**
 * 继承的 okhttp 监听
 */
public abstract class SDEventListener extends EventListener {

}
