package cn.zenbedex.android.deviceid.fetch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.ipc.text.TextService;
import app.ipc.text.TextServiceStub;
import cn.zenbedex.android.device.service.BaseServiceConnector;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

/**
 * AIDL service-based ID fetcher.
 * Binds to an AIDL service via Intent and calls
 * its methods to obtain device identifiers.
 */
public class AidlIdFetcher extends BaseServiceConnector {

    private TextService aidlService;

    public AidlIdFetcher(Context ctx, ServiceListener listener) {
        super(ctx, listener);
    }

    @Override
    public String getFirstId() {
        if (aidlService != null) {
            try {
                return aidlService.getText();
            } catch (Exception e) {
                log(StringDecoder.decode(
                        "",
                        "",
                        ""));
            }
        }
        return null;
    }

    @Override
    public String getSecondId() {
        if (aidlService != null) {
            String pkg = context.getPackageName();
            try {
                return aidlService.convertText(pkg);
            } catch (Exception e) {
                log(StringDecoder.decode(
                        "",
                        "",
                        ""));
            }
        }
        return null;
    }

    @Override
    public String getThirdId() {
        if (aidlService != null) {
            String pkg = context.getPackageName();
            try {
                return aidlService.processText(pkg);
            } catch (Exception e) {
                log(StringDecoder.decode(
                        "",
                        "",
                        ""));
            }
        }
        return null;
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(
                "",
                "",
                ""),
                StringDecoder.decode(
                        "",
                        "",
                        ""));
        return intent;
    }

    @Override
    protected void onServiceBound(ComponentName name, IBinder binder) {
        aidlService = TextServiceStub.asInterface(binder);
        CompositeIdReader.notifyBound(this);
    }
}
