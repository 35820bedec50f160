/*
 * Payload of the user info query: a code and a message beside a nested SignInfo of String fields.
 * Unlike the sign-in payload, both levels override toString, so logging the outer object prints
 * every nested value.
 */
package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppSignUserInfoQueryResponseData implements IMTOPDataObject {

    /**
     * All three start null; a caller reading data must handle null when the response carried none.
     */
    private String code;
    private SignInfo data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SignInfo getData() {
        return data;
    }

    public void setData(SignInfo data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The nested data is printed through SignInfo.toString, so the whole tree appears in one
     * string; a null data prints null.
     */
    @Override
    public String toString() {
        return "MtopAlicomAppSignUserInfoQueryResponseData{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Shares achieveDrawTime, awardTotal, flowTotal, remainSignTotal and signTotal with the
     * sign-in SignData. It adds receiveToday and signToday and has no button, title, content or
     * image fields.
     */
    public static class SignInfo {
        private String achieveDrawTime;
        private String awardTotal;
        private String flowTotal;
        /**
         * receiveToday and signToday are Strings, not booleans; how to compare them is left to the
         * caller.
         */
        private String receiveToday;
        private String remainSignTotal;
        private String signToday;
        private String signTotal;

        public String getAchieveDrawTime() {
            return achieveDrawTime;
        }

        public void setAchieveDrawTime(String achieveDrawTime) {
            this.achieveDrawTime = achieveDrawTime;
        }

        public String getAwardTotal() {
            return awardTotal;
        }

        public void setAwardTotal(String awardTotal) {
            this.awardTotal = awardTotal;
        }

        public String getFlowTotal() {
            return flowTotal;
        }

        public void setFlowTotal(String flowTotal) {
            this.flowTotal = flowTotal;
        }

        public String getReceiveToday() {
            return receiveToday;
        }

        public void setReceiveToday(String receiveToday) {
            this.receiveToday = receiveToday;
        }

        public String getRemainSignTotal() {
            return remainSignTotal;
        }

        public void setRemainSignTotal(String remainSignTotal) {
            this.remainSignTotal = remainSignTotal;
        }

        public String getSignToday() {
            return signToday;
        }

        public void setSignToday(String signToday) {
            this.signToday = signToday;
        }

        public String getSignTotal() {
            return signTotal;
        }

        public void setSignTotal(String signTotal) {
            this.signTotal = signTotal;
        }

        /**
         * Each value is wrapped in single quotes and null prints as 'null': signToday "1" shows as
         * signToday='1', and an unset one as signToday='null'.
         */
        @Override
        public String toString() {
            return "SignInfo{" +
                    "achieveDrawTime='" + achieveDrawTime + '\'' +
                    ", awardTotal='" + awardTotal + '\'' +
                    ", flowTotal='" + flowTotal + '\'' +
                    ", receiveToday='" + receiveToday + '\'' +
                    ", remainSignTotal='" + remainSignTotal + '\'' +
                    ", signToday='" + signToday + '\'' +
                    ", signTotal='" + signTotal + '\'' +
                    '}';
        }
    }

}
