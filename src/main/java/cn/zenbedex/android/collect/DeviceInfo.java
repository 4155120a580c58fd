package cn.zenbedex.android.collect;

import cn.zenbedex.android.shell.strings.StringDecoder;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public String  packageName  = null;
    public String  idValue      = null;
    public String  altId        = null;
    public String  secondaryId         = null;
    public long    durationMillis = 0;  // 设备拉取耗时
    public int     source;  // 0: from collector, 1: failure
    public String  tag;

    private DeviceInfo() {}

    public static DeviceInfo fromSource(DeviceInfoCollector dc, String tag) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.packageName = dc.getToken();
        deviceInfo.idValue = dc.getDeviceId();
        deviceInfo.altId = dc.getAndroidId();
        deviceInfo.secondaryId = dc.getMacAddress();
        deviceInfo.durationMillis = dc.startTime - dc.endTime;
        deviceInfo.source = 0;
        deviceInfo.tag = tag;
        return deviceInfo;
    }

    public static DeviceInfo fromFailure(String tag, long durationMillis) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.source = 1;
        deviceInfo.tag = tag;
        deviceInfo.durationMillis = durationMillis;
        return deviceInfo;
    }

    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode("", "", ""), packageName);
            jsonObject.put(StringDecoder.decode("", "", ""), idValue);
            jsonObject.put(StringDecoder.decode("", "", ""), altId);
            jsonObject.put(StringDecoder.decode("", "", ""), secondaryId);
            jsonObject.put(StringDecoder.decode("", "", ""), durationMillis);
            jsonObject.put(StringDecoder.decode("", "", ""), source);
            jsonObject.put(StringDecoder.decode("", "", ""), tag);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}
