package app.imageconverter.ui

import app.http2.Connection
import app.http2.ErrorCode
import app.http2.FrameReader
import app.model.CompressLevel
import app.model.ConverterSettings
import app.util.Util
import com.misalio.imageconverter.data.dto.Album
import java.io.IOException

/**
 * A lambda descriptor that stores fields and invokes a deferred action when called.
 *
 * Supports four behaviors, dispatched by [kind]:
 *  - kind 0: invokes [argument] as a (Album) -> Unit with [target] as the album
 *  - kind 1: invokes [argument] as a (CompressLevel) -> Unit with [target] as the option
 *  - kind 2: invokes [argument] as a (ConverterSettings) -> Unit with [target] as the option
 *  - kind 3: reads frames from the reader in [argument] until it ends, then closes the
 *    connection in [target] with the resulting error codes
 */
class ActionCallback(
    private val argument: Any?,
    private val target: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Arguments are swapped on purpose: the reader becomes argument and the connection becomes
     * target, matching the casts in the kind 3 branch.
     */
    constructor(connection: Connection, reader: FrameReader) : this(reader, connection, 3)

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val select = argument as (Album) -> Unit
                val album = target as Album
                select(album)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val toggle = argument as (CompressLevel) -> Unit
                toggle(target as CompressLevel)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val update = argument as (ConverterSettings) -> Unit
                update(target as ConverterSettings)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so argument and target must be a
                // FrameReader and a Connection, or the casts throw ClassCastException.
                val streamCall = target as Connection
                val streamReader = argument as FrameReader

                // Both codes start as INTERNAL_ERROR, so an exception other than IOException still
                // closes with INTERNAL_ERROR.
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var ioErrorCause: IOException? = null

                try {
                    // Read the connection preface
                    streamReader.readConnectionPreface(this)
                    // Read frames until the reader reports the end
                    while (streamReader.nextFrame(false, this)) {
                        // Continue reading
                    }
                    // A clean end of input closes the connection with NO_ERROR and its streams
                    // with CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    // An IOException closes both the connection and its streams with
                    // PROTOCOL_ERROR and passes the exception on as the cause.
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = connectionErrorCode
                    ioErrorCause = e
                } finally {
                    // Runs on every exit path. The connection is closed before the reader.
                    streamCall.close(connectionErrorCode, streamErrorCode, ioErrorCause)
                    Util.closeQuietly(streamReader)
                }
            }
        }
    }
}
