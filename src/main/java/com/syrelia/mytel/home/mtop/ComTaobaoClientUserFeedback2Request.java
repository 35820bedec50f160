/*
 * Request object for the feedback API. The default API name, version and ecode/session flags sit
 * in instance fields beside the feedback parameters. Every field has a plain getter and setter
 * with no validation. A caller fills in the fields it needs and leaves the rest at their defaults:
 * null for the strings and 0L for the numeric fields. NEED_ECODE defaults to false and
 * NEED_SESSION to true.
 */
package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 描述: 反馈请求
 */
public class ComTaobaoClientUserFeedback2Request implements IMTOPDataObject {


    /**
     * API名称
     **/
    private String API_NAME = "com.taobao.client.user.feedback2";

    /**
     * 版本号
     **/
    private String VERSION = "1.0";

    /**
     * 是否需要ecode
     **/
    private boolean NEED_ECODE = false;

    /**
     * 是否需要session
     **/
    private boolean NEED_SESSION = true;

    private String area = null;
    /**
     * 反馈人
     */
    private String fromUser = null;
    /**
     * 用户utdid
     */
    private String utdid = null;
    /**
     * 客户端信息
     */
    private String appInfo = null;
    /**
     * 用户身份信息
     */
    private String apptype = null;
    /**
     * 关联的错误码
     */
    private String errorCode = null;
    /**
     * 反馈标题
     */
    private String title = null;
    /**
     * 反馈内容
     */
    private String content = null;
    /**
     * 父反馈id
     */
    private long parentId = 0L;
    /**
     * 原始反馈id
     */
    private long originRecordId = 0L;
    /**
     * 反馈类型
     */
    private long reportType = 0L;
    /**
     * 语义类别
     */
    private String semanticCategory = null;
    /**
     * 秒级timestamp
     */
    private long commentTimeSecond = 0L;
    /**
     * 关联的业务id
     */
    private String bizIdentifiers = null;
    /**
     * 图片地址
     */
    private String imageAddrs = null;
    /**
     * 反馈用户昵称
     */
    private String outterUserNick = null;
    /**
     * 扩展信息
     */
    private String extra = null;
    /**
     * 反馈页面标识
     */
    private String fromPage = null;
    /**
     * 联系方式
     */
    private String contact = null;
    /**
     * 关联支付宝账号
     */
    private String alipayUserId = null;
    private long parentPidx = 0L;

    /**
     * The API_NAME and VERSION setters let a caller point this object at another name or version;
     * nothing checks the new values.
     */
    public String getAPI_NAME() {
        return this.API_NAME;
    }

    public void setAPI_NAME(String aPI_NAME) {
        this.API_NAME = aPI_NAME;
    }

    public String getVERSION() {
        return this.VERSION;
    }

    public void setVERSION(String vERSION) {
        this.VERSION = vERSION;
    }

    /**
     * Defaults to false here, while both sign-in requests default NEED_ECODE to true.
     */
    public boolean isNEED_ECODE() {
        return this.NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        this.NEED_ECODE = nEED_ECODE;
    }

    /**
     * Defaults to true, the same as both sign-in requests.
     */
    public boolean isNEED_SESSION() {
        return this.NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        this.NEED_SESSION = nEED_SESSION;
    }

    /**
     * String fields are stored exactly as given, so null, empty and repeated values all pass
     * through unchanged.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getUtdid() {
        return utdid;
    }

    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Title and content have no length limit here; any trimming or length check is up to the
     * caller.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Like originRecordId, reportType, commentTimeSecond and parentPidx, parentId is a primitive
     * long. An unset value therefore reads 0L and cannot be told apart from an explicit zero.
     */
    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getOriginRecordId() {
        return originRecordId;
    }

    public void setOriginRecordId(long originRecordId) {
        this.originRecordId = originRecordId;
    }

    /**
     * Any long is accepted, including negatives; no range is enforced.
     */
    public long getReportType() {
        return reportType;
    }

    public void setReportType(long reportType) {
        this.reportType = reportType;
    }

    public String getSemanticCategory() {
        return semanticCategory;
    }

    public void setSemanticCategory(String semanticCategory) {
        this.semanticCategory = semanticCategory;
    }

    public long getCommentTimeSecond() {
        return commentTimeSecond;
    }

    /**
     * Takes whole seconds, so a millisecond count must be divided by 1000 first: 2500 ms is stored
     * as 2.
     */
    public void setCommentTimeSecond(long commentTimeSecond) {
        this.commentTimeSecond = commentTimeSecond;
    }

    public String getBizIdentifiers() {
        return bizIdentifiers;
    }

    public void setBizIdentifiers(String bizIdentifiers) {
        this.bizIdentifiers = bizIdentifiers;
    }

    /**
     * A single String; this class does not split, join or check it.
     */
    public String getImageAddrs() {
        return imageAddrs;
    }

    public void setImageAddrs(String imageAddrs) {
        this.imageAddrs = imageAddrs;
    }

    public String getOutterUserNick() {
        return outterUserNick;
    }

    public void setOutterUserNick(String outterUserNick) {
        this.outterUserNick = outterUserNick;
    }

    /**
     * A free-form String; any structure inside it is up to the caller.
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public long getParentPidx() {
        return parentPidx;
    }

    public void setParentPidx(long parentPidx) {
        this.parentPidx = parentPidx;
    }

}
