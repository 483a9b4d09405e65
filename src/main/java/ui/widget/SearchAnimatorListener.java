/*
 * Subclass of the search view's simple animator listener, declaring no members.
 */
package ui.widget;

import com.zenvotia.base.widget.DribSearchView;

public class SearchAnimatorListener extends DribSearchView.SimpleAnimatorListener {

}
