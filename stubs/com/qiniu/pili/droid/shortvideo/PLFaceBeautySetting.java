// Stand-in for the Qiniu PLDroidShortVideo SDK: face beauty levels; accepted, not kept (there is no camera or codec here).
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
    }
}
