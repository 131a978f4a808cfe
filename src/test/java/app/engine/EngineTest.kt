/*
 * Runs FormatConverter and Compressor on the plain JVM against images that the ffmpeg command line
 * makes in a temporary folder. Outputs are checked by their leading bytes, their file sizes and
 * their decoded dimensions, never by exact content. The cancel test runs a conversion on a worker
 * thread. It waits for the converter's currentTask slot to hold a running session, then cancels
 * that session natively and clears the slot, and expects convert to return false promptly.
 */
package app.engine

import app.compress.Compressor
import app.format.converter.FormatConverter
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.SessionState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import javax.imageio.ImageIO
import kotlin.concurrent.thread

// The converter and compressor engines on Debian's ffmpeg; no Android needed.
class EngineTest {
    @get:Rule
    val folder = TemporaryFolder()

    // An image made by ffmpeg's test source.
    private fun image(name: String, size: String, vararg codec: String): File {
        // The rule's folder is deleted after each test, so outputs never carry over between tests.
        val file = File(folder.root, name)
        // Extra codec options go between the frame count and the output path; "-update 1" makes
        // ffmpeg write one image to a plain file name.
        val process = ProcessBuilder(
            listOf("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=$size", "-frames:v", "1") +
                codec + "-update" + "1" + file.path
        ).inheritIO().start()
        // Fails unless ffmpeg exited 0 and wrote at least one byte.
        assertTrue(process.waitFor() == 0 && file.length() > 0)
        return file
    }

    /**
     * copyOf pads with zeros when the file is shorter than n, so a truncated output fails the byte
     * comparison instead of throwing.
     */
    private fun head(file: File, n: Int) = file.readBytes().copyOf(n)

    @Test
    fun convertsPngToJpg() {
        val png = image("in.png", "320x240")
        val out = File(folder.root, "out.jpg")
        assertTrue(FormatConverter(5).convert(png.path, out.path))
        // 0xFF 0xD8 is the JPEG start-of-image marker, and the next 0xFF begins the following
        // marker.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte()), head(out, 3))
    }

    @Test
    fun compressesJpegToLowerQualityAndTargetSize() {
        val jpeg = image("in.jpg", "640x480", "-q:v", "2")
        val low = File(folder.root, "low.jpg")
        // The source is encoded at ffmpeg's high quality 2, so a quality-30 re-encode at the same
        // 640x480 must come out strictly smaller but not empty.
        assertTrue(Compressor(0).compress(jpeg.path, low.path, 30, Pair(640, 480), Pair(-1, -1), jpeg.length(), 0))
        assertTrue(low.length() in 1 until jpeg.length())
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), head(low, 2))

        // Asks for a third of the source's size with quality -1; the result may be any non-empty
        // size up to that target.
        val target = jpeg.length() / 3
        val sized = File(folder.root, "sized.jpg")
        assertTrue(Compressor(0).compress(jpeg.path, sized.path, -1, Pair(640, 480), Pair(-1, -1), jpeg.length(), target))
        assertTrue(sized.length() in 1..target)
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), head(sized, 2))

        // When even the lowest quality is too big at the requested resolution, that resolution
        // is scaled down, not the source's: a square request stays square.
        val scaled = File(folder.root, "scaled.jpg")
        // Requests a 320x320 output under 4000 bytes; the decoded result must be square, narrower
        // than 320 and within the byte limit.
        assertTrue(Compressor(0).compress(jpeg.path, scaled.path, -1, Pair(640, 480), Pair(320, 320), jpeg.length(), 4000))
        val picture = ImageIO.read(scaled)
        assertTrue(scaled.length() <= 4000 && picture.width == picture.height && picture.width < 320)
    }

    @Test
    fun cancelledRunStops() {
        // A 4K PNG encoded to AVIF takes long enough that the session can be seen in the RUNNING
        // state before it ends.
        val png = image("big.png", "3840x2160")
        val converter = FormatConverter(10)
        // Written by the worker thread; reading it after join sees the write, because join orders
        // the two.
        var result = true
        val start = System.currentTimeMillis()
        val worker = thread { result = converter.convert(png.path, File(folder.root, "out.avif").path) }
        // Cancels as the cancel action does: the native cancel while running, then the slot cleared.
        while (converter.currentTask.get()?.state != SessionState.RUNNING) Thread.sleep(10)
        val task = converter.currentTask.get()!!
        FFmpegKitConfig.nativeFFmpegCancel(task.sessionId)
        converter.currentTask.set(null)
        // The timeout makes a run that ignores the cancel fail the isAlive check instead of
        // hanging the test.
        worker.join(20_000)
        assertFalse(worker.isAlive)
        assertFalse(result)
        assertTrue(System.currentTimeMillis() - start < 20_000)
    }
}
