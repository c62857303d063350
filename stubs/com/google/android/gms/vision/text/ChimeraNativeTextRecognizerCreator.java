// Stands in for the on-device text recognition model of Play services (the OCR dynamite module;
// not here). The served TextRecognizer loads this class and calls it for each frame; no
// recognition is done: every frame's text is what a test set with setText, else the setting
// stub.ocr.text (a Java system property). Lines are separated by "\n", text blocks by an empty
// line; with neither set a frame has no text.
package com.google.android.gms.vision.text;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.vision.zzaa;
import com.google.android.gms.internal.vision.zzac;
import com.google.android.gms.internal.vision.zzae;
import com.google.android.gms.internal.vision.zzag;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzaj;
import com.google.android.gms.internal.vision.zzp;
import com.google.android.gms.internal.vision.zzw;
import com.google.android.gms.internal.vision.zzy;

import java.util.ArrayList;
import java.util.List;

public class ChimeraNativeTextRecognizerCreator extends Binder implements zzaa {
    public static final String SETTING = "stub.ocr.text";
    private static final int LINE_HEIGHT = 20;
    private static String text;

    public ChimeraNativeTextRecognizerCreator() {
        attachInterface(this, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
    }

    /** The text every frame reads as (a test's own call); null falls back to the setting. */
    public static synchronized void setText(String frameText) {
        text = frameText;
    }

    static synchronized String frameText() {
        return text != null ? text : System.getProperty(SETTING);
    }

    @Override
    public zzy zza(IObjectWrapper context, zzah options) {
        return new Recognizer();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    static final class Recognizer extends Binder implements zzy {
        @Override
        public zzac[] zza(IObjectWrapper frame, zzp metadata, zzae options) {
            Bitmap bitmap = (Bitmap) ObjectWrapper.unwrap(frame);
            int width = bitmap != null ? bitmap.getWidth() : 0;
            String value = frameText();
            List<zzac> lines = new ArrayList<>();
            if (value == null) {
                return new zzac[0];
            }
            int block = 0;
            int lineInBlock = 0;
            for (String line : value.split("\n", -1)) {
                if (line.trim().isEmpty()) {
                    if (lineInBlock > 0) {
                        block++;
                        lineInBlock = 0;
                    }
                    continue;
                }
                // Unlike real recognition, boxes are made up: the third text line spans the full
                // frame width from y = 40 to 60.
                zzw box = new zzw(0, lines.size() * LINE_HEIGHT, width, LINE_HEIGHT, 0f);
                List<zzaj> words = new ArrayList<>();
                for (String word : line.trim().split("\\s+")) {
                    words.add(new zzaj(new zzag[0], box, box, word, 1f, "und", false));
                }
                lines.add(new zzac(words.toArray(new zzaj[0]), box, box, box, line.trim(), 1f, "und", 0, false, block, lineInBlock));
                lineInBlock++;
            }
            return lines.toArray(new zzac[0]);
        }

        @Override
        public void zzq() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
