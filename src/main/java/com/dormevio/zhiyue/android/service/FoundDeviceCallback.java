/*
 * Handles each lock found by the library's scan. It finds the LockDevices entry whose mac matches,
 * or appends a new one, then refreshes its cipher id, brand, protocol version and seen time. It
 * adds the mac to macList once, saves through addLockDevices and finally unlocks the device. It
 * works directly on the service's lockDevices and macList fields, so those lists must exist before
 * a device arrives.
 */
package com.dormevio.zhiyue.android.service;

import com.brarolia.library.api.OnFoundDeviceListener;
import com.brarolia.library.module.Device;
import com.dormevio.zhiyue.android.model.meta.unlock.LockDevices;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * A lock came into range: it is recorded (with the time it was seen) in the service's device list, the list is
 * stored, and the lock is opened.
 */
class FoundDeviceCallback implements OnFoundDeviceListener {
    final LekaiUnlockService service;

    FoundDeviceCallback(LekaiUnlockService service) {
        this.service = service;
    }

    @Override
    public void foundDevice(Device device) {
        String mac = device.getLockMac();
        Logger.debug("LekaiUnlockService", "foundDevice " + mac);
        LockDevices found = null;
        for (LockDevices lockDevices : service.lockDevices) {
            // A null mac never matches, so each sighting of a lock with no mac appends another
            // entry.
            if (mac != null && mac.equals(lockDevices.getMac())) {
                found = lockDevices;
                break;
            }
        }
        if (found == null) {
            found = new LockDevices();
            found.setMac(mac);
            service.lockDevices.add(found);
        }
        found.setCipher_id(device.getCipherId());
        found.setModel(device.getLockBrand());
        found.setProtocol_version(String.valueOf(device.getProtocolVersion()));
        // Wall-clock milliseconds of this sighting, overwritten on every repeat sighting.
        found.setTime(System.currentTimeMillis());
        if (mac != null && !service.macList.contains(mac)) {
            service.macList.add(mac);
        }
        // The list is stored before unlockDevice is called, so the entry is saved even if the
        // unlock does not succeed.
        service.addLockDevices();
        service.unlockDevice(device);
    }
}
