/*
 * Carries the outcome of a drawable request: the resulting BitmapDrawable plus flags saying
 * whether it came from disk, completed, was cancelled or was reused. Producers fill it through the
 * setters, and drawable and fromDisk can also be written directly by code in this package.
 * Consumers read the drawable and the flags back, and reused can only be set here.
 */
package com.taobao.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.RequestTicket;

/**
 * 当完整的Drawable数据获取成功的回调接口定义
 */
public class DrawableEvent extends RequestEvent {

    /**
     * Every flag starts false, so an event built with only the constructor reports incomplete, not
     * cancelled and not from disk.
     */
    private boolean complete;
    private boolean cancelled;
    private boolean reused;
    boolean fromDisk;
    BitmapDrawable drawable;

    public DrawableEvent(RequestTicket request) {
        super(request);
    }

    /**
     * 获取完整的Drawable结果
     */
    public BitmapDrawable getDrawable() {
        // Null until setDrawable runs or the field is assigned.
        return drawable;
    }

    /**
     * 设置Drawable数据结果
     * @param drawable 新的Drawable数据对象
     */
    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    /**
     * 设置是否是直接磁盘缓存查询获取到的数据
     * @param fromDisk true，磁盘数据，false，其他数据
     */
    public void setFromDisk(boolean fromDisk) {
        this.fromDisk = fromDisk;
    }

    /**
     * 设置是否请求成功的结果数据
     * @param complete true，完整的数据结果，false，其他
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * 设置是否请求取消结果数据
     * @param cancelled true，数据请求取消，false，其他
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * 设置是否是重用的数据
     * @param reused true，重用数据，false，其他情况
     */
    public void setReused(boolean reused) {
        this.reused = reused;
    }

    /**
     * 查看是否是磁盘缓存数据
     * @return true，磁盘缓存数据，false，不是
     */
    public boolean isFromDisk() {
        return fromDisk;
    }

    /**
     * 查看请求是否已经取消
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * 查看请求是否完成
     */
    public boolean isComplete() {
        return complete;
    }
}
