// Stand-in for the news-feed SDK's request parameters (com.baidu.mobads.sdk.api.CPUWebAdRequestParam):
// with no feed service they select nothing, so the builder keeps none of them.
package com.baidu.mobads.sdk.api;

public final class CPUWebAdRequestParam {
    private CPUWebAdRequestParam() { }

    public static final class Builder {
        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
