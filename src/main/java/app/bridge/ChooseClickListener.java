/*
 * When a chooser option is clicked, this subscribes to the file-choose helper's result subject so
 * that picked URIs reach the stored action callback through ChooseSubscriber.
 */
package app.bridge;

import android.view.View;

import com.zenvotia.agent.web.helper.FileChooseHelper;

import router.call.ActionCallback;

public class ChooseClickListener implements View.OnClickListener {
    public final ActionCallback callback;

    public ChooseClickListener(FileChooseTask fileChooseTask, ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        FileChooseHelper.getInstance().getResultSubject().subscribe(new ChooseSubscriber(this));
    }
}
