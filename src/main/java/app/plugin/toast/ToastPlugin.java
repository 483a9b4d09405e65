/*
 * Handles the "sd-toast" channel by turning the call parameters into ToastParams and showing the
 * content as a short or long toast, centred when isCenter() is true, then echoing the argument map
 * back as the result.
 */
package app.plugin.toast;

import android.text.TextUtils;

import com.fendetor.flutterbase.flutter.model.ToastParams;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import app.plugin.reflect.ReflectUtils;
import app.resources.ToastUtil;
import io.flutter.plugin.common.BinaryMessenger;

public class ToastPlugin extends BaseMethodHandler {

    public ToastPlugin(BinaryMessenger messenger) {
        super(messenger, "sd-toast");
    }

    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback result) {
        String methodName = this.methodName;
        ToastParams toastParams = ReflectUtils.toBean(params, ToastParams.class);
        String content = toastParams.getContent();
        // Empty or null content throws before any toast is shown or any result is sent.
        if (TextUtils.isEmpty(content)){
            throw new NullPointerException("输出内容不能为空");
        }
        // Method names other than "showShort" and "showLong" show nothing but still return the
        // arguments.
        if (TextUtils.equals("showShort", methodName)) {
            if (toastParams.isCenter()) {
                ToastUtil.showShortCenter(content);
            } else {
                ToastUtil.show(content);
            }
        } else if (TextUtils.equals("showLong", methodName)) {
            if (toastParams.isCenter()) {
                ToastUtil.showLongCenter(content);
            } else {
                ToastUtil.showLong(content);
            }
        }
        result.onResult(arguments);
    }
}
