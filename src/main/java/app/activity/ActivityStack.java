/*
 * Tracks the app's activities as a stack of weak references, sends lifecycle events to registered
 * listeners, and keeps per-page state: the current activity, page tags, page managers and the
 * objects each page tracks. pushActivity puts a weak reference on top, and currentActivity reads
 * the top. finishActivity finishes an activity and removes it through removeActivity, which also
 * disposes the activity's cached Rx work and dismisses its dialogs by class name. Once the stack
 * is empty, finishActivity calls BaseApplication.onInit. If a listener unregisters while
 * dispatchLifecycle is running, the removal waits in pendingRemovals and is applied after the
 * loop. A built-in listener keeps startedCount.
 */
package app.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.AppManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Set;
import java.util.Stack;

import app.dialog3.DialogManager;
import app.ui.activity.PageManager;
import app.rxcache.DisposableCache;
import app.util2.EmptyUtils;

public class ActivityStack {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile ActivityStack instance;


    /**
     * The oldest activity is at the bottom. Weak references let a destroyed activity be collected
     * even if it is never removed; readers skip or return null for cleared entries rather than
     * purging them.
     */
    public  Stack<Reference<Activity>> activities;
    public volatile List<AppManager.ActivityListener> listeners;

    /**
     * True only while dispatchLifecycle walks the listeners; unregisterListener reads it to decide
     * whether a removal must wait.
     */
    public volatile boolean dispatching;

    /**
     * Listeners that asked to unregister during a dispatch; they are removed once that dispatch
     * finishes.
     */
    public volatile Set<AppManager.ActivityListener>  pendingRemovals;

    public ActivityStack() {

        if(activities == null){

            activities = new Stack<>();

        }

        if(listeners == null){

            listeners = new ArrayList<>();

        }

        if(pendingRemovals == null){

            pendingRemovals = new HashSet<>();

        }

        // Registered here, so it is always first in the list and sees each event before any later
        // listener. It adds one on onStarted and subtracts one on onPaused.
        addListener((activity, event) -> {

            if (event == AppManager.ActivityLifecycle.onStarted) {

                startedCount++;
            } else if (event == AppManager.ActivityLifecycle.onPaused) {

                startedCount--;
            }

        });
    }


    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each creating one.
     */
    public static ActivityStack getInstance() {

        if (instance == null) {

            synchronized (ActivityStack.class) {

                if (instance == null) {
                    instance = new ActivityStack();
                }

            }
        }

        return instance;

    }


    /**
     * Calls every non-null listener in registration order, passing the same activity and event. An
     * exception from one listener is printed, and the remaining listeners still run. A null
     * activity or an empty listener list returns at once, and then pendingRemovals is left
     * untouched.
     */
    public void dispatchLifecycle(final Activity activity, final AppManager.ActivityLifecycle event){


        if(EmptyUtils.isCollectionEmpty(this.listeners) || activity == null ) {

            return;
        }

        dispatching = true;

        for (AppManager.ActivityListener listener : this.listeners) {


            if (listener == null) {

                continue;
            }

            try
            {
                listener.onLifecycleChanged(activity, event);

            }catch (Exception e){

                e.printStackTrace();

            }


        }

        // Cleared before the deferred removals are applied, so any unregister call from now on
        // removes at once instead of queueing.
        dispatching = false;

        for(AppManager.ActivityListener removal: pendingRemovals){

            if(removal == null){
                continue;
            }

            removeListenerNow(removal);
        }

        // Emptied so the same listeners are not removed again on the next dispatch.
        pendingRemovals.clear();

    }


    public void pushActivity(Activity activity){


        if (activities == null) {

            activities = new Stack<>();
        }

        Reference<Activity> reference = new WeakReference<>(activity);

        activities.add(reference);
    }



    public Activity currentActivity(){

        if(EmptyUtils.isCollectionEmpty(activities)){
            return null;
        }

        // The last element is the most recently pushed activity. This returns null when that
        // activity has already been collected.
        Reference<Activity> reference = activities.lastElement();

        if(reference != null){
            return  reference.get();

        }else {
            return  null;
        }



    }



    /**
     * Net count kept by the constructor's listener, raised on onStarted and lowered on onPaused.
     */
    public int startedCount;

    /**
     * finish() is skipped when the activity is already finishing, so it is not requested twice.
     * removeActivity returns false only when the stack was already empty, and then onInit is not
     * called. For example, finishing the single tracked activity removes it, leaves the stack
     * empty and triggers onInit.
     */
    public  void finishActivity(Activity current) {

        if (current != null) {

            if (!current.isFinishing()) {
                current.finish();

            }
        }

        if (!removeActivity(current)) {
            return;
        }



        // 所有Activity都已关闭
        if (EmptyUtils.isCollectionEmpty(activities)) {

            BaseApplication.getInstance().onInit();

        }
    }


