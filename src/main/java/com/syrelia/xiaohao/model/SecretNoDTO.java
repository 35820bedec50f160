/*
 * Serializable data holder for one secret number: the number and its EnumSecretNoStatus, the bound
 * phone and user, binding start, end and release times, change counters, the on/off and auto
 * on/off switches with do-not-disturb times, blacklist entries, SMS signature settings,
 * subscription ID, province and city, a display end time and a type. SecretNumberSlot reads its
 * switch, time, location and type values for display and for its action checks. Apart from
 * isTryout and toString, members are plain getters and setters with no checks, so any object field
 * except flag may be null until set.
 */
package com.syrelia.xiaohao.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 小号信息
 * 
 */
public class SecretNoDTO implements Serializable {
    /**
     * Fixed version ID, so Java serialization keeps accepting data written by builds with
     * compatible fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Public as well as wrapped by getSmsFromApp and setSmsFromApp, so it can also be changed
     * without the setter.
     */
    public String             smsFromApp;
    /**
     * 小号
     */
    private String            secretNo;

    /**
     * 小号状态,参见EnumSecretNoStatus：1:可用 2:预占 3:占用 4:冻结(已解绑),5:绑定中,6:待解绑
     */
    private EnumSecretNoStatus status;

    /**
     * 绑定号码
     */
    private String            phoneNo;

    /**
     * 用户ID
     */
    private Long              userId;

    /**
     * user nick
     */
    private String            userNick;

    /**
     * 绑定开始时间
     */
    private Date              startTime;

    /**
     * 绑定结束时间
     */
    private Date              endTime;

    /**
     * 释放时间
     */
    private Date              frozenTime;

    /**
     * 扩展属性,具体见EnumSecretNoFlag
     */
    private Long              flag       = 0L;

    /**
     * 小号修改次数
     */
    private Long              chgNum;

    /**
     * 最大修改次数
     */
    private Long              chgMaxNum;

    /**
     * 开关状态
     */
    private EnumSwitchStatus  switchStatus;

    /**
     * 自动开关状态
     */
    private EnumAutoShutStatus autoShutStatus;

    /**
     * 勿扰开始时间
     */
    private String            undisturbBeg;

    /**
     * 勿扰结束时间
     */
    private String            undisturbEnd;

    /**
     * 黑名单状态值
     */
    private List<String>      blackList;

    /**
     * 短信签名开关
     */
    private EnumSwitchStatus  signSwitch;

    /**
     * Grouped with signSwitch, signTemlate, signNameSwitch and signName; nothing in this class
     * ties their values to each other.
     */
    private Long              signTemplateId;

    private String            signTemlate;

    /**
     * Same EnumSwitchStatus type as the main switch but a separate setting; SecretNumberSlot reads
     * only switchStatus.
     */
    private EnumSwitchStatus  signNameSwitch;

    private String            signName;

    /**
     * 订购ID
     */
    private Long   subsId;

    /**
     * 号码所属省
     */
    private String province;
    
    /**
     * 号码所属市
     */
    private String city;
    
    /**
     * Display string kept apart from endTime; SecretNumberSlot.getEndTimeShow returns it as is,
     * while getEndTime converts the Date.
     */
    private String endTimeShow;

    /**
     * Derives trial use from one bit of flag via EnumSecretNoFlag.TRY_USED; flag starts at 0L, so
     * a fresh object passes a non-null value.
     */
    public boolean isTryout() {
        return EnumSecretNoFlag.TRY_USED.isBitOn(getFlag());
    }
    
    public String getSecretNo() {
        return secretNo;
    }

    public void setSecretNo(String secretNo) {
        this.secretNo = secretNo;
    }

    /**
     * Holds the enum, not the numeric code; the enum also defines INIT with code 0, and
     * EnumSecretNoStatus.toEnum returns null for unknown codes.
     */
    public EnumSecretNoStatus getStatus() {
        return status;
    }

