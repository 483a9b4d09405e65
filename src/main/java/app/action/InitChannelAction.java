/*
 * Handles a routed action by loading the app's version name and channel into AppConstants' static
 * fields from the application context, then returns null.
 */
package app.action;

import app.channel.AppConstants;
import app.resources.util.AppUtil;
import router.action.ActionHandler;
import router.call.ActionContext;

public class InitChannelAction implements ActionHandler {

	@Override
	public Void action(ActionContext _context) {
		AppConstants.loadAppInfo(AppUtil.getContext());

		return null;
	}
}
