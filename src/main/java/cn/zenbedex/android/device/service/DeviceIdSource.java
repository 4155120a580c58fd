package cn.zenbedex.android.device.service;

public interface DeviceIdSource {

    String getFirstId();

    void reset();

    String getSecondId();

    String getThirdId();

    String getLog();

}
