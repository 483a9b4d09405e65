/*
 * Exercises Dart's login module through the engine after consent. Setup agrees to the terms, opens
 * the page the launch goes to, and initialises the login SDK with a key and WeChat ids. The tests
 * cover SMS-code sign-in and logout, a WeChat authorisation that ends on the entry activity, and a
 * password change followed by password sign-in and token refresh. Each is checked against what the
 * test servers recorded or issued. The login helper returns the whole hybrid answer, so tests read
 * error (0 for success, -1 for refused) and data from it.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.agent.wxapi.WXEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hybrid.DartSide;
import app.hybrid.Program;

/** Dart's login page, opened by the program after consent, signs in through the program's engine. */
@RunWith(RobolectricTestRunner.class)
public class LoginChannelsTest {
    @Rule
    public final Program program = new Program();

    @Before
    public void openTheLoginPage() throws Exception {
        program.agree();
        // agree() returns the launch screen; follow() then starts the page that the launch asked
        // for next.
        program.follow();
        Map<String, Object> config = new HashMap<>();
        config.put("sdKey", "SDKEY-0001");
        config.put("wechatAppId", "wx0001");
        config.put("wechatThirdType", "wx");
        config.put("platform", "android");
        // The other login methods are called only after initSDK answers 0.
        assertEquals(0, login("initSDK", config).get("error"));
    }

    private Map<?, ?> login(String method, Map<String, Object> params) throws InterruptedException {
        return DartSide.hybrid(program.engine(), "login", method, params);
    }

    /**
     * The token field of the last code request shows whether the app holds a signed-in user: it is
     * empty before sign-in and again after logout.
     */
    private String tokenSentWithTheNextCode(Map<String, Object> mobile) throws InterruptedException {
        login("mobileVerifyCode", mobile);
        return program.servers.lastRequests.get("/api/account/v3/verify-code-send").get("token");
    }

    @Test
    public void dartSignsInWithAnSmsCodeAndLogsOutLeavingNoToken() throws Exception {
        Map<String, Object> mobile = new HashMap<>();
        mobile.put("mobile", "13900000001");
        assertEquals("", tokenSentWithTheNextCode(mobile));
        // A repeated request passes the captcha first, then a new code is sent.
        String first = program.servers.smsCodes.get("13900000001");
        // A second code request must also succeed; the code is read again afterwards because the
        // server replaces the first one.
        assertEquals(0, login("mobileVerifyCode", mobile).get("error"));
        String code = program.servers.smsCodes.get("13900000001");
        assertNotNull(first);

        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        mobile.put("verifyCode", "000000".equals(code) ? "111111" : "000000");
        // A wrong code comes back as error -1, not as an exception.
        assertEquals(-1, login("mobileVerifyCodeLogin", mobile).get("error"));
        mobile.put("verifyCode", code);
        Map<?, ?> signedIn = login("mobileVerifyCodeLogin", mobile);
        assertEquals(0, signedIn.get("error"));
        Map<?, ?> user = (Map<?, ?>) signedIn.get("data");
        // The server maps each token it issued to its mobile, so this shows the returned sdToken
        // came from the server.
        assertEquals("13900000001", program.servers.tokens.get((String) user.get("sdToken")));
        // Dart keeps the signed-in user; later login requests carry its token.
        DartSide.call(program.engine(), "sd-user", DartSide.method("saveUserInfo", user));
        assertEquals(user.get("sdToken"), tokenSentWithTheNextCode(mobile));

        // Logging out answers Dart with result true.
        assertEquals(true, ((Map<?, ?>) DartSide.call(program.engine(), "logout", DartSide.method("logout", null))).get("result"));
        // Logout starts Dart's /login route with FLAG_ACTIVITY_CLEAR_TASK, so it replaces the old
        // task, and it passes the environment as a route parameter.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/login", login.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertEquals("normal", ((Map<?, ?>) login.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM)).get("thorenv"));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The kept user is gone after logout, so the next code request carries an empty token
        // again.
        assertEquals("", tokenSentWithTheNextCode(mobile));
    }

    @Test
    public void weChatAuthorizationReachesTheServerThroughTheEntryPage() throws Exception {
        // send returns before the answer exists; sent[0] stays null until Dart gets its reply,
        // which waits here on WeChat's response.
        Object[] sent = DartSide.send(program.engine(), "sd_hybrid_channel_send", "send", DartSide.request("login", "wechatLogin", new HashMap<>()));

        // setup() takes the entry activity through create, start and resume, as when WeChat's
        // callback opens it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-7";
        // Hands the entry page an OK response with an authorisation code, which the app then
        // exchanges at the server.
        entry.onResp(resp);
        DartSide.await(() -> sent[0] != null);
        Map<?, ?> answer = (Map<?, ?>) ((Map<?, ?>) sent[0]).get("result");

        assertEquals(0, answer.get("error"));
        // The code from WeChat reaches the registration call as thirdCode.
        assertEquals("wx-code-7", program.servers.lastRequests.get("/api/account/v2/regWithWx").get("thirdCode"));
        assertNotNull(program.servers.tokens.get((String) ((Map<?, ?>) answer.get("data")).get("sdToken")));
        // The entry page finishes itself once it has passed the response on.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void dartChangesThePasswordSignsInWithItAndRefreshesTheToken() throws Exception {
        Map<String, Object> mobile = new HashMap<>();
        mobile.put("mobile", "13900000002");
        assertEquals(0, login("mobileVerifyCode", mobile).get("error"));
        mobile.put("verifyCode", program.servers.smsCodes.get("13900000002"));
        // mobileBind uses the latest code the server sent to this number.
        assertEquals(0, login("mobileBind", mobile).get("error"));

        Map<String, Object> key = new HashMap<>();
        key.put("key", "SDKEY-0001");
        // This code request takes only the SDK key; the server sends a new code to the bound
        // number, which is read back below.
        assertEquals(0, login("mobile_pwd_modifypwd_sendveriftycode", key).get("error"));
        Map<String, Object> change = new HashMap<>();
        change.put("password", "n3w-pass");
        change.put("verifyCode", program.servers.smsCodes.get("13900000002"));
        assertEquals(0, login("updatePassword", change).get("error"));

        Map<String, Object> credentials = new HashMap<>();
        credentials.put("mobile", "13900000002");
        credentials.put("password", "wrong");
        // A wrong password is refused with -1; the changed one then signs in.
        assertEquals(-1, login("mobilePasswordLogin", credentials).get("error"));
        credentials.put("password", "n3w-pass");
        Map<?, ?> user = (Map<?, ?>) login("mobilePasswordLogin", credentials).get("data");

        Map<String, Object> tokens = new HashMap<>();
        tokens.put("token", user.get("sdToken"));
        tokens.put("refreshToken", user.get("refreshToken"));
        Map<?, ?> refreshed = login("refreshToken", tokens);
        assertEquals(0, refreshed.get("error"));
        assertNotNull(program.servers.tokens.get((String) ((Map<?, ?>) refreshed.get("data")).get("sdToken")));
        // A second refresh with the same token pair is refused, so a pair cannot be reused once it
        // has been refreshed.
        assertEquals(-1, login("refreshToken", tokens).get("error"));
    }
}
