/*
 * Base for page objects bound to a PageManager: construction rejects a null manager, derives a
 * default tag from the call stack and registers with the manager, which later clears the link
 * through unTrack.
 */
package app.ui.base;

import app.ui.activity.PageManager;

import app.activity.ActivityStack;

public abstract class BasePage implements ActivityStack.Trackable {
	
	public String TAG = this.getClass().getSimpleName();
	/** 上下文 */
	public PageManager mActivityContext;
	
	public String pageTag;
	
	public BasePage(PageManager activityContext) {
		if(activityContext == null)
			throw new RuntimeException("PageManager can not be null");
		initDeafultPageTag();
		this.mActivityContext = activityContext;
		this.mActivityContext.track(this);
	}
	
	private void initDeafultPageTag()
	{
		StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
		// Takes the first stack frame whose class name contains "Activity" or "Fragment", matched
		// case-sensitively; if no frame matches, pageTag stays null.
		for (StackTraceElement caller : stackTraces) {
			String className = caller.getClassName();

			if(className.contains("Activity") || className.contains("Fragment")) {
				pageTag = ActivityStack.getInstance().getPageTag(className);
				break;
			}
		}
	}

	public String getPageTag() {
		return pageTag;
	}

	public void setPageTag(String pageTag) {
		this.pageTag = pageTag;
	}

	@Override
	public void unTrack() {
		// Drops only the manager reference and keeps the tag.
		mActivityContext = null;
	}
}
