/*
 * Builds and caches device identifiers from the Android ID, the device brand, random UUIDs, IMEI
 * and serial number. getDeviceFinger calls getMd5DeviceId, which calls getDeviceId and
 * getAndroidId. These store the ID, its MD5 and two flags in object fields that generateCheckDigit
 * then reads, so the check digit depends on that call order. Most values are cached once
 * non-empty, so later calls return the first result. Exceptions from system calls are swallowed
 * and become empty or null results.
 */
package com.wellatro.yac.ftdevicefinger.core.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.wellatro.yac.ftdevicefinger.core.FtFingerApp
import com.wellatro.yac.ftdevicefinger.core.scrypt.Md5Utils
import com.wellatro.yac.ftdevicefinger.core.utils.PermissionUtils.INSTANCE as PermissionUtils
import java.util.UUID

object DeviceUtils {
    private var md5DeviceId: String? = null
    private var deviceId: String? = null
    private var deviceFinger : String? = null
    private const val INVALID_ANDROID_ID1 = "9774d56d682e549c"
    private const val INVALID_ANDROID_ID2 = "812345678912345"
    private var androidId: String? = null
    private var equipmentId: String? = null
    private var imei: String? = null
    /**
     * Read once when the object is initialised and never reassigned here. If it is null at that
     * moment, getDeviceId always returns null.
     */
    private var context:Context? = FtFingerApp.context

    //设备id对应的md5
    fun getMd5DeviceId(): String? {
        // A cached hash returns without running getDeviceId again, so the isAndroidId and isUUId
        // flags keep their values from the first run.
        if(!TextUtils.isEmpty(md5DeviceId)){
            return md5DeviceId
        }
        deviceId= getDeviceId()
        // A null context leaves deviceId null and md5DeviceId unset, so the next call tries again.
        if (!TextUtils.isEmpty(deviceId)) {
            md5DeviceId = Md5Utils.generateMD5(deviceId!!)
        }
        return md5DeviceId
    }

    /**
     * generateCheckDigit reads isAndroidId and isUUId as flag bits. Both stay false until
     * getDeviceId runs with a context, and isBrand is not read in this object.
     */
    private var isAndroidId = false
    private var isBrand = false
    private var isUUId = false

    /***
     * 获取id 没有获取到就生成uuid
     * @return
     */
    private fun getDeviceId(): String? {
        if (context != null) {
            var temp: String? = getAndroidId()
            val brand = Build.BRAND
            // With an Android ID the result is that ID followed by Build.BRAND, so ID abc and
            // brand X give abcX. Otherwise a fresh random UUID is used.
            isAndroidId = !TextUtils.isEmpty(temp)
            if (!TextUtils.isEmpty(temp)) {
                temp += brand
            } else {
                //如果获取不到androidId 生成uuid
                isUUId = TextUtils.isEmpty(temp)
                temp = UUID.randomUUID().toString()
            }
            deviceId = temp
        }
        return deviceId
    }

