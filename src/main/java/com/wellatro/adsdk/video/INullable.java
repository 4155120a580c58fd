package com.wellatro.adsdk.video;

/**
 * Tells a real object apart from its no-op ("Nullable") stand-in.
 */
public interface INullable {
    boolean isNullable();
}
