/*
 * Callback interface for page scroll and page selection events, given as positions.
 */
package app.listener;

public interface PageListener {
    /**
     * 页面滚动
     */
    public void onPageScrolled(int startPosition);

    /**
     * 页面选中
     */
    public void onPageSelected(int selectedPosition);
}