    fun getAndroidId(): String? {
        // The query only runs while the cached value is null or empty. Presetting it to empty
        // means a thrown exception leaves an empty string, and a null result makes the next call
        // query again.
        if (TextUtils.isEmpty(androidId)) {
            androidId = ""
            try {
                androidId =
                    Settings.Secure.getString(
                        context?.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
            } catch (ignored: Throwable) {
            }
        }
        // These two fixed values are cleared even when they came from the cache, so callers see
        // them as no Android ID.
        if (INVALID_ANDROID_ID1 == androidId || INVALID_ANDROID_ID2 == androidId) {
            androidId = ""
        }
        ftLog.d("androidId:", " $androidId")
        return androidId
    }

    /**
     * 生成设备码
     * @return
     */
    fun getDeviceFinger(): String? {
        if(deviceFinger != null && !TextUtils.isEmpty(deviceFinger)){
            return deviceFinger
        }
        // This call must come before generateCheckDigit, which reads md5DeviceId and the flags set
        // along the way. The finger is the check digit's hex text followed by the MD5 text.
        md5DeviceId = getMd5DeviceId()
        deviceFinger = "${generateCheckDigit()}$md5DeviceId"
        return deviceFinger
    }

    /**
     * 生成校验位
     * @return
     */
    private fun generateCheckDigit(): String {

        //默认0 00表示当前设备码不能保证唯一性
        var md5Percent = "00"
        //生成设备标识
        val sb = StringBuffer("000000")
        // Without an MD5 the defaults stay: md5Percent is 00 and no flag bits are appended to sb.
        if (!TextUtils.isEmpty(md5DeviceId)) {
            //获取md5前n位 不能保证android设备定制化或者androidId随机化造成的唯一性
            val startPosition = 0
            val md5Bytes = Md5Utils.hexStringToBytes(md5DeviceId)
            val firstByte = md5Bytes[startPosition]
            val secondeByte = md5Bytes[md5Bytes.size - 1]
            //第一组数据 00 使用2个字符标识当前设备码的唯一性
            val markDigit = Md5Utils.byteToInteger(firstByte) or Md5Utils.byteToInteger(secondeByte)
            val markBinary = Integer.toBinaryString(markDigit)
            val deviceBrands = listOf(
                isAndroidId, isUUId
            )
            //第二组数据 000000 0:false 1:true
            for (i in deviceBrands.indices) {
                // One bit is appended per flag in list order. With an Android ID and no UUID, sb
                // becomes 00000010.
                sb.append(if (deviceBrands[i]) "1" else "0")
            }
            //当前md5只取后面两位
            if(markBinary.length >= 2){
                val startPercentPosition = markBinary.length - 2
                md5Percent = markBinary.substring(startPercentPosition, markBinary.length)
            }
        }
        //第一组数据: 00 + 0001 + md5Percent
        val digit1 = "00" + "0001" + md5Percent
        ftLog.print("deviceId:$deviceId")
        ftLog.print("md5:$md5DeviceId")
        ftLog.print("byte1:$digit1")
        ftLog.print("byte2:$sb")
        // Md5Utils turns the two bit strings into two bytes, and their hex text becomes the prefix
        // of the device finger.
        return Md5Utils.bytes2HexString(
            byteArrayOf(Md5Utils.bitToByte(digit1), Md5Utils.bitToByte(sb.toString()))
        )
    }

    /**
     * 获取md5_design_id
     * @return
     */
    fun getEquipmentId(): String? {
        // The equipment ID is the MD5 of the bare Android ID, without the brand suffix that
        // getDeviceId adds. Only when no Android ID exists does it fall back to the device finger.
        if (TextUtils.isEmpty(equipmentId)) {
            var tmpEquipId = getAndroidId()
            if (!TextUtils.isEmpty(tmpEquipId)) {
                tmpEquipId = Md5Utils.generateMD5(androidId!!)
                equipmentId = tmpEquipId
            } else {
                //没有获取到androidId 生成我们设备id
                equipmentId = getDeviceFinger()
            }
        }
        return equipmentId
    }

    /**
     * 获取手机imei信息
     */
    fun getImei(context: Context, slotIndex: Int): String? {
        val imeiList: MutableList<String?> = ArrayList()
        try {
            val permissionGroup = PermissionUtils.hasPermissionGroup(
                Manifest.permission.READ_PHONE_STATE, context
            )
            if (permissionGroup) {
                val telephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // With no slots maxCount is -1 and nothing is collected.
                val maxCount = telephonyManager.phoneCount - 1
                if (maxCount >= 0) {
                    for (i in 0..maxCount) {
                        try {
                            // getImei(int) is looked up by reflection for each slot. A slot whose
                            // call throws adds no entry, so later entries move down one index.
                            val getImei = telephonyManager.javaClass.getMethod(
                                "getImei", Int::class.javaPrimitiveType
                            )
                            var imei = getImei.invoke(telephonyManager, i) as String
                            imeiList.add(imei)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
            // slotIndex indexes the collected list. A missing permission or too few entries yields
            // null, and a negative index throws inside the try and also yields null.
            if (imeiList.size >= slotIndex + 1) {
                return imeiList[slotIndex]
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * 设备序列号， 理论上是唯一的
     * @return
     */
    fun getSerial(): String? {
        var serial: String? = null
        try {
            // serial is always null here, so this branch always runs.
            if (TextUtils.isEmpty(serial)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val hasPhoneStatePermission = context?.let {
                        PermissionUtils.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE, it)
                    }
                    // On Android O and above a null context makes this null. The
                    // NullPointerException from the assertion is caught, so the method returns
                    // null.
                    if (hasPhoneStatePermission!!) {
                        //有权限则返回该序列号
                        return Build.getSerial()
                    }
                }
                // This is reached below Android O or without the permission, and returns the
                // Build.SERIAL field instead.
                serial = Build.SERIAL
            }
        } catch (ignored: Exception) {
        }
        return serial
    }

    /**
     * 通过TelephonyManager获得IMEI
     * @return
     */
    private fun getIMEIFromSystem(): String? {
        imei = ""
        try {
            if (PermissionUtils.hasPermissionGroup(
                    Manifest.permission.READ_PHONE_STATE, FtFingerApp.context!!
                )
            ) {
                val tm = FtFingerApp
                    .context!!
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                imei = tm!!.deviceId
            }
            // A missing permission leaves imei empty. An empty or null device ID and any caught
            // exception all end as an empty string.
            if (TextUtils.isEmpty(imei)) {
                return ""
            }
        } catch (ignored: Exception) {
            imei = ""
        }
        return imei
    }

}
