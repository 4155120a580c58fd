package cn.zenbedex.android.device.service;

public interface ServiceListener {

    void onConnected(DeviceIdSource source);

    void onFailed(DeviceIdSource source);
}
