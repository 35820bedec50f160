/*
 * Payload of the sign-in response: a code and a message beside a nested SignData that SignInDialog
 * renders. SignData is a plain holder of Strings. toString prints the outer fields for logging.
 */
package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppSignResponseData implements IMTOPDataObject {

    /**
     * All three start null, and nothing here checks code before data is read, so a caller must
     * handle a null data.
     */
    private String code;
    private SignData data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SignData getData() {
        return data;
    }

    public void setData(SignData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * SignData does not override toString, so data appears in Object's class-name-and-hash form,
     * while code and message are wrapped in quotes; a null data prints null.
     */
    @Override
    public String toString() {
        return "MtopAlicomAppSignResponseData{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Every field is a String with no parsing or validation; values are stored as set and may be
     * null.
     */
    public static class SignData {
        private String achieveDrawTime;
        private String awardTotal;
        private String currentSignFlow;
        private String flowTotal;
        private String remainSignTotal;
        /**
         * signBtn becomes SignInDialog's button label, and signBtnUrl is the target
         * SignInButtonListener navigates to.
         */
        private String signBtn;
        private String signBtnUrl;
        /**
         * Goes through Html.fromHtml in SignInDialog, so it may carry markup.
         */
        private String signContent;
        /**
         * Becomes the dialog title text.
         */
        private String signTitle;
        private String signTotal;
        /**
         * Loaded as the dialog image only when non-empty.
         */
        private String signUrl;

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

        public String getCurrentSignFlow() {
            return currentSignFlow;
        }

        public void setCurrentSignFlow(String currentSignFlow) {
            this.currentSignFlow = currentSignFlow;
        }

        public String getFlowTotal() {
            return flowTotal;
        }

        public void setFlowTotal(String flowTotal) {
            this.flowTotal = flowTotal;
        }

        public String getRemainSignTotal() {
            return remainSignTotal;
        }

        public void setRemainSignTotal(String remainSignTotal) {
            this.remainSignTotal = remainSignTotal;
        }

        public String getSignBtn() {
            return signBtn;
        }

        public void setSignBtn(String signBtn) {
            this.signBtn = signBtn;
        }

        public String getSignBtnUrl() {
            return signBtnUrl;
        }

        public void setSignBtnUrl(String signBtnUrl) {
            this.signBtnUrl = signBtnUrl;
        }

        public String getSignContent() {
            return signContent;
        }

        public void setSignContent(String signContent) {
            this.signContent = signContent;
        }

        public String getSignTitle() {
            return signTitle;
        }

        public void setSignTitle(String signTitle) {
            this.signTitle = signTitle;
        }

        public String getSignTotal() {
            return signTotal;
        }

        public void setSignTotal(String signTotal) {
            this.signTotal = signTotal;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }
    }
}
