/*
 * Receives the list of picked URIs from the file-choose helper's result stream and passes it,
 * wrapped in a one-item Observable, to the owning listener's callback.
 */
package app.bridge;

import android.net.Uri;

import java.util.List;

import app.rx.cache.ResponseObserver;

import io.reactivex.Observable;

public class ChooseSubscriber extends ResponseObserver<List<Uri>> {
    public final ChooseClickListener owner;

    public ChooseSubscriber(ChooseClickListener chooseClickListener) {
        this.owner = chooseClickListener;
    }

    @Override
    public void onNextExt(List<Uri> uris) {
        super.onNextExt(uris);
        owner.callback.onSubscriber(Observable.just(uris));
    }
}