    public void setStatus(EnumSecretNoStatus status) {
        this.status = status;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * SecretNumberSlot.getEndTime calls getTime on this value to produce epoch milliseconds.
     */
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Bit set of extra attributes; isTryout tests one of its bits.
     */
    public Long getFlag() {
        return flag;
    }

    public void setFlag(Long flag) {
        this.flag = flag;
    }

    public Long getChgNum() {
        return chgNum;
    }

    public void setChgNum(Long chgNum) {
        this.chgNum = chgNum;
    }

    public Long getChgMaxNum() {
        return chgMaxNum;
    }

    public void setChgMaxNum(Long chgMaxNum) {
        this.chgMaxNum = chgMaxNum;
    }

    /**
     * SecretNumberSlot treats only OPENED as open: a null value counts as closed in isSwitchOpened
     * but is returned as null by getSwitchStatus.
     */
    public EnumSwitchStatus getSwitchStatus() {
        return switchStatus;
    }

    /**
     * Read by SecretNumberSlot.isAutoShutOpened, where anything other than OPENED, including null,
     * means off.
     */
    public EnumAutoShutStatus getAutoShutStatus() {
        return autoShutStatus;
    }

    public void setAutoShutStatus(EnumAutoShutStatus autoShutStatus) {
        this.autoShutStatus = autoShutStatus;
    }

    public void setSwitchStatus(EnumSwitchStatus switchStatus) {
        this.switchStatus = switchStatus;
    }

    /**
     * Do-not-disturb times are plain strings with no format check; SecretNumberSlot returns them
     * unchanged.
     */
    public String getUndisturbBeg() {
        return undisturbBeg;
    }

    public void setUndisturbBeg(String undisturbBeg) {
        this.undisturbBeg = undisturbBeg;
    }

    public String getUndisturbEnd() {
        return undisturbEnd;
    }

    public void setUndisturbEnd(String undisturbEnd) {
        this.undisturbEnd = undisturbEnd;
    }

    /**
     * The getter and setter hand over the list itself, not a copy, so edits through either
     * reference change this object.
     */
    public List<String> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<String> blackList) {
        this.blackList = blackList;
    }

    public Long getSubsId() {
        return subsId;
    }

    public void setSubsId(Long subsId) {
        this.subsId = subsId;
    }

    /**
     * Province and city are joined for display by CommonUtils.getLocation in SecretNumberSlot.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEndTimeShow() {
        return endTimeShow;
    }

    public void setEndTimeShow(String endTimeShow) {
        this.endTimeShow = endTimeShow;
    }

    public Date getFrozenTime() {
        return frozenTime;
    }

    public void setFrozenTime(Date frozenTime) {
        this.frozenTime = frozenTime;
    }

    public EnumSwitchStatus getSignSwitch() {
        return signSwitch;
    }

    public void setSignSwitch(EnumSwitchStatus signSwitch) {
        this.signSwitch = signSwitch;
    }

    public Long getSignTemplateId() {
        return signTemplateId;
    }

    public void setSignTemplateId(Long signTemplateId) {
        this.signTemplateId = signTemplateId;
    }

    public String getSignTemlate() {
        return signTemlate;
    }

    public void setSignTemlate(String signTemlate) {
        this.signTemlate = signTemlate;
    }

    public EnumSwitchStatus getSignNameSwitch() {
        return signNameSwitch;
    }

    public void setSignNameSwitch(EnumSwitchStatus signNameSwitch) {
        this.signNameSwitch = signNameSwitch;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSmsFromApp() {
        return smsFromApp;
    }

    public void setSmsFromApp(String smsFromApp) {
        this.smsFromApp = smsFromApp;
    }

    /**
     * Type code kept as a string; SecretNumberSlot returns the string -1 when it has no DTO at
     * all.
     */
    private String type; // 小号类型

    private String typeName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Lists every field and quotes the string ones; dates print through Date.toString, and status
     * prints as its constant name, e.g. USED.
     */
    @Override
    public String toString() {
        return "SecretNoDTO{" +
                "smsFromApp='" + smsFromApp + '\'' +
                ", secretNo='" + secretNo + '\'' +
                ", status=" + status +
                ", phoneNo='" + phoneNo + '\'' +
                ", userId=" + userId +
                ", userNick='" + userNick + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", frozenTime=" + frozenTime +
                ", flag=" + flag +
                ", chgNum=" + chgNum +
                ", chgMaxNum=" + chgMaxNum +
                ", switchStatus=" + switchStatus +
                ", autoShutStatus=" + autoShutStatus +
                ", undisturbBeg='" + undisturbBeg + '\'' +
                ", undisturbEnd='" + undisturbEnd + '\'' +
                ", blackList=" + blackList +
                ", signSwitch=" + signSwitch +
                ", signTemplateId=" + signTemplateId +
                ", signTemlate='" + signTemlate + '\'' +
                ", signNameSwitch=" + signNameSwitch +
                ", signName='" + signName + '\'' +
                ", subsId=" + subsId +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", endTimeShow='" + endTimeShow + '\'' +
                ", type='" + type + '\'' +
                ", typeName='" + typeName + '\'' +
                '}';
    }
}
