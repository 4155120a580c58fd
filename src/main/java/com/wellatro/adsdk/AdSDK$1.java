package com.wellatro.adsdk;

/**
 * Empty package-private class that declares no members.
 */
class AdSDK$1 {
}
