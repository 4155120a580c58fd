package cn.zenbedex.android.collect;

/**
 * Callback interface for receiving device information results.
 *
 * @see DeviceInfoCollector
 */
public interface DeviceInfoListener {

    /**
     * Called when device information has been collected (or failed).
     *
     * @param deviceInfo the result containing device identifiers or collection log
     */
    void onResult(DeviceInfo deviceInfo);
}
