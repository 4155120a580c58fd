/*
 * Supplies the device's OAID, VAID and AAID advertising identifiers through a lazily created
 * singleton. Each lookup tries the in-memory fields first, then the FtDeviceFinger shared
 * preferences, and only then starts the MdidSdkHelper SDK, whose listener fills the fields,
 * persists non-empty values and reports through IMdidCallback. Because results may arrive
 * asynchronously, a getter's return value can still be empty while its callback is delivered
 * later. Once InitSdk reports an unsupported device, every getter answers with empty strings
 * without querying again.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.text.TextUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.wellatro.yac.ftdevicefinger.core.FtFingerApp;

public final class MSAUtils {

    public static final Companion Companion = new Companion(null);
    /**
     * SYNCHRONIZED mode builds the single instance once, even when several threads call
     * getINSTANCE first.
     */
    private static final Lazy<MSAUtils> INSTANCE$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<MSAUtils>() {
                public final MSAUtils invoke() {
                    return new MSAUtils();
                }
            });
    private final int Q = 29;
    private final String SP_KEY_UDID = "udid";
    final String SP_KEY_OAID = "oaid";
    final String SP_KEY_VAID = "vaid";
    final String SP_KEY_AAID = "aaid";
    /**
     * Cached identifiers; they are volatile so that values written inside the SDK listener are
     * seen by threads calling the getters.
     */
    volatile String oaid = "";
    volatile String vaid = "";
    volatile String aaid = "";
    /**
     * Set while an SDK query is running so that overlapping calls do not start a second InitSdk.
     */
    volatile boolean queryMsaInfoInFlight = false;
    /**
     * Starts true and is cleared only by the result codes checked in queryMsaInfo; nothing sets it
     * back to true.
     */
    private volatile boolean msaSupported = true;
    private Object lock = new Object();

    /**
     * Lookup order is memory, then preferences, then the SDK. When the SDK path is taken, the
     * returned value is the current empty or null field, and the callback fires later from
     * OnSupport.
     */
    public final String getOaid(IMdidCallback callback) {
        if (!this.msaSupported) {
            if (callback != null) {
                callback.success("", "", "");
            }
            return oaid;
        }
        if (!TextUtils.isEmpty(this.oaid)) {
            if (callback != null) {
                callback.success(this.oaid, this.vaid, this.aaid);
            }
            return oaid;
        }
        // Only the OAID is reloaded from preferences here, so the VAID and AAID handed to the
        // callback are whatever the memory fields hold.
        this.oaid = getString(this.SP_KEY_OAID, "");
        if (TextUtils.isEmpty(this.oaid)) {
            queryMsaInfo(callback);
        } else {
            if (callback != null) {
                callback.success(this.oaid, this.vaid, this.aaid);
            }
        }
        return oaid;
    }

    public final String getVaid(IMdidCallback callback) {
        if (!this.msaSupported) {
            if (callback != null) {
                callback.success("", "", "");
            }
            // Unlike the other getters, this path returns null rather than the field.
            return null;
        }
        if (!TextUtils.isEmpty(this.vaid)) {
            if (callback != null) {
                callback.success(oaid, this.vaid, this.aaid);
            }
            return vaid;
        }
        this.vaid = getString(this.SP_KEY_VAID, "");
        if (TextUtils.isEmpty(this.vaid)) {
            queryMsaInfo(callback);
        } else {
            if (callback != null) {
                callback.success(oaid, this.vaid, this.aaid);
            }
        }
        return vaid;
    }

    public final String getAaid(IMdidCallback callback) {
        if (!this.msaSupported) {
            if (callback != null) {
                callback.success("", "", "");
            }
            return aaid;
        }
        if (!TextUtils.isEmpty(this.aaid)) {
            if (callback != null) {
                callback.success(this.oaid, this.vaid, this.aaid);
            }
            return aaid;
        }
        this.aaid = getString(this.SP_KEY_AAID, "");
        if (TextUtils.isEmpty(this.aaid)) {
            queryMsaInfo(callback);
        } else {
            if (callback != null) {
                callback.success(this.oaid, this.vaid, this.aaid);
            }
        }
        return aaid;
    }


    /**
     * Uses the same lookup order as getOaid, but the result flows only through the callback, which
     * must be non-null.
     */
    public final void getMsaInfo(IMdidCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        if (!this.msaSupported) {
            callback.success("", "", "");
            return;
        }
        if (!TextUtils.isEmpty(this.oaid)) {
            callback.success(this.oaid, this.vaid, this.aaid);
            return;
        }
        this.oaid = getString(this.SP_KEY_OAID, "");
        if (TextUtils.isEmpty(this.oaid)) {
            queryMsaInfo(callback);
        } else {
            callback.success(this.oaid, this.vaid, this.aaid);
        }
    }

    public final Object getLock() {
        return this.lock;
    }

    public final void setLock(Object lock) {
        Intrinsics.checkParameterIsNotNull(lock, "<set-?>");
        this.lock = lock;
    }

    private final void queryMsaInfo(IMdidCallback callback) {
        // A caller arriving during a running query returns here, and its callback is never
        // invoked. The flag is cleared in OnSupport or when InitSdk throws.
        if (queryMsaInfoInFlight) {
            return;
        }

        try {
            this.queryMsaInfoInFlight = true;

            int result = MdidSdkHelper.InitSdk(
                    FtFingerApp.INSTANCE.getContext(),
                    true,
                    new IIdentifierListener() {

                        // Each non-empty identifier is persisted so that a later getString call
                        // finds it without the SDK. An empty one still replaces the memory field
                        // but leaves the stored value untouched.
                        public void OnSupport(boolean isSupported, IdSupplier supplier) {
                            if (supplier != null) {
                                oaid = supplier.getOAID();
                                if (!TextUtils.isEmpty(oaid)) {
                                    commitString(SP_KEY_OAID, oaid);
                                }

                                vaid = supplier.getVAID();
                                if (!TextUtils.isEmpty(vaid)) {
                                    commitString(SP_KEY_VAID, vaid);
                                }

                                aaid = supplier.getAAID();
                                if (!TextUtils.isEmpty(aaid)) {
                                    commitString(SP_KEY_AAID, aaid);
                                }

                                if (callback != null) {
                                    callback.success(oaid, vaid, aaid);
                                }
                            } else {
                                if (callback != null) {
                                    callback.success("", "", "");
                                }
                            }

                            // The flag is cleared only after the callback runs, so a getter called
                            // from within the callback returns early without starting a new query.
                            queryMsaInfoInFlight = false;
                        }
                    });
            // These SDK result codes mean the device does not support MSA
            if (result == 1008611 || result == 1008612) {
                this.msaSupported = false;
            }
        } catch (Exception e) {
            this.queryMsaInfoInFlight = false;
            if (callback != null) {
                callback.success("", "", "");
            }
        }
    }

    /**
     * Reads from the FtDeviceFinger preferences file in mode 0, passing def through as the
     * fallback value.
     */
    public final String getString(String key, String def) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(def, "def");
        return SharedPreferenceUtil.getInstance().getString(FtFingerApp.INSTANCE.getContext(), "FtDeviceFinger", 0, key, def);
    }


    /**
     * Writes to the same preferences file that getString reads, which is how identifiers survive a
     * restart.
     */
    public final void commitString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        SharedPreferenceUtil.getInstance().putString(FtFingerApp.INSTANCE.getContext(), "FtDeviceFinger", 0, key, value);
    }

    public static final MSAUtils getINSTANCE() {
        return Companion.getINSTANCE();
    }

    public final void clear() {
    }

    /**
     * Holds the static accessor. The DefaultConstructorMarker overload only forwards to the
     * private constructor, so the outer class can create the single Companion.
     */
    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MSAUtils getINSTANCE() {
            Lazy<MSAUtils> delegate = MSAUtils.INSTANCE$delegate;
            return delegate.getValue();
        }
    }
}
