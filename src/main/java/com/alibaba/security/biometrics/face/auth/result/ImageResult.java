package com.alibaba.security.biometrics.face.auth.result;

/**
 * One saved image of a face check: its path (p), digest (d), digest type (dt), measures (motion
 * blur mb, gaussian blur gb, quality q, brightness b), time (t), face box (fr) and landmarks.
 */
public class ImageResult {
    private String p;
    private String d;
    private int dt;
    private float mb;
    private float gb;
    private float q;
    private float b;
    private long t;
    private int[] fr;
    private float[] landmarks;

    public String getP() { return p; }
    public void setP(String p) { this.p = p; }
    public void setD(String d) { this.d = d; }
    public void setDt(int dt) { this.dt = dt; }
    public float getMb() { return mb; }
    public void setMb(float mb) { this.mb = mb; }
    public float getGb() { return gb; }
    public void setGb(float gb) { this.gb = gb; }
    public float getQ() { return q; }
    public void setQ(float q) { this.q = q; }
    public float getB() { return b; }
    public void setB(float b) { this.b = b; }
    public long getT() { return t; }
    public void setT(long t) { this.t = t; }
    public void setFr(int[] fr) { this.fr = fr; }
    public void setLandmarks(float[] landmarks) { this.landmarks = landmarks; }
}
