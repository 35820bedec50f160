// Stand-in for the ACCS push SDK's client configuration (not served).
package com.taobao.accs;

public class AccsClientConfig {
    final String tag;
    final String appKey;
    final int configEnv;

    private AccsClientConfig(Builder builder) {
        this.tag = builder.tag;
        this.appKey = builder.appKey;
        this.configEnv = builder.configEnv;
    }

    public static class Builder {
        private String tag;
        private String appKey;
        private int configEnv;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setConfigEnv(int configEnv) {
            this.configEnv = configEnv;
            return this;
        }

        public AccsClientConfig build() {
            return new AccsClientConfig(this);
        }
    }
}
