package cn.zenbedex.android.collect;

import android.content.Context;
import android.os.Build;

import cn.zenbedex.android.device.service.DeviceIdSource;
import cn.zenbedex.android.deviceid.fetch.RemoteIdService;
import cn.zenbedex.android.deviceid.fetch.ProviderIdReader;
import cn.zenbedex.android.deviceid.fetch.ServiceIdReader;
import cn.zenbedex.android.deviceid.fetch.SignatureIdReader;
import cn.zenbedex.android.deviceid.fetch.ReflectIdFetcher;
import cn.zenbedex.android.deviceid.fetch.ProviderIdFetcher;
import cn.zenbedex.android.deviceid.fetch.AidlIdFetcher;
import cn.zenbedex.android.deviceid.fetch.ProviderIdReader2;
import cn.zenbedex.android.deviceid.fetch.IdServiceClient;
import cn.zenbedex.android.deviceid.fetch.CompositeIdReader;
import cn.zenbedex.android.deviceid.fetch.ServiceIdFetcher;
import cn.zenbedex.android.shell.strings.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Main entry point for device information collection.
 *
 * Picks an identifier collector based on the device manufacturer and
 * reports the outcome to a {@link DeviceInfoListener}.
 *
 * Usage:
 * <pre>
 *     DeviceInfoCollector.getInstance().start(context, new DeviceInfoListener() {
 *         public void onResult(DeviceInfo deviceInfo) {
 *             // Handle result
 *         }
 *     });
 * </pre>
 */
public class DeviceInfoCollector {

    private static DeviceInfoCollector instance = null;

    private String androidId;
    private String token;
    private String deviceId;
    String macAddress;

    private Context appContext;
    private DeviceInfoListener listener;

    private DeviceIdSource collector;

    long startTime;
    public long endTime;

    private boolean initialized = false;

    private static final String configKey = StringDecoder.decode(
            "",
            "",
            "");

    private DeviceInfoCollector() {
    }


    /**
     * Initializes the appropriate identity collector based on device vendor.
     *
     * Selects the data collection strategy based on the device manufacturer.
     */
    private void initCollector(Context context, DeviceInfoListener listener) {
        this.listener = listener;
        this.appContext = context;
        try {

            DetectorType vendorType = detectVendor();
            // Store the detected vendor name
            setMacAddress(vendorType.name());

            CollectorCallback callback = new CollectorCallback(this);
            switch (vendorType) {

                case PROVIDER_FETCHER:
                    collector = new ProviderIdFetcher(context, callback);
                    break;

                case SIGNATURE:
                case SIGNATURE_ALT:
                    collector = new SignatureIdReader(context, callback);
                    break;

                case PROVIDER_READER:
                    collector = new ProviderIdReader(context, callback);
                    break;

                case AIDL:
                    collector = new AidlIdFetcher(context, callback);
                    break;

                case ID_SERVICE:
                    collector = new IdServiceClient(context, callback);
                    break;

                case PROVIDER_READER2:
                case PROVIDER_READER2_ALT:
                    collector = new ProviderIdReader2(context, callback);
                    break;

                case SERVICE_READER:
                case SERVICE_READER_ALT:
                case SERVICE_READER_ALT2:
                    collector = new ServiceIdReader(context, callback);
                    break;

                case COMPOSITE:
                    collector = new CompositeIdReader(context, callback);
                    break;

                case REFLECT:
                    collector = new ReflectIdFetcher(context, callback);
                    break;

                case SERVICE_FETCHER:
                    collector = new ServiceIdFetcher(context, callback);
                    break;

                case REMOTE_ALT:
                case REMOTE:
                    collector = new RemoteIdService(context, callback);
                    break;

                default:
                    collector = null;
            }

            if (collector == null) {

                startTime = System.currentTimeMillis();

                 String unknownVendorLog = String.format(
                         StringDecoder.decode(
                                "",
                                 "",
                                 ""), vendorType.name());

                DeviceInfo info =DeviceInfo.fromFailure(unknownVendorLog, startTime - endTime);

                listener.onResult(info);
            }

        } catch (Exception e) {

            startTime = System.currentTimeMillis();

            DeviceInfo info =DeviceInfo.fromFailure(stackTraceOf(e), startTime - endTime);

            listener.onResult(info);
        }
    }

