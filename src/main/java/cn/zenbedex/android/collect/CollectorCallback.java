package cn.zenbedex.android.collect;

import cn.zenbedex.android.device.service.DeviceIdSource;
import cn.zenbedex.android.device.service.ServiceListener;

/**
 * Internal callback bridge from {@link ServiceListener}
 * to {@link DeviceInfoCollector}.
 *
 * This is a package-private class that adapts the service layer callbacks
 * to the collector's internal methods.
 */
class CollectorCallback implements ServiceListener {

    final DeviceInfoCollector outer;

    CollectorCallback(DeviceInfoCollector outer) {
        this.outer = outer;
    }

    @Override
    public void onConnected(DeviceIdSource source) {
        outer.runCollection(source);
    }

    @Override
    public void onFailed(DeviceIdSource source) {
        outer.reportFailure(source);
    }
}
