/*
 * Bundles one resolved handler with its call inputs and runs it. Typed values go into an Android
 * Bundle and arbitrary objects, views included, into a map; every put method returns the same
 * context so calls can be chained. Each execute variant first stores its optional executor or
 * subscriber, then passes the whole context to the handler, which reads the values back through
 * the getters.
 */
package router.call;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import router.action.ActionHandler;

public class ActionContext {

    public Bundle bundle;
    public Map<String, Object> extras;

    public ActionHandler action;

    /**
     * Set only by executeWith, so a handler run through any other execute call sees null here
     * unless the context was used before.
     */
    public ParamsExecutor executor;
    /**
     * Set only by executeAsync; handlers must expect null when the caller used another execute
     * variant.
     */
    public ActionCallback subscriber;

    public ActionContext(ActionHandler action) {
        this.action = action;
        bundle = new Bundle();
        extras = new HashMap<>();

    }

    public ActionContext putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public ActionContext putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        return this;
    }


    public ActionContext putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public ActionContext putExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    /**
     * Views share the extras map with putExtra, so they are read back with getExtra and a key
     * collision overwrites either kind.
     */
    public ActionContext putView(String key, View value) {
        extras.put(key, value);
        return this;
    }

    public ParamsExecutor getExecutor() {
        return executor;
    }

    public ActionCallback getSubscriber() {
        return subscriber;
    }

    public <T extends Parcelable> T getParcelable(String key) {
        return bundle.getParcelable(key);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public ArrayList<String> getStringArrayList(String key) {
        ArrayList<String> mArrayList = bundle.getStringArrayList(key);
        return mArrayList;
    }

    /**
     * Bundle.getBoolean yields false for a missing key, so this never returns null and cannot tell
     * absent from false.
     */
    public Boolean getBoolean(String key) {
        return bundle.getBoolean(key);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public void execute(){
        action.action(this);
    }


    /**
     * The executor is stored before the handler runs so the handler can fetch it with getExecutor,
     * and it stays set for any later execute on this context.
     */
    public <R,T>void executeWith(ParamsExecutor<R,T> executor){
        this.executor=executor;
        action.action(this);
    }

    /**
     * T is inferred at the call site with no check, so a handler result of another type fails with
     * ClassCastException where the caller assigns it.
     */
    public <T> T executeForResult(){
        return action.action(this);
    }

    public <T> void executeAsync(ActionCallback<T>subscriber){
        this.subscriber=subscriber;
        action.action(this);
    }

}
