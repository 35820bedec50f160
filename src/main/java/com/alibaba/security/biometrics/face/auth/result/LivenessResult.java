/*
 * Holds the data a face check gathers; it is filled in during the check and handed to the success
 * callback through FaceContext. Most fields are plain values with setters. The two lists are final
 * and created once, so they are appended to rather than replaced: actions through addActionResult,
 * continuous images through the list getContinueImages returns. The retry count only grows through
 * increaseRetryTime. The recognition result starts at UNDEFINED, and the other numeric fields
 * start at 0.
 */
package com.alibaba.security.biometrics.face.auth.result;

import java.util.ArrayList;
import java.util.List;

/**
 * What a face check found: its times (bt, et), who and where (aid, did, sid, uid), its key (k,
 * which also encrypts its images) and id (lid), its images (best quality qi, global gi, local li,
 * origin oi, continuous), retries (rt), actions (as), face comparison and reflection results.
 */
public class LivenessResult {
    /** The face comparison's result before any comparison ran. */
    public static final int UNDEFINED = -1;

    private long bt;
    private long et;
    private String aid;
    private String did;
    private String sid;
    private String uid;
    private String k;
    private String lid;
    private ImageResult qi;
    private ImageResult gi;
    private ImageResult li;
    private ImageResult oi;
    /**
     * Starts at 0 and has no setter; each retry adds one.
     */
    private int rt;
    /**
     * Final, so the list is only added to, never swapped.
     */
    private final List<ActionResult> as = new ArrayList<>();
    private final List<ImageResult> continueImages = new ArrayList<>();
    /**
     * Starting at -1 rather than 0 keeps "no comparison ran" apart from a real result of 0.
     */
    private int recognizeResult = UNDEFINED;
    private float recognizeResultScore;
    /**
     * The illuminance and iso fields stay 0 unless a setter runs.
     */
    private float illuminance;
    private float iso;
    /**
     * The reflection fields default to 0, and reflectlog to null, when no reflection step sets
     * them.
     */
    private int reflectAdjustCode;
    private int reflectResult;
    private float reflectScore;
    private int reflectFaceResult;
    private int reflectLeftEyeResult;
    private int reflectRightEyeResult;
    private int reflectFrames;
    private int reflectPrevFailTimes;
    private String reflectlog;

    public long getBt() { return bt; }
    public void setBt(long bt) { this.bt = bt; }
    public long getEt() { return et; }
    public void setEt(long et) { this.et = et; }
    public void setAid(String aid) { this.aid = aid; }
    public void setDid(String did) { this.did = did; }
    public void setSid(String sid) { this.sid = sid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getK() { return k; }
    public void setK(String k) { this.k = k; }
    public String getLid() { return lid; }
    public void setLid(String lid) { this.lid = lid; }
    public ImageResult getQi() { return qi; }
    public void setQi(ImageResult qi) { this.qi = qi; }
    public ImageResult getGi() { return gi; }
    public void setGi(ImageResult gi) { this.gi = gi; }
    public ImageResult getLi() { return li; }
    public void setLi(ImageResult li) { this.li = li; }
    public ImageResult getOi() { return oi; }
    public void setOi(ImageResult oi) { this.oi = oi; }
    public int getRt() { return rt; }
    public void increaseRetryTime() { rt++; }
    /**
     * Returns the live list as a raw List, so changes through it alter this result.
     */
    public List getAs() { return as; }
    public void addActionResult(ActionResult actionResult) { as.add(actionResult); }
    /**
     * There is no adder for continuous images; callers add to this live list directly.
     */
    public List<ImageResult> getContinueImages() { return continueImages; }
    /**
     * Returns -1 (UNDEFINED) until setRecognizeResult runs.
     */
    public int getRecognizeResult() { return recognizeResult; }
    public void setRecognizeResult(int recognizeResult) { this.recognizeResult = recognizeResult; }
    public void setRecognizeResultScore(float score) { this.recognizeResultScore = score; }
    public void setIlluminance(float illuminance) { this.illuminance = illuminance; }
    public void setIso(float iso) { this.iso = iso; }
    public int getReflectAdjustCode() { return reflectAdjustCode; }
    public void setReflectAdjustCode(int code) { this.reflectAdjustCode = code; }
    public int getReflectResult() { return reflectResult; }
    public void setReflectResult(int reflectResult) { this.reflectResult = reflectResult; }
    public void setReflectScore(float reflectScore) { this.reflectScore = reflectScore; }
    public void setReflectFaceResult(int result) { this.reflectFaceResult = result; }
    public int getReflectLeftEyeResult() { return reflectLeftEyeResult; }
    public void setReflectLeftEyeResult(int result) { this.reflectLeftEyeResult = result; }
    public int getReflectRightEyeResult() { return reflectRightEyeResult; }
    public void setReflectRightEyeResult(int result) { this.reflectRightEyeResult = result; }
    public void setReflectFrames(int reflectFrames) { this.reflectFrames = reflectFrames; }
    public int getReflectPrevFailTimes() { return reflectPrevFailTimes; }
    public void setReflectPrevFailTimes(int times) { this.reflectPrevFailTimes = times; }
    public void setReflectlog(String reflectlog) { this.reflectlog = reflectlog; }
}
