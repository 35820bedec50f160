// Stand-in for the scan service's constants (not served): the names the cloud scan answers with,
// and the codes the SDK keeps for virus types and risk levels (lower level, higher risk).
package com.alibaba.wlc.service.app.bean;

public class Const {

    public enum ScanType {
        APK_HASH_MD5
    }

    public enum ScanResultCode {
        SAFE, UNSAFE
    }

    public enum VirusType {
        VIRUS(1), FAKE_APP(9);

        private final int code;

        VirusType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum RiskLevel {
        HIGH(1), LOW(2), WEAK(3);

        private final int code;

        RiskLevel(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
