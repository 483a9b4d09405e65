package app.bridge;

import app.resources.util.AppUtil;
import router.call.ActionContext;
import router.action.ActionHandler;

public class FileChooseAction implements ActionHandler {

    @Override
    public Void action(ActionContext context) {
        // The chooser is a dialog, so it is built and shown on the main thread; this returns at
        // once and the result arrives through the action callback.
        AppUtil.runOnUiThread(new FileChooseTask(this, context));
        return null;
    }
}
