/*
 * Runs on the UI thread and builds the option list for the file chooser dialog from the caller's
 * accept-type strings and its multiple flag, then shows the dialog through the shared
 * FileChooseHelper. The result reaches the caller's ActionCallback by one of two routes.
 * Cancelling sends an empty list straight to the callback. Clicking hands over to
 * ChooseClickListener, which subscribes for the picked URIs.
 */
package app.bridge;

import android.content.DialogInterface;

import com.zenvotia.agent.web.helper.FileChooseHelper;

import java.util.ArrayList;
import java.util.List;

import ui.widget.SafeRunnable;
import router.call.ActionCallback;
import router.call.ActionContext;

import io.reactivex.Observable;

public class FileChooseTask extends SafeRunnable {
    public final ActionContext actionContext;

    public FileChooseTask(FileChooseAction action, ActionContext actionContext) {
        this.actionContext = actionContext;
    }

    @Override
    public void execute() {
        final ActionCallback callback = actionContext.getSubscriber();
        List<String> accept_types = actionContext.getStringArrayList("accept_types");
        boolean multiple = actionContext.getBoolean("multiple");
        List<FileChooseHelper.Option> items = new ArrayList<>();
        if (accept_types != null) {
            for (String accep_type : accept_types) {
                // The else-if means a type string containing both "image" and "video" adds only
                // the picture options.
                if (accep_type.contains("image")) {
                    FileChooseHelper.Option takePic = new FileChooseHelper.Option();
                    takePic.setKey("takePic");
                    takePic.setType(207);
                    items.add(takePic);

                    FileChooseHelper.Option selectPic = new FileChooseHelper.Option();
                    selectPic.setKey("selectPic");
                    selectPic.setType(206);
                    items.add(selectPic);
                } else if (accep_type.contains("video")) {
                    FileChooseHelper.Option takeVideo = new FileChooseHelper.Option();
                    takeVideo.setKey("takeVideo");
                    takeVideo.setType(203);
                    items.add(takeVideo);

                    FileChooseHelper.Option selectVideo = new FileChooseHelper.Option();
                    selectVideo.setKey("selectVideo");
                    selectVideo.setType(202);
                    items.add(selectVideo);
                }
            }
        }
        // This covers a missing list, an empty list and types matching neither word. In each case
        // the dialog offers the two picture options.
        if (items.size() <= 0) {
            FileChooseHelper.Option takePic = new FileChooseHelper.Option();
            takePic.setKey("takePic");
            takePic.setType(207);
            items.add(takePic);

            FileChooseHelper.Option selectPic = new FileChooseHelper.Option();
            selectPic.setKey("selectPic");
            selectPic.setType(206);
            items.add(selectPic);
        }
        // The first argument is 8 when multiple is set and 1 otherwise.
        FileChooseHelper.getInstance().show(multiple ? 8 : 1, items, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling still answers the caller, with an empty list instead of no result.
                callback.onSubscriber(Observable.just(new ArrayList()));
            }
        }, new ChooseClickListener(this, callback));
    }
}
