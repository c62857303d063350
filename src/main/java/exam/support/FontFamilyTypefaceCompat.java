/*
 * Builds Typefaces through reflection on the platform class android.graphics.FontFamily and the
 * non-public Typeface.createFromFamiliesWithDefault. The constructor looks up the class, its
 * constructor and the needed methods once, into final fields. If any lookup fails, all of those
 * fields are null, and the create methods fall back to the base class or to Typeface.Builder. The
 * reflective paths share one order: create a family, add fonts from assets or buffers, freeze it,
 * then wrap it in a Typeface. A failed add calls abortCreation and returns null.
 */
package exam.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Map;

public class FontFamilyTypefaceCompat extends TypefaceCompatBase {
    private static final String TAG = "TypefaceCompatApi26Impl";
    public final Class<?> fontFamilyClass;
    public final Constructor<?> fontFamilyConstructor;
    public final Method addFontFromAssetManagerMethod;
    public final Method addFontFromBufferMethod;
    public final Method freezeMethod;
    public final Method abortCreationMethod;
    public final Method createFromFamiliesWithDefaultMethod;

    public FontFamilyTypefaceCompat() {
        Class<?> fontFamilyClass;
        Constructor<?> fontFamilyCtor;
        Method addFontFromAssetManagerMethod;
        Method addFontFromBufferMethod;
        Method freezeMethod;
        Method abortCreationMethod;
        Method createFromFamiliesWithDefaultMethod;
        // Lookups run in order, and the first missing class or method jumps to the catch, which
        // nulls every field. So the fields end up either all set or all null.
        try {
            fontFamilyClass = this.getFontFamilyClass();
            fontFamilyCtor = this.getFontFamilyConstructor(fontFamilyClass);
            addFontFromAssetManagerMethod = this.getAddFontFromAssetManagerMethod(fontFamilyClass);
            addFontFromBufferMethod = this.getAddFontFromBufferMethod(fontFamilyClass);
            freezeMethod = this.getFreezeMethod(fontFamilyClass);
            abortCreationMethod = this.getAbortCreationMethod(fontFamilyClass);
            createFromFamiliesWithDefaultMethod = this.getCreateFamiliesMethod(fontFamilyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            StringBuilder builder = new StringBuilder().append("Unable to collect necessary methods for class ");
            builder.append(e.getClass().getName());
            fontFamilyClass = null;
            fontFamilyCtor = null;
            addFontFromAssetManagerMethod = null;
            addFontFromBufferMethod = null;
            freezeMethod = null;
            abortCreationMethod = null;
            createFromFamiliesWithDefaultMethod = null;
        }

        this.fontFamilyClass = fontFamilyClass;
        this.fontFamilyConstructor = fontFamilyCtor;
        this.addFontFromAssetManagerMethod = addFontFromAssetManagerMethod;
        this.addFontFromBufferMethod = addFontFromBufferMethod;
        this.freezeMethod = freezeMethod;
        this.abortCreationMethod = abortCreationMethod;
        this.createFromFamiliesWithDefaultMethod = createFromFamiliesWithDefaultMethod;
    }

    @Override
    public Typeface createFromFontFamily(
            Context context,
            androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry family,
            Resources resources,
            int style) {
        // Without the reflected methods, the base class builds the typeface instead.
        if (!this.hasRequiredMethods()) {
            return super.createFromFontFamily(context, family, resources, style);
        } else {
            Object fontFamily = this.newFontFamily();
            if (fontFamily == null) {
                return null;
            } else {
                // Each font file is added with its own ttc index, weight, italic flag (1 or 0) and
                // variation axes parsed from its settings string. A single failure aborts the
                // whole family.
                for (androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry entry : family.getEntries()) {
                    if (!this.addFontFromAssets(context,
                            fontFamily,
                            entry.getFileName(),
                            entry.getTtcIndex(),
                            entry.getWeight(),
                            entry.isItalic() ? 1 : 0,
                            FontVariationAxis.fromFontVariationSettings(entry.getVariationSettings()))
                    ) {
                        this.abortFontFamily(fontFamily);
                        return null;
                    }
                }
                // Freezing follows all adds and precedes createTypeface. A failed freeze returns
                // null without calling abortCreation.
                if (!this.freezeFontFamily(fontFamily)) {
                    return null;
                } else {
                    return this.createTypeface(fontFamily);
                }
            }
        }
    }

    /**
     * Calls addFontFromAssetManager reflectively with the app's AssetManager, passing 0 and false
     * in the third and fourth slots. Access or invocation errors become false.
     */
    public final boolean addFontFromAssets(
            Context context,
            Object fontFamily,
            String filename,
            int ttcIndex,
            int weight,
            int style,
            FontVariationAxis[] axes) {
        try {
            Object result = this.addFontFromAssetManagerMethod.invoke(fontFamily,
                    context.getAssets(),
                    filename,
                    0,
                    Boolean.FALSE,
                    ttcIndex,
                    weight,
                    style,
                    axes);
            return (Boolean) result;
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * Reflective call to addFontFromBuffer, with null in the variation-axes slot and italic as 1
     * or 0.
     */
    public final boolean addFontFromBuffer(
            Object fontFamily,
            ByteBuffer font,
            int ttcIndex,
            int weight, int italic) {
        try {
            return (Boolean) this.addFontFromBufferMethod.invoke(fontFamily, font, ttcIndex, null, weight, italic);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * createFromFamiliesWithDefault takes a FontFamily array, so the single family is wrapped in a
     * one-element array of that class. The call is static, hence the null receiver, and -1 is
     * passed for both int parameters.
     */
    public Typeface createTypeface(Object fontFamily) {
        try {
            Object array = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(array, 0, fontFamily);
            return (Typeface) this.createFromFamiliesWithDefaultMethod.invoke(null, array, -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfo(
            Context context,
            CancellationSignal cancellationSignal,
            androidx.core.provider.FontsContractCompat.FontInfo[] fonts,
            int style) {
        // An empty font list yields null before any other work.
        if (fonts.length < 1) {
            return null;
        } else if (!this.hasRequiredMethods()) {
            // In the fallback only one font, chosen by findBestFont for the style, is opened
            // read-only through the content resolver. It is built with Typeface.Builder from its
            // weight and italic flag, and try-with-resources closes the descriptor afterwards.
            androidx.core.provider.FontsContractCompat.FontInfo font = this.findBestFont(fonts, style);

            ContentResolver resolver = context.getContentResolver();

            try (ParcelFileDescriptor parcelFileDescriptor =
                         resolver.openFileDescriptor(font.getUri(), "r", cancellationSignal)) {
                // The resolver can hand back no descriptor, and that case yields null.
                if (parcelFileDescriptor == null) {
                    return null;
                }
                return new Typeface.Builder(parcelFileDescriptor.getFileDescriptor())
                        .setWeight(font.getWeight())
                        .setItalic(font.isItalic())
                        .build();
            } catch (IOException e) {
                return null;
            }
        } else {
            // prepareFontData maps each font's Uri to its loaded bytes. Fonts without an entry are
            // skipped below rather than failing the family.
            Map fontBuffers = androidx.core.provider.FontsContractCompat.prepareFontData(context, fonts, cancellationSignal);
            Object fontFamily = this.newFontFamily();
            if (fontFamily == null) {
                return null;
            } else {
                boolean addedFont = false;
                androidx.core.provider.FontsContractCompat.FontInfo[] fontArray = fonts;
                int count = fonts.length;

                for (int index = 0; index < count; ++index) {
                    androidx.core.provider.FontsContractCompat.FontInfo fontInfo = fontArray[index];
                    Uri uri = fontInfo.getUri();
                    ByteBuffer fontBuffer = (ByteBuffer) fontBuffers.get(uri);
                    if (fontBuffer != null) {
                        boolean isItalic = fontInfo.isItalic();
                        boolean italicFlag;

                        if (isItalic) {
                            italicFlag = true;
                        } else {
                            italicFlag = false;
                        }

                        // Any buffer the family rejects aborts the whole family, even after
                        // earlier fonts were added.
                        if (!this.addFontFromBuffer(
                                fontFamily,
                                fontBuffer,
                                fontInfo.getTtcIndex(),
                                fontInfo.getWeight(),
                                italicFlag ? 1 : 0)) {
                            this.abortFontFamily(fontFamily);
                            return null;
                        }

                        addedFont = true;
                    }
                }

                // If no font had bytes, the family is empty, so it is aborted and null is
                // returned.
                if (!addedFont) {
                    this.abortFontFamily(fontFamily);
                    return null;
                } else {
                    if (!this.freezeFontFamily(fontFamily)) {
                        return null;
                    } else {
                        Typeface typeface = this.createTypeface(fontFamily);
                        if (typeface == null) {
                            return null;
                        } else {
                            // Applies the requested style on top of the built typeface. The other
                            // paths return createTypeface's result directly.
                            return Typeface.create(typeface, style);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Typeface createFromResourcesFontFile(
            Context context,
            Resources resources,
            int id, String path,
            int style) {
        if (!this.hasRequiredMethods()) {
            return super.createFromResourcesFontFile(context, resources, id, path, style);
        } else {
            Object fontFamily = this.newFontFamily();
            if (fontFamily == null) {
                return null;
            } else {
                // A single resource font is loaded as an asset at path, with ttc index 0, -1 for
                // weight and style, and no variation axes.
                if (!this.addFontFromAssets(context,
                        fontFamily,
                        path,
                        0,
                        -1,
                        -1,
                        null)
                ) {
                    this.abortFontFamily(fontFamily);
                    return null;
                } else {
                    if (!this.freezeFontFamily(fontFamily)) {
                        return null;
                    } else {
                        return this.createTypeface(fontFamily);
                    }
                }
            }
        }
    }

    /**
     * Checking only the asset method is enough, because the constructor sets all the reflected
     * fields or none. A warning is logged on every call that finds it missing.
     */
    public final boolean hasRequiredMethods() {
        if (this.addFontFromAssetManagerMethod == null) {
            Log.w(TAG, "Unable to collect necessary private methods. Fallback to legacy implementation.");
        }

        return this.addFontFromAssetManagerMethod != null;
    }

    /**
     * Reflective construction errors return null, and every caller then returns null without
     * adding fonts.
     */
    private Object newFontFamily() {
        try {
            return this.fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            return null;
        }
    }

    public Class<?> getFontFamilyClass() throws ClassNotFoundException {
        return Class.forName("android.graphics.FontFamily");
    }

    public Constructor<?> getFontFamilyConstructor(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getConstructor(new Class[0]);
    }

    /**
     * The eight parameter types must match the platform method exactly, and addFontFromAssets
     * passes its arguments in this same order.
     */
    public Method getAddFontFromAssetManagerMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod("addFontFromAssetManager",
                AssetManager.class,
                String.class,
                Integer.TYPE,
                Boolean.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                FontVariationAxis[].class);
    }

    /**
     * The five parameters are the buffer, the ttc index and the variation axes, then the two ints
     * that addFontFromBuffer fills with weight and italic.
     */
    public Method getAddFontFromBufferMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod("addFontFromBuffer",
                ByteBuffer.class,
                Integer.TYPE,
                FontVariationAxis[].class,
                Integer.TYPE,
                Integer.TYPE);
    }

    public Method getFreezeMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod("freeze", new Class[0]);
    }

    public final boolean freezeFontFamily(Object fontFamily) {
        try {
            // The reflected result is unboxed to boolean, and access or invocation errors count as
            // failure.
            return (Boolean) this.freezeMethod.invoke(fontFamily);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    public Method getAbortCreationMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod("abortCreation", new Class[0]);
    }

    /**
     * Errors from abortCreation are ignored, and the callers return null right after.
     */
    public final void abortFontFamily(Object fontFamily) {
        try {
            this.abortCreationMethod.invoke(fontFamily);
        } catch (IllegalAccessException | InvocationTargetException e) {
        }
    }

    public Method getCreateFamiliesMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        // The one-element array exists only to obtain the FontFamily[] class for the signature
        // lookup.
        Object familyArray = Array.newInstance(fontFamilyClass, 1);
        Class familyArrayClass = familyArray.getClass();
        // getDeclaredMethod also finds non-public methods, and setAccessible(true) lets
        // createTypeface invoke it.
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                familyArrayClass,
                Integer.TYPE,
                Integer.TYPE);
        method.setAccessible(true);
        return method;
    }
}
