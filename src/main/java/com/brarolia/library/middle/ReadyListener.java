/*
 * Listener with a single parameterless onReady notification method.
 */
package com.brarolia.library.middle;

public interface ReadyListener {
    void onReady();
}
