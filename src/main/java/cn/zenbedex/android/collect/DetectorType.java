/*
 * Enumerates seventeen identifier strategies; the enum is package-private, so only the collect
 * package can name them, and declared order fixes each ordinal.
 */
package cn.zenbedex.android.collect;

/**
 * Identifier strategies, matched by name against {@link android.os.Build#MANUFACTURER}.
 */
enum DetectorType {
    PROVIDER_FETCHER,
    SIGNATURE,
    SIGNATURE_ALT,
    PROVIDER_READER,
    AIDL,
    ID_SERVICE,
    PROVIDER_READER2,
    PROVIDER_READER2_ALT,
    SERVICE_READER,
    SERVICE_READER_ALT,
    SERVICE_READER_ALT2,
    COMPOSITE,
    REFLECT,
    SERVICE_FETCHER,
    REMOTE_ALT,
    REMOTE,
    UNKNOWN
}
