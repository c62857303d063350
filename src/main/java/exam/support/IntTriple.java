/*
 * Immutable triple of ints that can be saved to and restored from an Android Bundle through
 * ExoPlayer's Bundleable mechanism. Each field is stored under a short key derived from its index,
 * fromBundle reads the same keys back, and equals and hashCode compare all three values.
 */
package exam.support;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class IntTriple implements Bundleable {

    private static final int FIELD_FIRST = 0;
    private static final int FIELD_SECOND = 1;
    private static final int FIELD_THIRD = 2;

    public static final IntTriple ZERO = new IntTriple(0, 0, 0);

    /**
     * Lets Bundleable callers rebuild an instance by delegating to fromBundle.
     */
    public static final Bundleable.Creator<IntTriple> CREATOR = bundle -> fromBundle(bundle);

    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(FIELD_FIRST), first);
        bundle.putInt(keyForField(FIELD_SECOND), second);
        bundle.putInt(keyForField(FIELD_THIRD), third);
        return bundle;
    }

    public static IntTriple fromBundle(Bundle bundle) {
        // Missing keys read as 0, so an empty Bundle yields a triple equal to ZERO.
        int first = bundle.getInt(keyForField(FIELD_FIRST), /* defaultValue= */ 0);
        int second = bundle.getInt(keyForField(FIELD_SECOND), /* defaultValue= */ 0);
        int third = bundle.getInt(keyForField(FIELD_THIRD), /* defaultValue= */ 0);
        return new IntTriple(first, second, third);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntTriple)) {
            return false;
        }
        IntTriple other = (IntTriple) obj;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        // Standard 17/31 combination: for (1, 2, 3) it gives ((17*31+1)*31+2)*31+3 = 507,473, and
        // overflow simply wraps.
        int result = 17;
        result = 31 * result + first;
        result = 31 * result + second;
        result = 31 * result + third;
        return result;
    }

    public static String keyForField(int field) {
        // Base-36 text of the index, so fields 0, 1 and 2 map to the keys "0", "1" and "2".
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
