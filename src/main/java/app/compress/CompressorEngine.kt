package app.compress

import com.arthenica.ffmpegkit.FFmpegSession
import java.util.concurrent.atomic.AtomicReference

/**
 * Compresses one image. currentSession holds the running FFmpeg session, so the cancel action can
 * end it through FFmpegKitConfig.nativeFFmpegCancel.
 */
interface CompressorEngine {
    val currentSession: AtomicReference<FFmpegSession?>

    /**
     * Writes inputPath to outputPath at quality (0..100, -1 when unset), scaled to resolution
     * ((-1, -1) keeps size), or as the best quality not above maxFileSize bytes (0: no limit).
     * size is the source's (width, height) and fileSize its length in bytes.
     */
    fun compress(
        inputPath: String,
        outputPath: String,
        quality: Int,
        size: Pair<Int, Int>,
        resolution: Pair<Int, Int>,
        fileSize: Long,
        maxFileSize: Long
    ): Boolean
}