    /**
     * Reports failure result to the listener.
     */
    void reportFailure(DeviceIdSource collector) {
        // Calculate elapsed time
        startTime = System.currentTimeMillis();
        DeviceInfo info = DeviceInfo.fromFailure(collector.getLog(), startTime - endTime);

        listener.onResult(info);

    }

    /**
     * Detects the device vendor based on the manufacturer build property.
     *
     * @return the detected DetectorType
     */
    private DetectorType detectVendor() {

        String manufacturer = Build.MANUFACTURER;

        for (DetectorType type : DetectorType.values()) {
            if (manufacturer.equalsIgnoreCase(type.name())) {
                return type;
            }
        }

        return DetectorType.UNKNOWN;
    }

    /**
     * Returns the singleton instance of DeviceInfoCollector.
     *
     * @return the singleton instance
     */
    public static DeviceInfoCollector getInstance() {
        if (instance == null) {

            synchronized (DeviceInfoCollector.class) {

                if (instance == null) {
                    instance = new DeviceInfoCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Converts an exception's stack trace to a string for diagnostics.
     */
    private String stackTraceOf(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Processes identity information retrieved from the collector.
     */
    void runCollection(DeviceIdSource collector) {

        startTime = System.currentTimeMillis();

        if (!initialized) {
            synchronized (DeviceInfoCollector.class) {
                if (!initialized) {
                    initialized = true;
                    try {

                        // Update identity fields from collector
                        setToken(collector.getFirstId());
                        setDeviceId(collector.getSecondId());

                        setAndroidId(collector.getThirdId());
                        collector.reset();

                    } catch (Exception e) {

                        DeviceInfo info = DeviceInfo.fromFailure(stackTraceOf(e), startTime - endTime);

                        listener.onResult(info);

                        return;
                    }
                }
            }
        }
        DeviceInfo info = DeviceInfo.fromSource(this, collector.getLog());

        listener.onResult(info);
    }

    public String getToken() {
        // Return null if collector was not initialized
        if (collector == null) {
            return null;
        }
        return token;
    }

    public void setDeviceId(String id) {
        this.deviceId = id == null ?
                StringDecoder.decode(
                        "",
                        "",
                        "")
                : id;
    }

    /**
     * Returns the MAC address field, which initialization sets to the detected vendor name.
     *
     * @return the stored value, or null if not set
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Returns the device identifier, or null if no collector was chosen.
     */
    public String getDeviceId() {
        if (collector == null) {
            return null;
        }
        return deviceId;
    }

    public void setAndroidId(String id) {
        this.androidId = id == null ?
                StringDecoder.decode(
                        "",
                        "",
                        "") : id;
    }

    @Override
    public String toString() {
        return macAddress + StringDecoder.decode(
                "",
                "",
                "")
                + getToken()
                + StringDecoder.decode(
                "",
                "",
                "")
                + getDeviceId()
                + StringDecoder.decode(
                "",
                "",
                "")
                + getAndroidId()
                + StringDecoder.decode(
                "",
                "",
                "");
    }

    public String getAndroidId() {
        // Return null if collector was not initialized
        if (collector == null) {
            return null;
        }
        return androidId;
    }

    /**
     * Sets the MAC address.
     */
    public void setMacAddress(String mac) {
        this.macAddress = mac;
    }

    /**
     * Starts the identity collection process.
     *
     * Results are delivered through the callback listener.
     *
     * @param context  application context
     * @param callback listener to receive results
     */
    public void start(Context context, DeviceInfoListener callback) {
        try {
            endTime = System.currentTimeMillis();

            initCollector(context, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the token identifier.
     */
    public void setToken(String token) {
        this.token = token == null ?
                StringDecoder.decode(
                        "",
                        "",
                        "") : token;
    }
}
