/*
 * Converts a 320x240 PNG made by ffmpeg into a PDF through FormatConverter, using Robolectric's
 * native graphics. Only the output's first five bytes are checked, against the PDF header.
 */
package app.engine

import app.format.converter.FormatConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

// PDF is written with Android's PdfDocument, so this runs under Robolectric.
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class PdfConvertTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun convertsPngToPdf() {
        val png = File(folder.root, "in.png")
        val process = ProcessBuilder(
            "ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240", "-frames:v", "1",
            "-update", "1", png.path
        ).inheritIO().start()
        // The conversion is only attempted once ffmpeg has exited 0.
        assertEquals(0, process.waitFor())
        val out = File(folder.root, "out.pdf")
        assertTrue(FormatConverter(0).convert(png.path, out.path))
        // The five header bytes are ASCII, so decoding them with the default charset gives "%PDF-"
        // exactly.
        assertEquals("%PDF-", String(out.readBytes().copyOf(5)))
    }
}
