/*
 * Contract for a routed action that takes its inputs from a context and returns a result.
 */
package router.action;

import router.call.ActionContext;

public interface ActionHandler {

    <T> T action(ActionContext context);
}
