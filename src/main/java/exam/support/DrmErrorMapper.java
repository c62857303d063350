/*
 * Converts DRM exceptions into playback error codes. It first tests the exception's concrete type,
 * guarded by the SDK level, and only then falls back to the caller's error source. The nested
 * check classes hold the instanceof tests for platform exception classes, and every caller tests
 * SDK_INT before calling them.
 */
package exam.support;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmUtil;
import com.google.android.exoplayer2.util.Util;
import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

public final class DrmErrorMapper {

    /**
     * Its methods are called only after SDK_INT has been checked to be at least 21 by toErrorCode.
     */
    public static final class MediaDrmStateCheck {

        public static boolean isStateError(Throwable exception) {
            return exception instanceof MediaDrm.MediaDrmStateException;
        }

        public static int getStateErrorCode(Throwable exception) {
            // Pulls a MediaDrm error code out of the exception's diagnostic string and converts it
            // to a playback error code, so the result depends on the platform's diagnostic text.
            return Util.getErrorCodeForMediaDrmErrorCode(Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) exception).getDiagnosticInfo()));
        }

    }

    public static final class MediaDrmResetCheck {

        public static boolean isResetError(Throwable exception) {
            return exception instanceof MediaDrmResetException;
        }

    }

    public static final class DrmDeniedCheck {

        public static boolean isNotProvisioned(Throwable exception) {
            return exception instanceof NotProvisionedException;
        }

        public static boolean isDeniedByServer(Throwable exception) {
            return exception instanceof DeniedByServerException;
        }

    }

    /**
     * Maps a DRM exception to a playback error code; errorSource picks the code
     * when the exception type itself is not recognized.
     */
    public static int toErrorCode(Exception error, int errorSource) {
        int sdkInt = Util.SDK_INT;
        // Order matters, because the first matching check wins. A MediaDrmResetException on SDK 22
        // skips its own check and falls through to the errorSource switch. A KeysExpiredException
        // returns LICENSE_EXPIRED on any SDK level.
        if (sdkInt >= 21 && MediaDrmStateCheck.isStateError(error)) {
            return MediaDrmStateCheck.getStateErrorCode(error);
        }

        if (sdkInt >= 23 && MediaDrmResetCheck.isResetError(error)) {
            return PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR;
        }

        // A not-provisioned exception gives the same code that errorSource PROVISIONING gives
        // further down.
        if (sdkInt >= 18 && DrmDeniedCheck.isNotProvisioned(error)) {
            return PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED;
        }

        if (sdkInt >= 18 && DrmDeniedCheck.isDeniedByServer(error)) {
            return PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED;
        }

        if (error instanceof UnsupportedDrmException) {
            return PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED;
        }

        if (error instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
            return PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR;
        }

        if (error instanceof KeysExpiredException) {
            return PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED;
        }

        // Used only for exception types not matched above. errorSource must be 1, 2 or 3; any
        // other value throws IllegalArgumentException.
        switch (errorSource) {
            // Example: an unrecognized exception with ERROR_SOURCE_LICENSE_ACQUISITION returns
            // ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED.
            case DrmUtil.ERROR_SOURCE_EXO_MEDIA_DRM:
                return PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR;

            case DrmUtil.ERROR_SOURCE_LICENSE_ACQUISITION:
                return PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED;

            case DrmUtil.ERROR_SOURCE_PROVISIONING:
                return PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED;

            default:
                throw new IllegalArgumentException();
        }
    }

}
