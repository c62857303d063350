package exam.support;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.BundleableUtil;

import java.util.List;

/**
 * Restores lists of bundled objects.
 */
public final class BundleUtil {
    private BundleUtil() {
    }

    /** The objects restored from {@code bundles}, or {@code defaultValue} when the list is null. */
    public static <T extends Bundleable> List<T> fromBundleList(Bundleable.Creator<T> creator, List<Bundle> bundles, List<T> defaultValue) {
        // Only null uses the default; an empty list is still passed on to BundleableUtil.
        return bundles == null ? defaultValue : BundleableUtil.fromBundleList(creator, bundles);
    }
}
