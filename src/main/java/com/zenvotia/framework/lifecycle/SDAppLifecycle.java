package com.zenvotia.framework.lifecycle;

/********************************************
 * 功能说明: 见名知意
 *
 ********************************************/
public abstract class SDAppLifecycle {

    /** App进入后台 */
    public abstract void onBackground();

    /** App进入前台*/
    public abstract void onForeground();

}
