package com.wellatro.adsdk.data.thirdad;

/**
 * Runs before an ad's landing page opens; true when it handled the click itself.
 */
public interface IOpenLandingPageInterceptor {
    boolean doSomeThing();
}
