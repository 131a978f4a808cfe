/*
 * Exposes a cached response snapshot as a response body. The body bytes come from the snapshot's
 * second source, while the media type and length come from header strings kept exactly as given.
 * The source is wrapped and buffered once in the constructor, so each call to source returns the
 * same stream.
 */
package app.http;

import app.ui3.UiHelpersKt;

import cache.CacheSnapshot;

import parsing.MediaTypeParser;

import sources.SnapshotSource;

import streams.BufferedSource;
import streams.RealBufferedSource;
import streams.Source;

import util.Util;

import java.util.regex.Pattern;

public final class StringResponseBody extends ResponseBody {
    public final CacheSnapshot response;
    public final String mediaType;
    public final String contentLengthHeader;
    public final RealBufferedSource bodySource;

    public StringResponseBody(CacheSnapshot response, String mediaType, String contentLengthHeader) {
        this.response = response;
        this.mediaType = mediaType;
        this.contentLengthHeader = contentLengthHeader;
        // Index 1 selects the body source, so sources must hold at least two entries.
        Source source = (Source) response.sources.get(1);
        this.bodySource = UiHelpersKt.bufferSink(new SnapshotSource(source, this));
    }

    @Override
    public final long contentLength() {
        long length;
        String contentLengthHeader = this.contentLengthHeader;
        // A missing header, or one that is not a valid long such as abc, yields -1 for unknown
        // length, while 1024 yields 1024.
        if (contentLengthHeader == null) {
            length = -1;
        } else {
            byte[] emptyBytes = Util.EMPTY_BYTES;
            try
            {
                long parsed = Long.parseLong(contentLengthHeader);
                length = parsed;
            }
            catch (NumberFormatException e)
            {
                length = -1;
            }
        }
        return length;

    }

    @Override
    public final MediaType contentType() {
        MediaType type;

        // A null media type string gives a null type; otherwise the string is parsed again on each
        // call.
        if (this.mediaType == null) {
            type = null;
        } else {
            Pattern pattern = MediaType.PATTERN;
            type = MediaTypeParser.parse(this.mediaType);
        }

        return type;
    }

    @Override
    public final BufferedSource source() {
        return this.bodySource;
    }
}
