/*
 * Exposes an icon's URI through a single static helper.
 */
package exam.support;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class IconUtils {
    public static Uri getIconUri(Icon icon) {
        return icon.getUri();
    }
}
