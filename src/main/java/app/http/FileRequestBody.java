/*
 * Wraps either a File or an okio ByteString as an OkHttp request body, and kind chooses which. A
 * kind of 0 means content is a File, and any other value means a ByteString. Length, writing and
 * the type switch all branch on the same kind, so content must match it or the casts throw.
 */
package app.http;

import kotlin.io.CloseableKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.IOException;

public final class FileRequestBody extends RequestBody {

    public final int kind;
    public final Object content;
    public final MediaType mediaType;


    public FileRequestBody(MediaType mediaType, Object content, int kind) {
        super();
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        switch (kind) {
            case 0: {
                // File.length returns 0 for a file that does not exist, so that case reports an
                // empty body.
                return ((File) content).length();
            }
            default: {
                ByteString byteString = (ByteString) content;
                return byteString.size();
            }
        }
    }

    @Override
    public final MediaType contentType() {
        switch (kind) {
            case 0: {
                return this.mediaType;
            }
            default: {
                return this.mediaType;
            }
        }
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        switch (kind) {
            case 0: {
                // A new source is opened on each call, so the same body can be written more than
                // once.
                Source source = Okio.source((File) content);
                try {
                    sink.writeAll(source);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(source, th);
                    }
                }
                CloseableKt.closeFinally(source, null);
                return;
            }
            default: {
                ByteString byteString = (ByteString) content;
                sink.write(byteString);
                return;
            }
        }
    }
}
