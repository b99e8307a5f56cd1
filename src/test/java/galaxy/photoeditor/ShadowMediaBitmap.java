/*
 * Lets code under test that loads a picture through MediaStore.Images.Media.getBitmap receive the
 * real pixels behind the Uri.
 */
package galaxy.photoeditor;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host set-up, not a stand-in: Robolectric's own shadow of Media.getBitmap returns a blank bitmap
 * without reading the Uri. This one decodes the picture from the Uri's stream, as a device does.
 * Registered for every run in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaBitmap {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // The stream closes even if decoding fails. Bytes that are not an image give null from
        // decodeStream rather than an exception.
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
