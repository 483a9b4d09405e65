/*
 * Calls the account client from ServiceLocator directly, without opening pages, and checks what
 * the test servers recorded. A device report carries the common platform, device id and user-agent
 * headers. A call the server refuses surfaces as a ServerException carrying the server's code and
 * message.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvotia.base.net.exception.ServerException;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hybrid.Program;

/** The program's broker client (ServiceLocator) against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class BrokerApiTest {
    @Rule
    public final Program program = new Program();

    @Test
    public void brokerCallsCarryTheCommonHeaders() {
        // blockingFirst waits for the single response; a result_code of '0' is the server's
        // success.
        assertEquals("0", ServiceLocator.getAccountClient().reportDevice("reg-9").blockingFirst().result_code);
        Map<String, String> report = program.servers.lastRequests.get("/api/account/v2/app/device/reporting");
        assertEquals("reg-9", report.get("registrationId"));
        assertEquals("3", report.get("header:platform"));
        assertEquals(SDDeviceUtils.getDeviceId(), report.get("header:uniqueid"));
        assertTrue(report.get("header:user-agent").startsWith("["));
    }

    @Test
    public void aRefusedCallEndsInTheServerError() {
        try {
            // No user is signed in, so the server answers 401; the client turns that into a
            // ServerException whose message joins the code and the text.
            ServiceLocator.getAccountClient().getShareKey("nobody").blockingFirst();
        } catch (ServerException e) {
            assertEquals("401", e.getResultCode());
            assertEquals("401 : 请先登录", e.getResultMessage());
            return;
        }
        // Reached only if the call returned without throwing.
        throw new AssertionError("no error");
    }
}
