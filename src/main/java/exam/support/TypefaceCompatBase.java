/*
 * Turns a font chosen from font records or from a resource font family into a Typeface by writing
 * its bytes to a temporary file and loading that file. Both choosers score each candidate the same
 * way and keep the lowest score. The font-record path opens the chosen font's Uri through the
 * content resolver and hands the stream to createFromInputStream. The family path copies the
 * chosen resource through createFromResourcesFontFile. Failures along the way yield null instead
 * of an exception.
 */
package exam.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import java.io.File;
import java.io.InputStream;

/**
 * Builds typefaces by copying the font into a temporary file and loading that file; the fallback
 * of the implementations that reach the platform's font classes directly.
 */
public class TypefaceCompatBase {

    /** The font whose weight and slant come closest to the style (bold 700, normal 400). */
    public FontsContractCompat.FontInfo findBestFont(FontsContractCompat.FontInfo[] fonts, int style) {
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontsContractCompat.FontInfo best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (FontsContractCompat.FontInfo font : fonts) {
            // Weight distance is doubled and a slant mismatch adds 1, so weight decides and slant
            // only splits equal distances. For BOLD|ITALIC (700, italic), a 600 upright font
            // scores 201 and an 800 italic one 200, so the 800 wins. The strict < keeps the
            // earlier font on ties, and an empty array returns null.
            int diff = Math.abs(font.getWeight() - targetWeight) * 2 + (font.isItalic() == italic ? 0 : 1);
            if (best == null || diff < bestDiff) {
                best = font;
                bestDiff = diff;
            }
        }
        return best;
    }

    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] fonts, int style) {
        // Needed because findBestFont returns null for no fonts, and reading its Uri would then
        // fail.
        if (fonts.length < 1) {
            return null;
        }
        FontsContractCompat.FontInfo font = findBestFont(fonts, style);
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(font.getUri());
            return is == null ? null : createFromInputStream(context, is);
        } catch (java.io.IOException e) {
            return null;
        } finally {
            // Runs on every exit after the open, so an opened stream is released whether loading
            // succeeded or not.
            TypefaceCompatUtil.closeQuietly(is);
        }
    }

    public Typeface createFromFontFamily(Context context,
            FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources, int style) {
        FontResourcesParserCompat.FontFileResourceEntry best = null;
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean italic = (style & Typeface.ITALIC) != 0;
        int bestDiff = Integer.MAX_VALUE;
        for (FontResourcesParserCompat.FontFileResourceEntry entry : family.getEntries()) {
            int diff = Math.abs(entry.getWeight() - targetWeight) * 2 + (entry.isItalic() == italic ? 0 : 1);
            if (best == null || diff < bestDiff) {
                best = entry;
                bestDiff = diff;
            }
        }
        if (best == null) {
            return null;
        }
        Typeface typeface = createFromResourcesFontFile(context, resources, best.getResourceId(),
                best.getFileName(), style);
        // Only this family path re-applies the requested style to the loaded face; the font-record
        // path returns its face as loaded.
        return typeface == null ? null : Typeface.create(typeface, style);
    }

    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
            String path, int style) {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Once a temporary file was obtained it is deleted on every path, including after a
            // failed copy or a thrown RuntimeException.
            tmpFile.delete();
        }
    }

    public Typeface createFromInputStream(Context context, InputStream is) {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(tmpFile, is)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }
}
