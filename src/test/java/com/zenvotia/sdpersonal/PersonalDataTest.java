package com.zenvotia.sdpersonal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zenvotia.sdpersonal.common.BusinessType;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import java.util.HashMap;

import app.hybrid.DartSide;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.net.constant.ServerHost;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)

public class PersonalDataTest {
    private AppServers servers;

    @Before
    public void start() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        SDPersonalSDK.getInstance().init(RuntimeEnvironment.getApplication(), BusinessType.TYPE_SD_INSURER);
        SDPersonalSDK.getInstance().setHost("https://api.service.example");
        // Another test's launch may have made the data client against its own, stopped server.
        SDPersonalDataUtils.mSDPersonalDataUtils = null;
        com.zenvotia.sdcommon.http.SDHttpClient.getInstance().serviceMap.clear();
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }


    @Test
    public void insurerListsAndDeviceReportReachTheirServer() throws Exception {
        final FirstLevelEntity[] first = new FirstLevelEntity[1];
        final SecondLevelEntity[] second = new SecondLevelEntity[1];
        final Boolean[] reported = new Boolean[1];
        SDPersonalDataUtils data = SDPersonalDataUtils.getInstance();
        data.setFirstLevelListener((entity, code) -> first[0] = entity);
        data.setSecondLevelListener((entity, code) -> second[0] = entity);
        data.setReportInfoListener(success -> reported[0] = success);

        data.getFirstLevel();
        DartSide.await(() -> first[0] != null);
        assertEquals("identity", first[0].list.get(0).firstType);

        data.getSecondLevel("device", "7");
        DartSide.await(() -> second[0] != null);
        assertEquals("device", second[0].firstType);
        assertEquals("7", servers.lastRequests.get("/api/sdb/broker/app/compliance/second-list").get("period"));

        HashMap<String, String> device = new HashMap<>();
        device.put("deviceModel", "robolectric");
        data.reportInfo(device);
        DartSide.await(() -> reported[0] != null);
        assertTrue(reported[0]);
        assertEquals("robolectric", servers.lastRequests.get("/api/sdb/broker/app/compliance/device-info/add").get("deviceModel"));
    }
}
