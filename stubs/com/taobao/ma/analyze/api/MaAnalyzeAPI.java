// Replacement for the code-scan SDK's decoder (not served): hands decoding on to ZXing, then lets
// the registered parsers turn the decoded code into a result.
package com.taobao.ma.analyze.api;

import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MaAnalyzeAPI {

    private static final List<MaResultParser> PARSERS = new ArrayList<>();

    /** A parser of the same class replaces the one registered before. */
    public static synchronized void registerResultParser(MaResultParser parser) {
        for (int i = 0; i < PARSERS.size(); i++) {
            if (PARSERS.get(i).getClass() == parser.getClass()) {
                PARSERS.set(i, parser);
                return;
            }
        }
        PARSERS.add(parser);
    }

    /**
     * Decodes the luminance of an NV21 frame (the whole frame when the rect is null) for the
     * given kinds of code; null when no code of those kinds is found.
     */
    public static MaResult decode(YuvImage image, Rect rect, MaType... types) {
        Rect area = rect != null ? rect : new Rect(0, 0, image.getWidth(), image.getHeight());
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getYuvData(),
                image.getWidth(), image.getHeight(), area.left, area.top, area.width(), area.height(), false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats(types));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result decoded;
        try {
            decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return null;
        }
        synchronized (MaAnalyzeAPI.class) {
            for (MaResultParser parser : PARSERS) {
                MaResult result = parser.parse(decoded);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    private static Set<BarcodeFormat> formats(MaType... types) {
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (MaType type : types) {
            switch (type) {
                case QR:
                    formats.add(BarcodeFormat.QR_CODE);
                    break;
                case PRODUCT:
                    formats.addAll(EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
                    break;
                case EXPRESS:
                case MEDICINE:
                    formats.addAll(EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39));
                    break;
            }
        }
        return formats;
    }
}
