/*
 * Serves an already opened BufferedSource as an OkHttp response body with a fixed length. kind
 * decides how content is read as the media type. A kind of 0 means content is a MediaType used as
 * is. Any other value means content is a String or null, which is parsed each time contentType is
 * called.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ResponseBodyImpl extends ResponseBody {

    public final Object content;
    public final long length;
    public final BufferedSource source;
    public final int kind;


    public ResponseBodyImpl(Object content, long length, BufferedSource source, int kind) {
        super();
        this.kind = kind;
        this.content = content;
        this.length = length;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        switch (kind) {
            case 0: {
                return length;
            }
            default: {
                return length;
            }
        }
    }

    @Override
    public final MediaType contentType() {
        MediaType mediaType;
        switch (kind) {
            case 0: {
                return (MediaType) content;
            }
            default: {
                String content = (String) this.content;
                if (content == null) {
                    mediaType = null;
                } else {
                    // MediaType.parse returns null for a malformed string, so a bad value yields
                    // no content type rather than an exception.
                    mediaType = MediaType.parse(content);
                }
                return mediaType;
            }
        }
    }

    @Override
    public final BufferedSource source() {
        switch (kind) {
            case 0: {
                return source;
            }
            default: {
                return source;
            }
        }
    }
}
