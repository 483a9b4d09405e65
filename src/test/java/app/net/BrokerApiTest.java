package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvotia.base.net.exception.ServerException;
import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.net.api.AccountClient;
import app.net.api.CosClient;
import app.net.constant.ServerHost;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)

public class BrokerApiTest {
    private AppServers servers;

    @Before
    public void start() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        servers.tokens.put("token-1", "13700000001");
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }

    @Test
    public void brokerCallsCarryTheCommonHeadersAndAnswerForTheSignedInUser() {
        AccountClient account = new AccountClient();

        assertEquals("0", account.reportDevice("reg-9").blockingFirst().result_code);
        Map<String, String> report = servers.lastRequests.get("/api/account/v2/app/device/reporting");
        assertEquals("reg-9", report.get("registrationId"));
        assertEquals("3", report.get("header:platform"));
        assertEquals(SDDeviceUtils.getDeviceId(), report.get("header:uniqueid"));
        assertTrue(report.get("header:user-agent").startsWith("["));

        assertEquals("sk-13700000001", account.getShareKey("token-1").blockingFirst().data);
        assertEquals("13700000001", account.getAccountInfo("token-1").blockingFirst().data.mobile);
        BaseModel<Object> qr = account.getInviterQrCode("token-1", "pages/invite").blockingFirst();
        assertTrue(String.valueOf(qr.data).contains("path=pages/invite"));
        assertEquals("id-sdbao", new CosClient().getCosCredential("token-1", "sdbao").blockingFirst().data.credentials.tmpSecretId);
    }

    @Test
    public void aRefusedCallEndsInTheServerError() {
        try {
            new AccountClient().getShareKey("nobody").blockingFirst();
        } catch (ServerException e) {
            assertEquals("401", e.getResultCode());
            assertEquals("401 : 请先登录", e.getResultMessage());
            return;
        }
        throw new AssertionError("no error");
    }
}
