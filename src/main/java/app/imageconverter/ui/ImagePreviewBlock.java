/*
 * invoke casts its first argument to J0.q_2 and only unboxes the second. The image, uri and size
 * are passed unchanged. The index is OR-ed with 1 and run through J0.d_2.d0, for example 4 becomes
 * 5, while flags goes last as given.
 */
package app.imageconverter.ui;

import android.net.Uri;

import com.misalio.imageconverter.data.dto.ImageData;

import app.compress.CompressComposables;

/**
 * Passes the fields stored at construction to CompressComposables.CompressedImageCard.
 */
public final class ImagePreviewBlock implements w9.e_2 {
    public final ImageData image;
    public final V0.p_2 modifier;
    public final long size;
    public final Uri uri;
    public final int index;
    public final int flags;

    public ImagePreviewBlock(V0.p_2 modifier, Uri uri, ImageData image, long size, int index, int flags) {
        this.modifier = modifier;
        this.uri = uri;
        this.image = image;
        this.size = size;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final J0.q_2 composer = (J0.q_2) p0;
        ((Integer) p1).intValue();
        CompressComposables.CompressedImageCard(this.modifier, this.uri, this.image, this.size, composer, J0.d_2.d0(this.index | 1), this.flags);
        return j9.A_2.a;
    }
}
