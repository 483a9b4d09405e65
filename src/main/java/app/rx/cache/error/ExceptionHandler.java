/*
 * Turns any Throwable into a ServerException and passes it to the first registered entry that
 * claims it. Entries are searched in list order, so the insert position decides which one wins.
 */
package app.rx.cache.error;

import com.zenvotia.base.net.exception.ServerException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.flags.FeatureFlags;

/**
 * Handle exception
 */
public class ExceptionHandler {
    public List<ServerException> exceptions = new ArrayList<>();

    public void handle(Throwable throwable) {
        ServerException e;
        if (throwable instanceof ServerException) {
            e = (ServerException) throwable;
        } else {
            ServerException.Builder builder = new ServerException.Builder();
            // Other throwables get response code 10000 and their simple class name as result code,
            // so an IOException becomes resultCode "IOException".
            builder.setResponseCode(10000);
            builder.setResultCode(throwable.getClass().getSimpleName());
            builder.setResultMessage(throwable.getMessage());
            e = builder.build();

            if (FeatureFlags.enabled) {
                throwable.printStackTrace();
            }
        }

        try {
            // An exception thrown by the matched entry's own handler is printed and not
            // propagated.
            findMatchingException(e);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final Throwable findMatchingException(ServerException exception) {
        Iterator<ServerException> iterator = this.exceptions.iterator();

        ServerException commonException;
        // For entries [A, B] where only B.hasException(e) is true, A is skipped, B.handle(e) runs
        // and B is returned; with no match, e itself comes back.
        do {
            if (!iterator.hasNext()) {
                return exception;
            }

            commonException = iterator.next();
        } while (!commonException.hasException(exception));

        commonException.handle(exception);
        return commonException;
    }

    public synchronized void addExceptions(List<ServerException> exceptions, int index) {
        if (exceptions != null && exceptions.size() > 0) {
            // An index from 0 to size inserts at that position, so 0 on a two-entry list puts the
            // new ones first; any other index appends.
            if (index <= this.exceptions.size() && index >= 0) {
                this.exceptions.addAll(index, exceptions);
            } else {
                this.exceptions.addAll(exceptions);
            }
        }

    }

    public void release() {
        this.exceptions.clear();
        this.exceptions = null;
    }
}
