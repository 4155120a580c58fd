/*
 * Collects feed bid parameters through a Builder that writes straight into the single YdAdRequest
 * it owns.
 */
package com.wellatro.adsdk.core.feedad.core;

import com.wellatro.adsdk.protocol.newNetwork.business.request.RequestBase;

/**
 * The bid request of feed ads: position, accepted templates and number of ads.
 */
public class YdAdRequest extends RequestBase {

    private YdAdRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    protected String getPath() {
        return "";
    }

    public static class Builder {
        private final YdAdRequest request = new YdAdRequest();

        public Builder requestAdCount(int count) {
            // The count goes out under the parameter name adcount.
            request.setRequestParam("adcount", count);
            return this;
        }

        public Builder setPosId(String posId) {
            request.setPosId(posId);
            return this;
        }

        public Builder setTemplate(int[] templateIds) {
            request.setTemplate(templateIds);
            return this;
        }

        /**
         * Returns that same instance each time, so setter calls after build change requests
         * already returned.
         */
        public YdAdRequest build() {
            return request;
        }
    }
}
