/*
 * Subclasses supply the QQ app id that QqHelper.init requires.
 */
package app.share.qq;

public abstract class QqConfig {
    public abstract String getAppId();
}
