/*
 * Holds the request settings for one ad load: placement id, host activity, container, size, sdk
 * tag, ad count and template ids. The setters for id, activity, container and size are private, so
 * other classes fill those four only through the nested Builder. The sdk tag, ad count and
 * template have public setters and can change after building. copy() lets one AdParams take over
 * every field of another.
 */
package com.wellatro.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdParams {
    public static final int SCREEN_WIDTH = -1;
    public static final int SCREEN_HEIGHT = -3;
    public static final int AUTO_HEIGHT = 0;

    protected String posId;
    private Activity activity;
    private ViewGroup container;
    private float width;
    private float height;
    protected String sdk;
    /**
     * Defaults to 1, so a request built without setAdCount asks for a single ad.
     */
    private int adCount = 1;
    private int[] template;

    /**
     * Overwrites every field with the other object's values, and a null argument leaves this
     * object unchanged. The template array is shared by reference, not cloned, so later edits to
     * it show in both objects.
     */
    public void copy(AdParams param){
        if(param == null)  return;
        this.posId = param.getPosId();
        this.activity = param.getActivity();
        this.container = param.getContainer();
        this.width = param.getWidth();
        this.height = param.getHeight();
        // sdk has no getter, so the field is read directly, which works because copy is declared
        // in this class.
        this.sdk = param.sdk;
        this.adCount = param.getAdCount();
        this.template = param.getTemplate();
    }

    public String getPosId() {
        return posId;
    }

    private void setPosId(String posId) {
        this.posId = posId;
    }

    public Activity getActivity() {
        return activity;
    }

    private void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ViewGroup getContainer() {
        return container;
    }

    private void setContainer(ViewGroup container) {
        this.container = container;
    }

    public float getWidth() {
        return width;
    }

    private void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    private void setHeight(float height) {
        this.height = height;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int[] getTemplate() {
        return template;
    }

    public void setTemplate(int[] template) {
        this.template = template;
    }

    public static class Builder {
        /**
         * Each Builder wraps one AdParams, and build() returns that same instance. Setters called
         * after build therefore change the object already handed out.
         */
        private AdParams adParams = new AdParams();

        public AdParams build() {
            return adParams;
        }

        public Builder setPosId(String posId) {
            adParams.setPosId(posId);
            return this;
        }

        public Builder setActivity(Activity activity) {
            adParams.setActivity(activity);
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            adParams.setContainer(container);
            return this;
        }

        /**
         * Width and height are set together, so a caller can't give one without the other.
         */
        public Builder setSize(float width, float height) {
            adParams.setWidth(width);
            adParams.setHeight(height);
            return this;
        }

        public Builder setAdCount(int count) {
            adParams.setAdCount(count);
            return this;
        }
    }
}
