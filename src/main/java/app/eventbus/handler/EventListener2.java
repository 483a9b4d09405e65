/*
 * An ARouter IProvider service that receives events as plain strings.
 */
package app.eventbus.handler;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface EventListener2 extends IProvider {

     void onEvent(String event);

}
