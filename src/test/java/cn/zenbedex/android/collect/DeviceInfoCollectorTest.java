package cn.zenbedex.android.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    private DeviceInfo collect(String manufacturer) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        final DeviceInfo[] result = new DeviceInfo[1];
        DeviceInfoCollector.getInstance().start(RuntimeEnvironment.getApplication(), new DeviceInfoListener() {
            @Override
            public void onResult(DeviceInfo deviceInfo) {
                result[0] = deviceInfo;
            }
        });
        // a bound service answers on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void makerStrategyReportsWhatItCouldRead() {
        // No vendor provider answers here: the strategy still reports, with the maker it picked.
        DeviceInfo info = collect("provider_fetcher");
        assertEquals(0, info.source);
        assertEquals("PROVIDER_FETCHER", info.secondaryId);
    }

    @Test
    public void connectedIdServiceReportsWhatItCouldRead() {
        // The id service binds: its connection hands the ids over, it is no failure.
        DeviceInfo info = collect("service_reader");
        assertEquals(0, info.source);
        assertEquals("SERVICE_READER", info.secondaryId);
    }

    @Test
    public void unknownMakerReportsFailure() {
        DeviceInfo info = collect("robolectric");
        assertEquals(1, info.source);
    }
}
