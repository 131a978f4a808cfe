package app.format.api

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import java.util.concurrent.atomic.AtomicReference

/**
 * Converts one image file into another format. currentTask holds the running FFmpeg session, so
 * the cancel action can end it through FFmpegKitConfig.nativeFFmpegCancel.
 */
interface Converter {
    val currentTask: AtomicReference<FFmpegSession?>

    /** Writes inputPath to outputPath in this converter's format; false when that failed or was cancelled. */
    fun convert(inputPath: String, outputPath: String): Boolean
}

/**
 * Runs one FFmpeg command line as the session held here. A cancel clears the reference (and ends
 * a running session), which makes the result false.
 */
fun AtomicReference<FFmpegSession?>.execute(arguments: List<String>): Boolean {
    val session = FFmpegSession.create(arguments.toTypedArray())
    set(session)
    FFmpegKitConfig.ffmpegExecute(session)
    val cancelled = !compareAndSet(session, null)
    return !cancelled && ReturnCode.isSuccess(session.returnCode)
}
