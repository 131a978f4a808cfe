/*
 * Sends a slice of a byte array as an OkHttp request body. It reports the slice length as the
 * content length and writes exactly that many bytes, starting at offset.
 */
package app.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {

    public final MediaType mediaType;
    public final int length;
    public final byte[] bytes;
    public final int offset;

    /**
     * Note the parameter order, with length before offset; offset + length must lie within bytes
     * for writeTo to succeed.
     */
    public ByteArrayRequestBody(MediaType mediaType, byte[] bytes, int length, int offset) {
        this.mediaType = mediaType;
        this.length = length;
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return (long) length;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes, offset, length);
    }
}
