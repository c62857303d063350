package com.velvitec.smartstudy;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * As on a device: a picture behind a content Uri (ImageView.setImageURI) is decoded from its file descriptor.
 * Robolectric's image decoder has no such entry for this SDK and hands back no decoder.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowFdImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // Decodes from the descriptor's current position to the end of the file; length and
        // preferAnimation are not used.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, src);
    }
}
