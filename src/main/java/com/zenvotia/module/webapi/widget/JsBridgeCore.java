/*
 * Runs both directions of DSBridge for one web view. The page's call resolves "namespace.method"
 * against javaScriptNamespaceInterfaces and answers either at once or later through a callback
 * script. callHandler numbers each native call, keeps its OnReturnValue in handlerMap and posts a
 * message to the page, and returnValue takes the entry back out by id. Every script goes through
 * evaluateJavascript, which moves it to the main thread.
 */
package com.zenvotia.module.webapi.widget;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.zenvotia.module.webapi.dsbridge.CompletionHandler;
import com.zenvotia.module.webapi.dsbridge.OnReturnValue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The DSBridge work that DWebView and DX5WebView share. The page reaches native objects through
 * the "_dsbridge" interface: call("namespace.method", {"data":..., "_dscbstub":"cb"}) runs the
 * registered object's @JavascriptInterface method of that name; a method taking a
 * CompletionHandler answers later through window[cb](value). Native calls the page's handlers with
 * window._handleMessageFromNative({method, callbackId, data}) and the page answers through
 * returnValue({id, data}).
 */
class JsBridgeCore {

    /** Runs a script in the page; the web view does it on the main thread. */
    interface Evaluator {
        void evaluate(String script);
    }

    static final String BRIDGE_NAME = "_dsbridge";

    /**
     * Keyed by namespace, with the default namespace as the empty string, so a null namespace and
     * "" name the same entry; adding again under a key replaces the object.
     */
    final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    /**
     * Holds the native-to-page calls still waiting, keyed by callID, and is guarded by this
     * object's lock, which callHandler and returnValue both take.
     */
    final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Evaluator evaluator;
    int callID = 0;

    JsBridgeCore(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    void evaluateJavascript(final String script) {
        // Answers to async calls come from the thread that runs JavaScript interface methods, so
        // callers off the main thread are posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluator.evaluate(script);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluator.evaluate(script);
                }
            });
        }
    }

    void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    synchronized void callHandler(String method, Object[] args, OnReturnValue handler) {
        int id = callID++;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONArray data = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                // JSONObject.wrap turns maps, collections, arrays and primitives into JSON values,
                // and the array is then sent as a string: args {1, "a"} give data the string
                // [1,"a"], which the page parses itself.
                data.put(JSONObject.wrap(arg));
            }
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        evaluateJavascript("window._handleMessageFromNative(" + message + ")");
    }

    /** The interface object that the web view adds under {@link #BRIDGE_NAME}. */
    Object bridgeInterface() {
        return new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return JsBridgeCore.this.call(methodName, argStr);
            }

            @JavascriptInterface
            public void returnValue(String value) {
                JsBridgeCore.this.returnValue(value);
            }
        };
    }

    /**
     * Code stays -1 until a method has been invoked, so an unknown namespace or method, bad
     * argument JSON or an exception thrown by the method all answer {"code":-1}.
     */
    String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            // The last dot splits namespace from method: "a.b.run" gives namespace "a.b" and
            // method "run", and "run" with no dot gives the default namespace "".
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            final String callback = args.optString("_dscbstub", null);
            Object arg = args.opt("data");
            if (arg == JSONObject.NULL) {
                arg = null;
            }
            // The asynchronous shape is tried first, so when a name has both a one-argument form
            // and a CompletionHandler form, the async one wins.
            Method method = find(target, name, true);
            if (method != null) {
                // Here code 0 only says the method was started; its value reaches the page later
                // through the callback script.
                method.invoke(target, arg, completionHandler(callback));
                ret.put("code", 0);
                return ret.toString();
            }
            method = find(target, name, false);
            if (method == null) {
                return ret.toString();
            }
            Object value = method.invoke(target, arg);
            ret.put("code", 0);
            ret.put("data", value == null ? "" : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    static Method find(Object target, String name, boolean async) {
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Async methods take (value, CompletionHandler), with exactly that class as the second
            // parameter, and sync methods take one parameter of any type. The first public method
            // in getMethods order that matches name, shape and @JavascriptInterface is used.
            boolean shape = async ? types.length == 2 && types[1] == CompletionHandler.class : types.length == 1;
            if (method.getName().equals(name) && shape && method.isAnnotationPresent(JavascriptInterface.class)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    CompletionHandler completionHandler(final String callback) {
        return new CompletionHandler<Object>() {
            @Override
            public void complete() {
                answer(null, true);
            }

            @Override
            public void complete(Object retValue) {
                answer(retValue, true);
            }

            @Override
            public void setProgressData(Object value) {
                answer(value, false);
            }

            void answer(Object value, boolean complete) {
                if (callback == null) {
                    return;
                }
                JSONObject ret = new JSONObject();
                try {
                    ret.put("code", 0);
                    ret.put("data", value == null ? "" : JSONObject.wrap(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The value is read as the .data field of the pasted JSON literal, so numbers and
                // objects arrive typed, and an error thrown in the page's callback is swallowed.
                // With callback cb and value 5 the script is
                // try{cb({"code":0,"data":5}.data);}catch(e){}.
                String script = "try{" + callback + "(" + ret + ".data);}catch(e){}";
                if (complete) {
                    // Only completion deletes the callback, so setProgressData may call it any
                    // number of times before that.
                    script += "delete window." + callback + ";";
                }
                evaluateJavascript(script);
            }
        };
    }

    @SuppressWarnings("unchecked")
    void returnValue(String value) {
        try {
            JSONObject result = new JSONObject(value);
            OnReturnValue handler;
            synchronized (this) {
                // remove rather than get, so each id is answered once and a second answer for it
                // finds nothing.
                handler = handlerMap.remove(result.getInt("id"));
            }
            if (handler != null) {
                final Object data = result.opt("data");
                final OnReturnValue answer = handler;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A JSON null from the page becomes Java null, and the handler always runs
                        // on the main thread.
                        answer.onValue(data == JSONObject.NULL ? null : data);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