    /**
     * Compares simple class names, so classes of the same simple name in different packages match
     * each other. The scan runs from the bottom of the stack, and only the first match is
     * finished.
     */
    public   <T extends Activity> void finishActivityByClass(Class<T> clazz) {


        for (Reference<Activity> reference : activities) {

            if (reference == null) {
                continue;
            }

            Activity activity = reference.get();

            if (activity == null) {
                continue;
            }

            if (TextUtils.equals(activity.getClass().getSimpleName(), clazz.getSimpleName())) {

                finishActivity(activity);
                // Required: finishActivity removes from the stack being iterated, and asking this
                // iterator for another element afterwards would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }




    /**
     * Returns the live stack itself, so a caller's changes act on this tracker's state.
     */
    public Stack<Reference<Activity>> getActivities(){

        return activities;

    }



    /**
     * Ignores null and listeners already in the list, so one listener is never notified twice per
     * event.
     */
    public void addListener(AppManager.ActivityListener listener){

        if(this.listeners != null && listener != null && !this.listeners.contains(listener)){

            this.listeners.add(listener);
        }


    }


    /**
     * Disposes every cached Disposable whose key contains the activity's local class name and
     * dismisses the dialogs filed under that name, then drops every reference to this exact
     * instance. It returns false only for an empty stack, and true even when the activity was not
     * in it.
     */
    public boolean removeActivity(Activity activity){

        if (EmptyUtils.isCollectionEmpty(activities)) {
            return false;
        }

        String className = activity.getLocalClassName();

        DisposableCache.getInstance().disposeMatching(className);

        DialogManager.getInstance().dismiss(className);

        Iterator<Reference<Activity>> iterator = activities.iterator();

        synchronized (this) {

            while (iterator.hasNext()) {

                Reference<Activity> reference = iterator.next();

                if (reference == null) {
                    continue;
                }

                // Identity comparison: a cleared reference yields null, which never equals a
                // non-null activity, so cleared entries stay.
                if (reference.get() == activity) {

                    iterator.remove();

                }
            }

        }
        return true;

    }

    /**
     * Removes only the first entry identical to the listener. Synchronized on this object, the
     * same lock removeActivity takes.
     */
    public final synchronized void removeListenerNow(AppManager.ActivityListener listener) {

        Iterator<AppManager.ActivityListener> iterator = listeners.iterator();

        while (iterator.hasNext()) {

            AppManager.ActivityListener next = iterator.next();

            if (next == null) {
                continue;
            }

            if (next == listener) {
                iterator.remove();
                break;
            }
        }
    }

    public void unregisterListener(AppManager.ActivityListener listener) {
        if (EmptyUtils.isCollectionEmpty(listeners) || listener == null) {
            return;
        }

        // 分发过程中延后移除
        if (dispatching) {
            // Deferred because removing from the list now would change it while
            // dispatchLifecycle's for-each loop is walking it.
            pendingRemovals.add(listener);
        } else {
            removeListenerNow(listener);
        }
    }

    /**
     * Something a page holds and releases when the page is destroyed.
     */
    public interface Trackable {
        void unTrack();
    }

    /** The activity that was last created or resumed, which need not be the top of the stack. */
    public volatile Reference<Activity> current;
    /** Page tags by the class name of the page that set them. */
    public final Map<String, String> pageTags = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so getPageManager and removeTrackable can iterate while pages are added or
     * removed.
     */
    public final List<PageManager> pageManagers = new CopyOnWriteArrayList<>();

    public void setCurrentActivity(Activity activity) {
        // Passing null clears the current activity instead of wrapping null in a reference.
        current = activity == null ? null : new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        Reference<Activity> reference = current;
        return reference == null ? null : reference.get();
    }

    public void setPageTag(String className, String pageTag) {
        // A null tag is stored as an empty string, because ConcurrentHashMap rejects null values.
        pageTags.put(className, pageTag == null ? "" : pageTag);
    }

    public String getPageTag(String className) {
        // Returns null for a class name that never set a tag.
        return pageTags.get(className);
    }

    public void addPageManager(PageManager pageManager) {
        pageManagers.add(pageManager);
    }

    public void removePageManager(PageManager pageManager) {
        pageManagers.remove(pageManager);
    }

    /** The page manager of the given activity, or null when it has none. */
    public PageManager getPageManager(Activity activity) {
        for (PageManager pageManager : pageManagers) {
            // Identity match. With a null argument, as getTopPage passes when there is no current
            // activity, this returns a manager whose getActivity returns null, if there is one.
            if (pageManager.getActivity() == activity) {
                return pageManager;
            }
        }
        return null;
    }

    /** The page manager of the current activity. */
    public PageManager getTopPage() {
        return getPageManager(getCurrentActivity());
    }

    /**
     * Drops the object from what every page other than the named one tracks; the named page
     * releases its own list.
     */
    public void removeTrackable(Object tracked, String pageName) {
        for (PageManager pageManager : pageManagers) {
            Activity activity = pageManager.getActivity();
            List<Trackable> trackList = pageManager.mTrackList;
            // A page is skipped only when its activity's toString equals pageName. With pageName
            // null, equals(null) is false, so every page with a non-null list drops the object.
            if (trackList != null && (activity == null || !activity.toString().equals(pageName))) {
                trackList.remove(tracked);
            }
        }
    }

    /** Drops the object from what every page tracks. */
    public void remove(Object tracked) {
        // A null page name excludes no page; see removeTrackable.
        removeTrackable(tracked, null);
    }
}
