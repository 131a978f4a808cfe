/*
 * Writes one image through FFmpeg and picks the encoder from option. Without a size cap it encodes
 * once at the given quality. With a cap it searches for the highest quality whose output fits,
 * shrinking the image by 0.8 per round for up to 10 rounds. Every FFmpeg run goes through execute
 * with currentSession.
 */
package app.compress

import app.format.api.execute
import com.arthenica.ffmpegkit.FFmpegSession
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The FFmpeg compressor. option picks the output codec: 0 JPEG, 1 PNG (quality sets the palette
 * size), 2 WEBP.
 */
class Compressor(val option: Int) : CompressorEngine {
    /**
     * This starts null and is handed to execute on every encode.
     */
    override val currentSession = AtomicReference<FFmpegSession?>(null)

    override fun compress(
        inputPath: String,
        outputPath: String,
        quality: Int,
        size: Pair<Int, Int>,
        resolution: Pair<Int, Int>,
        fileSize: Long,
        maxFileSize: Long
    ): Boolean {
        // The scale filter is used only when both sides are positive, so (-1, -1) gives no filter.
        val scale = if (resolution.first > 0 && resolution.second > 0) {
            "scale=${resolution.first}:${resolution.second}"
        } else null
        // An unset quality such as -1 falls back to 90.
        if (maxFileSize <= 0) {
            // A resolution alone keeps a high quality.
            return encode(inputPath, outputPath, if (quality in 0..100) quality else 90, scale)
        }
        // The highest quality whose file fits, found by halving; when even quality 1 is too big,
        // the image is scaled down by 0.8 at a time.
        var factor = 1.0
        // Across the 10 rounds the factor runs 1.0, 0.8, 0.64 and so on, down to 0.8^9 ≈ 0.134.
        // The search over 1..100 takes at most 7 encodes per round.
        repeat(10) {
            // The trunc(x*f/2)*2 form keeps both sides even. For example, 1001*0.8/2 = 400.4
            // truncates to 400, giving 800.
            val scaled = if (factor >= 1.0) scale
                else if (scale != null) "scale=trunc(${resolution.first}*$factor/2)*2:trunc(${resolution.second}*$factor/2)*2"
                else "scale=trunc(iw*$factor/2)*2:trunc(ih*$factor/2)*2"
            var low = 1
            var high = 100
            var best = -1
            while (low <= high) {
                val mid = (low + high) / 2
                // Any failed encode ends the whole call with false.
                if (!encode(inputPath, outputPath, mid, scaled)) return false
                if (File(outputPath).length() <= maxFileSize) {
                    best = mid
                    low = mid + 1
                } else {
                    high = mid - 1
                }
            }
            // The last trial may have been too large, so the best quality is encoded once more to
            // leave the fitting file on disk.
            if (best > 0) return encode(inputPath, outputPath, best, scaled)
            factor *= 0.8
        }
        // If nothing fits after 10 rounds, the output file holds the last oversized trial.
        return false
    }

    private fun encode(inputPath: String, outputPath: String, quality: Int, scale: String?): Boolean {
        val filters = listOfNotNull(scale)
        // For example, quality 90 gives 2 + 10*29/100 = 2 + 2 = 4 in integer arithmetic.
        val codec = when (option) {
            // quality 100 gives qscale 2 (best), quality 0 gives 31 (worst).
            0 -> listOf("-c:v", "mjpeg", "-q:v", (2 + (100 - quality) * 29 / 100).toString(),
                "-update", "1", "-f", "image2")
            2 -> listOf("-c:v", "libwebp", "-quality", quality.toString(), "-f", "webp")
            else -> {
                // Quality 50 gives 128 colours, 100 gives 256, and 0 gives 0, which is raised to
                // 2.
                val colors = (256 * quality / 100).coerceIn(2, 256)
                // The PNG path puts the scale ahead of palette generation in one filter_complex
                // and returns here, so it never uses the -vf list below.
                val chain = (filters + "split[a][b];[a]palettegen=max_colors=$colors[p];[b][p]paletteuse").joinToString(",")
                return currentSession.execute(
                    listOf("-y", "-i", inputPath, "-filter_complex", chain, "-c:v", "png",
                        "-frames:v", "1", "-update", "1", "-f", "image2", outputPath)
                )
            }
        }
        // -vf is added only when a scale filter exists.
        val vf = if (filters.isEmpty()) emptyList() else listOf("-vf", filters.joinToString(","))
        return currentSession.execute(
            listOf("-y", "-i", inputPath) + vf + codec + listOf("-frames:v", "1", outputPath)
        )
    }
}
