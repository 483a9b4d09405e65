/*
 * Groups open dialogs by activity name so that all of one activity's dialogs can be closed in one
 * call. A lazily created singleton owns the map. Callers fill the public dialogs map.
 * dismiss(name) then closes each dialog that is still reachable under that name and drops the
 * entry.
 */
package app.dialog3;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.util.ArrayMap;

import com.zenvotia.common.view.dialog.SdDialog;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.Set;

/**
 * 按key管理弹窗，并可统一关闭
 */
public class DialogManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed manager
     * to other threads.
     */
    public static volatile DialogManager instance;

    public Map<String, Set<Reference<Dialog>>> dialogs;

    /**
     * android.util.ArrayMap exists only from API level 19, and this annotation states that level
     * for lint.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public DialogManager() {
        dialogs = new ArrayMap<>();
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    public void dismiss(String activityName) {
        if (dialogs == null || dialogs.isEmpty()) return;
        // An unknown activity name, or one already removed, gives null here, and the method ends
        // without closing anything.
        Set<Reference<Dialog>> dialogSet = dialogs.get(activityName);
        if (dialogSet == null) return;
        for (Reference<Dialog> dialogRe : dialogSet) {
            // The set holds references, so a dialog may already have been cleared, and its null
            // referent is skipped.
            Dialog dialog = dialogRe.get();
            if (dialog == null) continue;

            if (dialog instanceof SdDialog) {
                SdDialog d = (SdDialog) dialog;
                // The callback runs before dialog.dismiss(), and only when the SdDialog reports it
                // enabled and a callback is set.
                if (d.isCallbackEnabled() && d.getCallback() != null) {
                    d.getCallback().onDismiss();
                }
            }
            dialog.dismiss();
        }
        // The entry goes only after the loop, so a later dismiss with the same name finds nothing
        // and returns at once.
        remove(activityName);
    }

    public void remove(String activityName) {
        if (dialogs == null || dialogs.isEmpty()) return;
        // Removing a name that has no entry returns null from the map and changes nothing.
        dialogs.remove(activityName);
    }
}
