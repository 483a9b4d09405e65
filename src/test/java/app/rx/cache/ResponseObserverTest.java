/*
 * Checks how ResponseObserver routes a stream's items, completion and errors. Errors are wrapped
 * into a ServerException and passed to handlers registered for every observer, and onFinished runs
 * after either kind of ending. CodeHandler records what it is given for one code, and Recorder
 * logs the observer's callbacks in order. The shared handlers are static, so the @After method
 * clears them between tests. The last test calls ExceptionHandler directly to show the lookup
 * order and what an unmatched error returns.
 */
package app.rx.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvotia.base.net.exception.ServerException;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import app.rx.cache.error.ExceptionHandler;
import io.reactivex.Observable;

public class ResponseObserverTest {

    /** A handler for one response code, as the app registers them. */
    static class CodeHandler extends ServerException {
        /**
         * Every exception passed to handle, in the order it arrived.
         */
        final List<ServerException> handled = new ArrayList<>();

        CodeHandler(int code) {
            super(code);
        }

        @Override
        public boolean hasException(ServerException exception) {
            // Matches by response code only, so two handlers for 500 both match the same error.
            return isSameResponseCode(exception);
        }

        @Override
        public void handle(ServerException exception) {
            handled.add(exception);
        }
    }

    static class Recorder extends ResponseObserver<String> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onNextExt(String s) {
            // Throwing from onNextExt turns that item into an error for the stream, as the second
            // test relies on.
            if ("bad".equals(s)) {
                throw new IllegalArgumentException("bad item");
            }
            events.add("next " + s);
        }

        @Override
        public void onCompletedExt() {
            events.add("complete");
        }

        @Override
        public void onFinished() {
            events.add("finished");
        }
    }

    @After
    public void clear() {
        // Handlers added through addCommonException are static and would otherwise carry into the
        // next test.
        ResponseObserver.clearCommonException();
    }

    @Test
    public void anErrorReachesTheSharedHandlerForItsCode() {
        // A non-server exception reaches the handler registered for 10000, as the assertions below
        // show.
        CodeHandler unknown = new CodeHandler(10000);
        ResponseObserver.addCommonException(unknown);
        Recorder observer = new Recorder();

        Observable.<String>error(new IllegalStateException("boom")).subscribe(observer);

        assertEquals(1, unknown.handled.size());
        ServerException wrapped = unknown.handled.get(0);
        // The wrapped error takes the exception's simple class name as its code and its message as
        // its message.
        assertEquals("IllegalStateException", wrapped.getResultCode());
        assertEquals("boom", wrapped.getResultMessage());
        // An error skips completion, so only onFinished is logged, and the observer ends disposed.
        assertEquals(List.of("finished"), observer.events);
        assertTrue(observer.isDisposed());
    }

    @Test
    public void itemsCompleteAndAFailingItemBecomesAnError() {
        CodeHandler unknown = new CodeHandler(10000);
        ResponseObserver.addCommonException(unknown);
        Recorder ok = new Recorder();
        Observable.just("a").subscribe(ok);
        assertEquals(List.of("next a", "complete", "finished"), ok.events);

        Recorder failing = new Recorder();
        Observable.just("bad", "later").subscribe(failing);
        // 'bad' throws, so 'later' is never delivered and completion never runs; the thrown
        // message reaches the shared handler.
        assertEquals(List.of("finished"), failing.events);
        assertEquals("bad item", unknown.handled.get(0).getResultMessage());
    }

    @Test
    public void sharedHandlersComeBeforeTheObserversOwnAndOnlyTheFirstMatchHandles() {
        CodeHandler own = new CodeHandler(500);
        CodeHandler shared = new CodeHandler(500);
        ExceptionHandler handler = new ExceptionHandler();
        handler.addExceptions(List.of(own), 0);
        // Both lists go in at index 0, so the list added last sits first and is tried first.
        handler.addExceptions(List.of(shared), 0);

        ServerException error = new ServerException(500, "E500");
        // The first match handles the error and is returned; the other handler never sees it.
        assertEquals(shared, handler.findMatchingException(error));
        assertEquals(List.of(error), shared.handled);
        assertTrue(own.handled.isEmpty());
        ServerException unmatched = new ServerException(404);
        // With no match, the error itself is returned.
        assertEquals(unmatched, handler.findMatchingException(unmatched));
    }
}
