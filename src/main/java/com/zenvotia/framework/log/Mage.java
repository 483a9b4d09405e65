/*
 * A process-wide holder, created lazily by getInstance, for the Application set through initEnv
 * and for a flag, on by default, that MageLog checks before every write.
 */
package com.zenvotia.framework.log;

import android.app.Application;

/********************************************
 * 功能说明:Mage核心类
 *
 ********************************************/
@SuppressWarnings("unused")
public class Mage {

    public boolean printLog = true;

    public Application application;

    public static Mage self;


    public static Mage getInstance() {
        if (self == null) {
            self = new Mage();
        }
        return self;
    }

    /**
     * getApplication returns null until this has been called.
     */
    public void initEnv(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void printLog(boolean printLog) {
        this.printLog = printLog;
    }

    public boolean isPrintLogEnable() {
        return printLog;
    }
}
