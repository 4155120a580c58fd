package cn.zenbedex.android.deviceid.fetch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;

import cn.zenbedex.android.device.service.BaseServiceConnector;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

/**
 * 签名机制的ID机制获取
 */
public class SignatureIdReader extends BaseServiceConnector
{
    private static RemoteIdInterface remoteInterface;
    
    private static String packageName = StringDecoder.decode("", "", "");
    
    /***
     * 应用签名证书摘要的HEX字符串
     */
    private static String signatureHash = null;
    
    public SignatureIdReader(Context context, ServiceListener listener)
    {
        super(context, listener);
    }
    
    static String querySignedId(Context context, String fieldId)
    {
        try
        {
            if (TextUtils.isEmpty(packageName))
            {
                packageName = context.getPackageName();
            }
            if (TextUtils.isEmpty(signatureHash))
            {
                // 获取签名内容
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0)
                {
                    String typeHash = StringDecoder.decode("", "", "");
                    // 计算签名的摘要值
                    byte[] signatureBytes = signatures[0].toByteArray();
                    MessageDigest digest = MessageDigest.getInstance(typeHash);
                    signatureBytes = digest.digest(signatureBytes);
                    // 将计算之后的签名信息转换为HEX字符串
                    StringBuilder sb = new StringBuilder();
                    for (byte b : signatureBytes)
                    {
                        sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                    }
                    signatureHash = sb.toString();
                }
            }
            String signedId = ((RemoteIdProxy) remoteInterface).queryRemote(packageName, signatureHash, fieldId);
            if (TextUtils.isEmpty(signedId))
            {
                return null;
            }
            return signedId;
        }
        catch (Exception e)
        {
            Log.e(StringDecoder.decode("", "", ""),
                StringDecoder.decode("", "", ""), e);
            return null;
        }
    }
    
    @Override
    public String getFirstId()
    {
        return querySignedIdWithContext(context, StringDecoder.decode("", "", ""));
    }
    
    String querySignedIdWithContext(Context context, String fieldId)
    {
        if (remoteInterface == null)
        {
            return null;
        }
        return querySignedId(context, fieldId);
    }
    
    @Override
    public String getSecondId()
    {
        return querySignedIdWithContext(context, StringDecoder.decode("", "", ""));
    }
    
    @Override
    public String getThirdId()
    {
        return querySignedIdWithContext(context, StringDecoder.decode("", "", ""));
    }
    
    @Override
    protected Intent createIntent()
    {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode("", "", ""),
                                              StringDecoder.decode("", "", ""))
              );
        intent.setAction(StringDecoder.decode("", "", ""));
        return intent;
    }
    
    @Override
    protected void onServiceBound(ComponentName name, IBinder binder)
    {
        remoteInterface = RemoteInterfaceStub.asInterface(binder);
        listener.onConnected(this);
    }
}
