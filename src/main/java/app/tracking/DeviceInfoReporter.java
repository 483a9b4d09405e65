/*
 * Builds string maps of device details, or of a third-party account, and passes them to
 * SDPersonalDataUtils.reportInfo.
 */
package app.tracking;

import com.zenvotia.lanvotix.utils.NetworkInfoUtils;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import java.util.HashMap;

public class DeviceInfoReporter {

    /**
     * Reports only when UserInfoCache holds a user record. Both "imei" and "androidId" carry the
     * Android ID, and "oaid" is sent as an empty string.
     */
    public static void reportDeviceInfo() {
        if (UserInfoCache.getUserInfo() != null) {
            HashMap<String, String> maps = new HashMap<>();
            //imei字段使用androidId
            maps.put("imei", SDDeviceUtils.getAndroidId());
            //设备序列号
            maps.put("androidId", SDDeviceUtils.getAndroidId());
            //oaid广告序列号
            maps.put("oaid", "");
            //设备名称
            maps.put("deviceName", SDDeviceUtils.getModel());
            //cpu
            maps.put("cpu", SDDeviceUtils.getCPUStruct());
            //网络类型
            maps.put("networkType", NetworkInfoUtils.getAPNType(BaseApplication.getInstance()).getName());
            //设备品牌
            maps.put("equipment", SDDeviceUtils.getManuFacturer());
            //操作系统版本
            maps.put("operatingSystemVersion", SDDeviceUtils.getOSVersionName());
            SDPersonalDataUtils.getInstance().reportInfo(maps);
        }
    }

    /**
     * Unlike reportDeviceInfo, this sends without checking for a stored user.
     */
    public static void reportThirdPartyAccount(String thirdPartAccount) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("thirdPartyAccount", thirdPartAccount);
        SDPersonalDataUtils.getInstance().reportInfo(maps);
    }
}
