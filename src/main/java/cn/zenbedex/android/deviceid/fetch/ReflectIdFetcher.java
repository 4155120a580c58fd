package cn.zenbedex.android.deviceid.fetch;

import android.content.Context;

import java.lang.reflect.Method;

import cn.zenbedex.android.device.service.BaseDeviceIdProvider;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

/**
 * Reflection-based dynamic ID fetcher.
 * Loads a specified class via reflection and calls its methods
 * to obtain identifier fields.
 */
public class ReflectIdFetcher extends BaseDeviceIdProvider {

    private Class targetClass;
    private Object targetInstance;

    public ReflectIdFetcher(Context ctx, ServiceListener listener) {
        super(ctx, listener);
        initTarget();
        new ConnectionThread(this, listener).start();
    }

    private void initTarget() {
        try {
            String className = StringDecoder.decode(
                    "",
                    "",
                    "");
            targetClass = Class.forName(className);
            targetInstance = targetClass.newInstance();
        } catch (Exception e) {
            log(StringDecoder.decode(
                    "",
                    "",
                    ""));
        }
    }

    @Override
    public String getFirstId() {
        if (targetInstance == null) {
            return null;
        }
        try {
            Method method = targetClass.getDeclaredMethod(
                    StringDecoder.decode("", "", ""),
                    Context.class);
            Object result = method.invoke(targetInstance, context);
            return (String) result;
        } catch (Exception e) {
            log(StringDecoder.decode("", "", ""));
        }
        return null;
    }

    @Override
    public String getSecondId() {
        if (targetInstance == null) {
            return null;
        }
        try {
            Method method = targetClass.getDeclaredMethod(
                    StringDecoder.decode("", "", ""),
                    Context.class);
            Object result = method.invoke(targetInstance, context);
            return (String) result;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getThirdId() {
        if (targetInstance == null) {
            return null;
        }
        try {
            Method method = targetClass.getDeclaredMethod(
                    StringDecoder.decode("", "", ""),
                    Context.class);
            Object result = method.invoke(targetInstance, context);
            return (String) result;
        } catch (Exception e) {
            return null;
        }
    }
}
