package com.alibaba.security.biometrics.face.auth.result;

import java.util.ArrayList;
import java.util.List;

/**
 * One action of a face check: begin (bt) and end (et) time, action type (at), whether the head
 * turned in 3D (td), its failed attempts and its images.
 */
public class ActionResult {
    private long bt;
    private long et;
    private int at;
    private int td;
    private final List<Mine> mines = new ArrayList<>();
    private final List<ImageResult> is = new ArrayList<>();

    public void setBt(long bt) { this.bt = bt; }
    public void setEt(long et) { this.et = et; }
    public int getAt() { return at; }
    public void setAt(int at) { this.at = at; }
    public void setTd(int td) { this.td = td; }
    public void addMine(Mine mine) { mines.add(mine); }
    public List<ImageResult> getIs() { return is; }
    public void addImageResult(ImageResult imageResult) { is.add(imageResult); }
}
