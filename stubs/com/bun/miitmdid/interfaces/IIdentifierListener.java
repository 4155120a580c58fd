// Stand-in for the MSA device identifier SDK (miit_mdid): the answer of InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
