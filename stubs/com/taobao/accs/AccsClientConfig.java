// Stand-in for the ACCS push SDK's client configuration (not served).
package com.taobao.accs;

public class AccsClientConfig {
    final String tag;

    private AccsClientConfig(Builder builder) {
        this.tag = builder.tag;
    }

    public static class Builder {
        private String tag;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Ignores the key in this stub, unlike the SDK, which keeps it.
         */
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setConfigEnv(int configEnv) {
            return this;
        }

        public AccsClientConfig build() {
            return new AccsClientConfig(this);
        }
    }
}
