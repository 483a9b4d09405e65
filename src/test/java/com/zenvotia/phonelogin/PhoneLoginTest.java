package com.zenvotia.phonelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenvotia.phonelogin.api.SDLoginRefreshTokenCallback;
import com.zenvotia.phonelogin.api.SDPhoneLoginCallback;
import com.zenvotia.phonelogin.api.SDPhoneLoginPwdCallback;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.phonelogin.utils.SDLoginPwdUtils;
import com.zenvotia.phonelogin.utils.SDLoginRefreshTokenUtils;
import com.zenvotia.phonelogin.utils.SDLoginUserManager;
import com.zenvotia.phonelogin.utils.SDLoginUtils;

import java.util.ArrayList;
import java.util.List;

import app.hybrid.DartSide;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.net.constant.ServerHost;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)

public class PhoneLoginTest {
    private AppServers servers;
    private Activity page;
    private final List<String> events = new ArrayList<>();
    private SDLoginUserInfo user;

    @Before
    public void startServers() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        SDPhoneLoginSdk.getInstance().init(RuntimeEnvironment.getApplication(), "com.zenvotia.agent", "wx-app-id");
        SDPhoneLoginSdk.getInstance().setHost("https://api.service.example");
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServers() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }


    private SDPhoneLoginCallback recorder() {
        return new SDPhoneLoginCallback() {
            @Override public void sendVerifyCodeSuccess() { events.add("sent"); }
            @Override public void sendVerifyCodeFail(String s) { events.add("send failed"); }
            @Override public void verifyCodeSuccess(SDLoginUserInfo userInfo) { user = userInfo; events.add("signed in"); }
            @Override public void verifyCodeFail(String s) { events.add("wrong code"); }
        };
    }

    @Test
    public void smsCodeSignsInAndARepeatedRequestPassesTheCaptchaFirst() throws Exception {
        SDLoginUtils login = new SDLoginUtils(page);
        login.setPhoneLoginCallBack(recorder());

        login.sendVerifyCode("13800000001", "KEY-0001");
        DartSide.await(() -> events.contains("sent"));
        String first = servers.smsCodes.get("13800000001");

        login.sendVerifyCode("13800000001", "KEY-0001");
        DartSide.await(() -> events.size() == 2);
        assertEquals(List.of("sent", "sent"), events);
        String second = servers.smsCodes.get("13800000001");
        assertNotNull(first);

        login.verifyLogin("13800000001", "KEY-0001", "", "", "android", "", "000000".equals(second) ? "111111" : "000000");
        DartSide.await(() -> events.size() == 3);
        login.verifyLogin("13800000001", "KEY-0001", "", "", "android", "", second);
        DartSide.await(() -> events.size() == 4);

        assertEquals(List.of("sent", "sent", "wrong code", "signed in"), events);
        assertEquals(user.sdToken, SDLoginUserManager.getInstance().getToken());
        assertEquals("13800000001", servers.tokens.get(user.sdToken));
    }

    @Test
    public void bindMobileChecksTheCodeSentToThatMobile() throws Exception {
        SDLoginUtils login = new SDLoginUtils(page);
        login.setPhoneLoginCallBack(recorder());
        login.sendVerifyCode("13800000002", "KEY-0002");
        DartSide.await(() -> events.contains("sent"));

        login.verifyBind("13800000002", "KEY-0002", "wx", "agent", "android", servers.smsCodes.get("13800000002"));
        DartSide.await(() -> events.size() == 2);
        assertTrue(user.bindMobile);
    }

    @Test
    public void passwordIsChangedWithACodeThenSignsIn() throws Exception {
        SDLoginUtils login = new SDLoginUtils(page);
        login.setPhoneLoginCallBack(recorder());
        login.sendVerifyCode("13800000003", "KEY-0003");
        DartSide.await(() -> events.contains("sent"));
        servers.smsCodes.clear();

        SDLoginPwdUtils pwd = new SDLoginPwdUtils(page);
        pwd.setSDPhoneLoginPwdCallback(new SDPhoneLoginPwdCallback() {
            @Override public void loginWithPwdSuccess(SDLoginUserInfo userInfo) { user = userInfo; events.add("pwd signed in"); }
            @Override public void loginWithPwdFail(String s) { events.add("pwd refused"); }
            @Override public void changePwdSuccess() { events.add("changed"); }
            @Override public void changePwdFail(String s) { events.add("change refused"); }
            @Override public void sendVerifyCodeSuccess() { events.add("pwd code sent"); }
            @Override public void sendVerifyCodeFail(String s) { events.add("pwd code failed"); }
        });
        pwd.sendVerifyCode("KEY-0003");
        DartSide.await(() -> events.contains("pwd code sent"));
        pwd.changePassWord("KEY-0003", "s3cret", servers.smsCodes.get("13800000003"));
        DartSide.await(() -> events.contains("changed"));

        pwd.loginWithPwd("13800000003", "wrong", "");
        DartSide.await(() -> events.contains("pwd refused"));
        pwd.loginWithPwd("13800000003", "s3cret", "");
        DartSide.await(() -> events.contains("pwd signed in"));
        assertEquals("13800000003", servers.tokens.get(user.sdToken));
    }

    @Test
    public void tokenRefreshReplacesTheStoredUserOnce() throws Exception {
        SDLoginUtils login = new SDLoginUtils(page);
        login.setPhoneLoginCallBack(recorder());
        login.sendVerifyCode("13800000004", "KEY-0004");
        DartSide.await(() -> events.contains("sent"));
        login.verifyLogin("13800000004", "KEY-0004", "", "", "android", "", servers.smsCodes.get("13800000004"));
        DartSide.await(() -> events.contains("signed in"));
        SDLoginUserInfo first = user;

        SDLoginRefreshTokenUtils refresher = new SDLoginRefreshTokenUtils(page);
        refresher.setSDLoginRefreshTokenUtils(new SDLoginRefreshTokenCallback() {
            @Override public void refreshSuccess(SDLoginUserInfo userInfo) { user = userInfo; events.add("refreshed"); }
            @Override public void refreshFail(String s) { events.add("expired"); }
        });
        refresher.refreshToken(first.sdToken, first.refreshToken);
        DartSide.await(() -> events.contains("refreshed"));
        assertNotEquals(first.sdToken, user.sdToken);
        assertEquals(user.sdToken, SDLoginUserManager.getInstance().getToken());

        refresher.refreshToken(first.sdToken, first.refreshToken);
        DartSide.await(() -> events.contains("expired"));
    }
}
