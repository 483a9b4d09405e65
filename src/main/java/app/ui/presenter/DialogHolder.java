/*
 * Extends UnbinderHolder with a dialog hook; attachDialog has an empty body here.
 */
package app.ui.presenter;

import android.app.Dialog;

public class DialogHolder  extends  UnbinderHolder {


    public void attachDialog(Dialog dialog) {
    }
}
