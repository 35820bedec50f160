/*
 * Chooses camera preview and picture sizes from a camera's supported list. For previews, the sizes
 * are filtered by the length of their shorter side, with the filter widened when nothing passes,
 * then sorted by how close their aspect ratio is to a target, and the first is taken. For
 * pictures, the caller's list is sorted in place by distance from 640x480, and the first size wide
 * enough and close enough in ratio is picked, else the nearest one. One lazily built instance is
 * shared through getInstance; reset drops it so the next call builds a fresh one.
 */
package com.alibaba.security.biometrics.build;

import android.hardware.Camera;

import com.alibaba.security.biometrics.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class CameraSizeSelector {
    private static CameraSizeSelector instance;

    private Comparator<Camera.Size>   previewComparator = new SizeDistanceComparator(640, 480);
    /**
     * Used by getPictureSize to order sizes by distance from 640x480.
     */
    private Comparator<Camera.Size>   pictureComparator = new SizeDistanceComparator(640, 480);

    private CameraSizeSelector(){

    }

    /**
     * Synchronized so concurrent first calls create just one instance.
     */
    public static synchronized CameraSizeSelector getInstance() {
        if (null == instance) {
            instance = new CameraSizeSelector();
            return instance;
        } else {
            return instance;
        }

    }

    public static void reset() {
        instance = null;
    }

    /**
     * Keeps sizes whose shorter side lies in the inclusive range min to max, whatever the
     * orientation; with max 720 and min 480, 1280x720 stays and 1920x1080 is dropped. A null list
     * gives an empty list.
     */
    List<Camera.Size> filterSizesByShortSide(List<Camera.Size> sizes, int max, int min) {
        List<Camera.Size> sizeList = new ArrayList<Camera.Size>();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (Math.min(size.width, size.height) <= max && Math.min(size.width, size.height) >= min) {
                    sizeList.add(size);
                }
            }
        }
        return sizeList;
    }

    /**
     * Returns null for a null list; a non-null list must hold at least one size, since the result
     * is read from index 0.
     */
    public Camera.Size getPreviewSize(List<Camera.Size> sizes, final float screenRatio, int maxShort, int minShort){
        if (null == sizes) {
            return null;
        }

        LogUtil.d("getPropPreviewSize, screenRatio=" + screenRatio + ", maxShort=" + maxShort);

        if (LogUtil.ENABLE) {
            for (Camera.Size size : sizes) {
                LogUtil.d("w=" + size.width + ",h=" + size.height);
            }
        }

        List<Camera.Size> sizeList = new LinkedList<Camera.Size>();

        // 过滤出短边在最小值和最大值之间的分辨率
        List<Camera.Size> sizeListLimit = filterSizesByShortSide(sizes, maxShort, minShort);
        sizeList.addAll(sizeListLimit);

        // 如果没有符合条件的分辨率，过滤出短边小于大值的分辨率
        if (sizeList.size() == 0) {
            // First fallback: a minimum of 0 keeps every size whose short side is at most
            // maxShort.
            sizeListLimit = filterSizesByShortSide(sizes, maxShort, 0);
            sizeList.addAll(sizeListLimit);
        }

        // 如果没有符合条件的分辨率，则所有分辨率
        if (sizeList.size() == 0) {
            // Last resort: the ratio sort runs over every supported size.
            sizeList.addAll(sizes);
        }

        // 找比例匹配的分辨率
        AspectRatioComparator aspectRatioComparator = new AspectRatioComparator(screenRatio);
        // Sorts ascending by ratio mismatch, so index 0 is the closest match; Collections.sort is
        // stable, so ties keep the filtered order.
        Collections.sort(sizeList, aspectRatioComparator);

        LogUtil.i("PreviewSize:w = " + sizeList.get(0).width + "h = " + sizeList.get(0).height);

        return sizeList.get(0);
    }

    /**
     * 选择合适的分辨率
     *
     * @param sizes
     * @param screenRatio
     * @return
     */
    public Camera.Size getPictureSize(List<Camera.Size> sizes, float screenRatio, int pictureWidth) {
        if (null == sizes) {
            return null;
        }

        // 按与 640x480 的差距排序
        Collections.sort(sizes, pictureComparator);
        int bestSizeIndex = 0;
        int index = 0;

        // 找到第一个符合条件的分辨率
        for (Camera.Size size : sizes) {
            // In distance order, the first size at least pictureWidth wide whose ratio is within
            // tolerance wins.
            if (size.width >= pictureWidth && isRatioMatch(size, screenRatio)) {
                bestSizeIndex = index;
                LogUtil.i("PictureSize : w = " + size.width + "h = " + size.height);
                break;
            }
            index++;
        }

        // 如果不符合条件，bestSizeIndex 保持为 0，即最接近的一个分辨率
        return sizes.get(bestSizeIndex);
    }

    public boolean isRatioMatch(Camera.Size size, float screenRatio) {
        // Compares only width over height within 0.05: 1280x720 (1.777) matches 1.78 but not the
        // portrait 0.5625, unlike AspectRatioComparator, which tries both orientations.
        return Math.abs(size.width / (float) size.height - screenRatio) <= 0.05;
    }


    public class AspectRatioComparator implements Comparator {

        protected float targetRatio = -1;

        public AspectRatioComparator(float ratio) {
            this.targetRatio = ratio;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareRatio((Camera.Size) lhs, (Camera.Size) rhs);
        }

        public int compareRatio(Camera.Size s1, Camera.Size s2) {
            // A size with a zero side is ordered ahead of the other size before any ratio is
            // computed, which also avoids dividing by zero.
            if (s1.width == 0 || s1.height == 0) {
                return -100000;
            }
            if (s2.width == 0 || s2.height == 0) {
                return 100000;
            }
            // Each size scores its smaller mismatch between w/h and h/w and the target, scaled by
            // 1000 and truncated. For target 0.5625, 1280x720 scores 0 and 640x480 scores 187.5,
            // so the result is -187 and 1280x720 sorts first; gaps under 0.001 count as equal.
            return (int) (Math.min(Math.abs(s1.width / (float) s1.height - targetRatio),
                Math.abs(s1.height / (float) s1.width - targetRatio)) * 1000 -
                   Math.min(Math.abs(s2.width / (float) s2.height - targetRatio),
                       Math.abs(s2.height / (float) s2.width - targetRatio)) * 1000);
        }

    }

    public class SizeDistanceComparator implements Comparator {

        protected int maxWidth  = -1;
        protected int maxHeight = -1;

        public SizeDistanceComparator(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareSizes((Camera.Size) lhs, (Camera.Size) rhs);
        }

        /**
         * Adds the absolute width and height gaps to the target; a target side of 0 or less is
         * left out of the sum.
         */
        public int compareSizes(Camera.Size s1, Camera.Size s2) {
            int curDistance = 0;
            int tmpDistance = 0;
            if (maxWidth > 0) {
                curDistance += Math.abs(maxWidth - s1.width);
                tmpDistance += Math.abs(maxWidth - s2.width);
            }
            if (maxHeight > 0) {
                curDistance += Math.abs(maxHeight - s1.height);
                tmpDistance += Math.abs(maxHeight - s2.height);
            }
            return curDistance - tmpDistance;
        }

    }
}
