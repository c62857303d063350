package exam.asdfgh.lkjhg;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageSignatureUtil {
    /**
     * Get the SHA-256 checksum of an app's signature
     *
     * @param ctx         a Context
     * @param packageName the package to fetch the signature for
     * @return the signature digest, or null if the package could not be found or SHA-256 is unavailable
     */
    public static byte[] signatureDigest(Context ctx, String packageName) {
        final PackageManager pm = ctx.getPackageManager();
        final PackageInfo info;
        try {
            //noinspection deprecation
            info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        final MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        md.update((packageName + " " + info.signatures[0].toCharsString()).trim().getBytes(Charset.forName("US-ASCII")));
        return md.digest();
    }

    /**
     * Get the SHA-256 checksum of an app's signature, encoded using the base64 scheme
     *
     * @param ctx         a Context
     * @param packageName the package to fetch the signature for
     * @param flags       the flags to pass into the Base64 encoder
     * @return the base64 signature digest, or null if the digest could not be computed
     */
    public static String signatureDigestString(Context ctx, String packageName, int flags) {
        final byte[] digest = signatureDigest(ctx, packageName);
        if (digest == null)
            return null;
        return Base64.encodeToString(digest, flags);
    }

    /**
     * Get the SHA-256 checksum of an app's signature, encoded using the base64 scheme and no flags
     *
     * @param ctx         a Context
     * @param packageName the package to fetch the signature for
     * @return the base64 signature digest, or null if the digest could not be computed
     */
    public static String signatureDigestString(Context ctx, String packageName) {
        return signatureDigestString(ctx, packageName, 0);
    }
}
