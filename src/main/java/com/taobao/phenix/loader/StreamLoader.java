/*
 * Tracks the bytes read for one stream, throttles progress callbacks to the consumer, and checks
 * for cancellation after each chunk. Callers can test hasRoomFor before reading, report each chunk
 * to onBytesRead, store the assembled bytes with setData and then call buildResult, whose
 * completeness flag comes from hasMoreData.
 */
package com.taobao.phenix.loader;

import com.taobao.phenix.common.Logger;
import com.taobao.phenix.entity.EncodedData;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.rxm.consume.Consumer;

/**
 * 进度计算响应对象，负责单次数据请求的进度的相关处理
 */
public class StreamLoader {
    /**
     * 触发进度回调的百分比步长
     */
    private final int progressScale;

    /**
     * 外部Consumer对象，用于最终响应
     */
    private final Consumer<?, ImageRequest> consumer;

    /**
     * 相关的请求总数据大小
     */
    public final int totalSize;

    /**
     * 是否已经取消处理
     */
    private boolean cancelled;

    /**
     * 累计的读取数据大小
     */
    private int bytesRead;

    /**
     * 读取到的数据
     */
    private byte[] data;

    /**
     * 上次的进度百分比
     */
    private int lastPercent;

    public StreamLoader(Consumer<?, ImageRequest> consumer, int totalSize, int progressScale) {
        this.consumer = consumer;
        this.totalSize = totalSize;
        this.progressScale = progressScale;
    }

    public boolean hasRoomFor(int read) {
        // A totalSize of zero or less means the length is unknown, so every read fits.
        return (totalSize <= 0) || (bytesRead + read <= totalSize);
    }

    public synchronized boolean onBytesRead(int read) {
        bytesRead += read;

        if (consumer == null) {
            return true;
        }

        if ((totalSize > 0) && (progressScale > 0)) {
            float p = (float) bytesRead / totalSize;
            // Example: total 1000, scale 10 and 250 bytes read give p 0.25 and curPercent 2, so a
            // callback fires only when a new 10% step is crossed.
            int curPercent = (int) (100 * p / progressScale);
            // Reaching exactly totalSize always reports, even without a new step.
            if (curPercent > lastPercent || bytesRead == totalSize) {
                lastPercent = curPercent;
                consumer.onProgressUpdate(p);
            }
        }

        // Checked after progress; returning false tells the reader to stop, and the flag stays set
        // for isCancelled.
        if (consumer.getContext().isCancelled()) {
            Logger.i("Stream", consumer.getContext(), "Request is cancelled while reading stream");
            consumer.onCancellation();
            cancelled = true;
            return false;
        }

        return true;
    }

    public boolean hasMoreData() {
        // Without data there is more to come; with a known size, any count other than exactly
        // totalSize still counts as incomplete.
        return (data == null) || ((totalSize > 0) && (bytesRead != totalSize));
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public int getBytesRead() {
        return bytesRead;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public EncodedData buildResult() {
        // The result covers bytes 0 to bytesRead of data.
        return new EncodedData(!hasMoreData(), data, 0, bytesRead);
    }
}
