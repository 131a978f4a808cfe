package app.http;

import app.ui.components.ComposeComponents;
import app.ui3.UiHelpersKt;

import streams.BufferedSink;
import streams.ByteString;
import streams.InputStreamSource;

import java.io.File;

/**
 * kind 0 means content is a File, and any other kind means a ByteString. A mismatched pair fails
 * with ClassCastException when first used.
 */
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
                // File.length returns 0 for a missing file, so the length is not checked against
                // what writeTo later reads.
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
    public final void writeTo(BufferedSink sink) {
        switch (kind) {
            case 0: {
                InputStreamSource source = UiHelpersKt.fileSource((File) content);
                // On failure the source is closed with the thrown error attached before it
                // propagates. On success it is closed with null.
                try {
                    sink.writeAll(source);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        ComposeComponents.closeWithSuppressed(source, th);
                    }
                }
                ComposeComponents.closeWithSuppressed(source, null);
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
