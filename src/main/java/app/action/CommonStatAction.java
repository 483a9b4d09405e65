/*
 * Handles a routed action by reporting the "common" event to the shared ActivityStack instance and
 * returning no value.
 */
package app.action;

import app.activity.ActivityStack;
import router.action.ActionHandler;
import router.call.ActionContext;

public class CommonStatAction implements ActionHandler {

    @Override
    public Void action(ActionContext _context) {
        ActivityStack.getInstance().report("common");
        return null;
    }
}
