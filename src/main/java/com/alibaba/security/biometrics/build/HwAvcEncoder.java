/*
 * Encodes camera YUV frames into a raw H.264 stream file with the platform's hardware MediaCodec
 * encoder. The constructor configures and starts the codec and opens the output file. start2
 * launches a thread that takes frames from a shared bounded queue, reorders their chroma bytes
 * into the layout the codec expects, feeds them in with increasing timestamps and writes every
 * encoded buffer to the file. enqueueFrame is the producer side of that queue, and stopAsync
 * drains it, stops the thread, releases the codec and file, then reports through a Handler on the
 * thread that built the encoder. Calls are expected in the order constructor, start2, enqueueFrame
 * repeatedly, stopAsync.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.ImageFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.security.biometrics.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class HwAvcEncoder {

    private static final String TAG = "HWRecorder";
    /**
     * KEY_I_FRAME_INTERVAL is measured in seconds, so the encoder is asked for one key frame per
     * second.
     */
    private static final int KEYFRAME_INTERVAL = 1;// 关键帧间隔时间
    /**
     * The queue is static, so every encoder instance shares one queue of at most 10 frames, and
     * frames enqueued by one instance can be consumed by another instance's thread.
     */
    static ArrayBlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<>(10);

    private int width;
    private int height;
    private int frameRate;

    MediaCodec codec;
    int yuvFormat;
    BufferedOutputStream outputStream;

    // 硬编线程相关
    private Thread encodeThread;
    /**
     * This flag is read and written by start2, the encode thread and the stop thread. volatile
     * makes each of them see the latest value.
     */
    volatile boolean running = false;

    // sps 和 pps
    byte[] codecConfig = null;

    /**
     * The handler is created in the constructor, so it delivers the stop callback on the
     * constructing thread's Looper.
     */
    Handler handler;

    public HwAvcEncoder(int width, int height, int yuvFmt
            , int frameRate, int bitrate, String output) throws IOException {
        // Below API 16 nothing is set up: codec stays null and every public method returns early.
        if (isApiSupported()) {
            // 保存yuv格式
            this.yuvFormat = yuvFmt;
            // Only NV21 and YV12 map to a codec color format. NV21 is fed as semi-planar and YV12
            // as planar, after encodeFrame has reordered their chroma bytes.
            int hwYuvFmt = -1;
            // YUV420
            if (yuvFmt == ImageFormat.NV21) {
                // NV21格式
                hwYuvFmt = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
            } else if (yuvFmt == ImageFormat.YV12) {
                // YV12格式
                hwYuvFmt = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
            } else {
                Log.e("HWRecorder", "can not resolve yuvFormat=" + yuvFmt);
            }
            // An unknown format leaves codec null, which makes start2, enqueueFrame and stopAsync
            // do nothing.
            if (hwYuvFmt != -1) {
                // 初始化硬编码器
                openOutputFile(output);

                this.width = width;
                this.height = height;
                this.frameRate = frameRate;

                // 创建硬编对应的MediaFormat
                MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, KEYFRAME_INTERVAL);
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, hwYuvFmt);

                // 配置编码器
                codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                // CONFIGURE_FLAG_ENCODE selects encoding. No surface is passed, so input arrives
                // as byte buffers.
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

                // 开始编码
                codec.start();
            }
            // 创建一个Handler去接收停止后的回调
            createHandler();
        }
    }

    // 开启写线程
    public void start2() {
        // start2 must follow a successful constructor, because without a codec there is nothing to
        // run.
        if (!isApiSupported()) {
            return;
        }
        if (codec == null) {
            return;
        }
        // 编码及写入线程
        encodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(TAG, "record thread start...");
                // counter counts only the frames actually queued to the codec, and it is the sole
                // input to computePts.
                long counter = 0;
                // The loop ends only when stopAsync clears running. An empty queue waits up to
                // 500 ms per pass.
                while (running) {
                    byte[] input = null;
                    // 获取新数据
                    try {
                        LogUtil.debug(TAG, "YUV data queue polling...");
                        // The timed poll lets the loop recheck running at least every 500 ms. An
                        // interrupt is printed and then handled like an empty poll.
                        input = frameQueue.poll(500, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!isApiSupported() || input == null) {
                        LogUtil.debug(TAG, "YUV data waiting...");
                        continue;
                    }
                    try {
                        // 转码
                        LogUtil.debug(TAG, "YUV data converting...");
                        // encodeFrame reorders the chroma bytes in place, so the array the caller
                        // passed to enqueueFrame is changed.
                        encodeFrame(input, yuvFormat);
                        // 编码
                        LogUtil.debug(TAG, "YUV data encoding...");
                        // 请求编码
                        ByteBuffer[] inBuffers = null;
                        ByteBuffer[] outBuffers = null;
                        ByteBuffer inBuffer = null;
                        ByteBuffer outBuffer = null;
                        // A timeout of -1 blocks until the codec frees an input buffer.
                        int inIndex = codec.dequeueInputBuffer(-1);
                        if (inIndex >= 0) {
                            // pts为输入时间，必须是递增时间
                            long pts = computePts(counter);
                            // From API 21 input buffers are fetched one at a time. Earlier levels
                            // index into the array returned by getInputBuffers.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                inBuffer = codec.getInputBuffer(inIndex);
                            } else {
                                inBuffers = codec.getInputBuffers();
                                inBuffer = inBuffers[inIndex];
                            }
                            inBuffer.clear();
                            // put copies the whole frame, so the frame must fit in the codec's
                            // input buffer.
                            inBuffer.put(input);
                            codec.queueInputBuffer(inIndex, 0, input.length, pts, 0);

                            // Because only queued frames are counted, the timestamps rise
                            // strictly, with one frame interval between neighbours.
                            counter++;
                        }

                        // 编码结果写入本地文件
                        LogUtil.debug(TAG, "YUV data writing...");
                        MediaCodec.BufferInfo outBufferInfo = new MediaCodec.BufferInfo();
                        outBuffers = codec.getOutputBuffers();
                        // Waits up to 12000 microseconds for each output buffer. Any negative
                        // result, including try-again and format or buffer-change notices, ends
                        // the drain loop.
                        int outIndex = codec.dequeueOutputBuffer(outBufferInfo, 12000);
                        while (outIndex >= 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                outBuffer = codec.getOutputBuffer(outIndex);
                            } else {
                                outBuffer = outBuffers[outIndex];
                            }
                            byte[] outData = new byte[outBufferInfo.size];
                            outBuffer.get(outData);
                            // The codec-config buffer carries SPS and PPS. It is kept rather than
                            // written to the file, and it is prepended to every key frame that
                            // follows.
                            if (outBufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                                // SPS or PPS
                                codecConfig = new byte[outBufferInfo.size];
                                codecConfig = outData;
                            } else if (outBufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                                // I Frame
                                byte[] keyframe = new byte[outBufferInfo.size + codecConfig.length];
                                System.arraycopy(codecConfig, 0, keyframe, 0, codecConfig.length);
                                System.arraycopy(outData, 0, keyframe, codecConfig.length, outData.length);

                                try {
                                    outputStream.write(keyframe, 0, keyframe.length);
                                } catch (IOException e) {
                                    LogUtil.error(TAG, e);
                                    e.printStackTrace();
                                }
                            } else {
                                // b/p Frame
                                try {
                                    outputStream.write(outData, 0, outData.length);
                                } catch (IOException e) {
                                    LogUtil.error(TAG, e);
                                    e.printStackTrace();
                                }
                            }
                            // Releasing hands the buffer back to the codec; without this the codec
                            // runs out of output buffers and stalls.
                            codec.releaseOutputBuffer(outIndex, false);
                            outIndex = codec.dequeueOutputBuffer(outBufferInfo, 12000);
                        }
                    } catch (IllegalStateException e) {
                        LogUtil.error(TAG, e);
                        e.printStackTrace();
                    }
                }
                if (running) {
                    running = false;
                }
                LogUtil.debug(TAG, "record thread end.");
            }
        });

        // 开启线程
        running = true;
        encodeThread.start();
    }

    // 将一帧数据放入待编码队列
    public void enqueueFrame(byte[] data) {
        if (!isApiSupported()) {
            // 系统版本过低
            return;
        }
        if (codec == null) {
            // 没有初始化编码器
            return;
        }
        LogUtil.debug(TAG, "record start...");
        // When 10 frames are waiting, the oldest is removed so the newest is kept. A slow encoder
        // therefore never blocks the caller.
        if (frameQueue.size() >= 10) {
            // 编码来不及处理，丢弃最旧的一帧
            String overflowMsg = "yuv queue size overflow(>=10): " + frameQueue.size();
            frameQueue.poll();
        }
        frameQueue.add(data);
        LogUtil.debug(TAG, "record ...end");
    }

    // 异步停止编码并释放资源
    public void stopAsync(final EncodeCallback callback) {
        if (!isApiSupported()) {
            // 系统版本过低
            return;
        }
        if (codec == null) {
            // 没有初始化编码器
            return;
        }

        // 停止线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(TAG, "destroy thread start...");
                try {
                    // Waits in 30 ms steps until every pending frame has been taken. Only start2's
                    // thread empties the queue, so this wait relies on start2 having run.
                    while (frameQueue.size() > 0) {
                        // 给写线程写入的机会
                        Thread.sleep(30);
                    }
                    // 标志位设置 停止循环
                    running = false;
                    if (encodeThread != null) {
                        encodeThread.join();
                    }
                    codec.stop();
                    codec.release();
                    outputStream.flush();
                    outputStream.close();
                    // 通知回调编码已停止
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = callback;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    LogUtil.error(TAG, e);
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            LogUtil.error(TAG, e);
                        }
                    }
                    // 设置为空，方便垃圾回收
                    outputStream = null;
                    codec = null;
                    codecConfig = null;
                }
                LogUtil.debug(TAG, "destroy thread ...end");
            }
        }).start();
    }

    // 系统版本是否支持硬编
    public static boolean isApiSupported() {
        // API 16 is the level this class treats as the minimum for hardware encoding.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    // 通过handler线程通知机制
    private void createHandler() {
        // The no-argument Handler binds to the current thread's Looper, so the constructor has to
        // run on a thread that has one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    EncodeCallback callback = null;
                    try {
                        // 获取返回值
                        callback = (EncodeCallback) msg.obj;
                    } catch (Throwable throwable) {
                        LogUtil.error(TAG, throwable);
                    }
                    if (callback != null) {
                        callback.onStopped();
                    }
                }
            }
        };
    }

    /**
     * Deletes any existing file at the path, then opens it for appending. If opening fails,
     * outputStream stays null.
     */
    private void openOutputFile(String output) {
        // 输出文件
        File outDir = new File(output);
        // 存在则删除
        if (outDir.exists()) {
            if (!outDir.delete()) {
                String msg = "delete file " + output + " failed";
            }
        }
        // 创建文件
        try {
            // Append mode keeps earlier content only when the preceding delete did not remove the
            // file.
            outputStream = new BufferedOutputStream(new FileOutputStream(outDir, true));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("HWRecorder", "create file" + output + " failed");
        }

    }

    /**
     * Formats other than NV21 and YV12 are left untouched.
     */
    final void encodeFrame(byte[] input, int yuvFormat) {
        if (yuvFormat == ImageFormat.NV21) {
            // NV21转NV12，交换交错存放的V和U
            swapTailPairs(input);
        } else if (yuvFormat == ImageFormat.YV12) {
            // YV12转I420，交换V平面和U平面
            swapPlanes(input);
        }
    }

    /**
     * NV21 stores chroma as interleaved V,U pairs after the Y plane, and swapping each pair gives
     * NV12's U,V order. For a 640x480 frame of 460800 bytes, the Y plane is 307200 bytes, so pairs
     * are swapped from index 307200 to the end.
     */
    private void swapTailPairs(byte[] data) {
        int numOfPixel = data.length * 2 / 3;
        int u = 0;
        int v = 0;
        for (int i = numOfPixel; i < data.length - 1; i += 2) {
            u = data[i];
            v = data[i + 1];
            data[i] = (byte) v;
            data[i + 1] = (byte) u;
        }
    }

    // 从Y平面之后开始交换两个色度平面
    private void swapPlanes(byte[] data) {
        // YV12 stores the V plane before the U plane, each a quarter of the Y size. For 640x480, Y
        // is 307200 bytes and each chroma plane is 76800 bytes, so bytes 307200..383999 are
        // swapped with bytes 384000..460799, giving I420's U-then-V order.
        int numOfPixel = data.length * 2 / 3;
        int numOfQuarter = numOfPixel / 4;
        int u = 0;
        int v = 0;
        for (int i = numOfPixel; i < numOfPixel + numOfQuarter; i++) {
            u = data[i];
            v = data[i + numOfQuarter];
            data[i] = (byte) v;
            data[i + numOfQuarter] = (byte) u;
        }

    }

    private long computePts(long counter) {
        // Timestamps are in microseconds. At 30 fps, counter 3 gives 132 + 3000000 / 30 = 100132.
        return 132 + counter * 1000000 / frameRate;
    }

    /**
     * Callers implement this to learn when stopAsync has released everything; onStopped is invoked
     * on the handler's thread.
     */
    public interface EncodeCallback {
        void onStopped();
    }
}
