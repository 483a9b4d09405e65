/*
 * Page hooks for supplying a layout id and for handling creation, view creation and destruction.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

public interface PageCallback {
    // region 基础生命周期

    /**
     * 绑定布局ID
     */
    int getLayoutId();

    void onCreate2(Bundle savedInstanceState);

    void onViewCreated(View view, Bundle savedInstanceState);

    void onDestroy();

    // endregion
}
