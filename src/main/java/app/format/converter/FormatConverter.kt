package app.format.converter

import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.util.Base64
import app.format.api.Converter
import app.format.api.execute
import com.arthenica.ffmpegkit.FFmpegSession
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * One converter per output format, chosen by kind (see UiHelpers.mapTypeToStyle):
 * 0 PDF, 1 ICO, 2 GIF, 3 TGA, 4 SVG, 5 JPG, 6 PNG, 7 BMP, 8 WEBP, 9 HEIF, 10 AVIF, 11 HEIC,
 * 12 PPM, 13 TIFF. FFmpeg writes all but PDF (Android's PdfDocument) and SVG (a PNG made by
 * FFmpeg, embedded in an SVG image element).
 */
class FormatConverter(val kind: Int) : Converter {
    override val currentTask = AtomicReference<FFmpegSession?>(null)

    override fun convert(inputPath: String, outputPath: String): Boolean = when (kind) {
        0 -> convertToPdf(inputPath, outputPath)
        4 -> convertToSvg(inputPath, outputPath)
        else -> currentTask.execute(listOf("-y", "-i", inputPath) + encoderArguments() + outputPath)
    }

    // One frame, written as a single file (image2 with update, or the format's own muxer).
    private fun encoderArguments(): List<String> {
        val image2 = listOf("-frames:v", "1", "-update", "1", "-f", "image2")
        val evenSize = listOf("-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2")
        return when (kind) {
            // ICO holds at most 256 x 256.
            1 -> listOf("-vf", "scale='min(256,iw)':'min(256,ih)':force_original_aspect_ratio=decrease",
                "-frames:v", "1", "-f", "ico")
            2 -> listOf("-frames:v", "1", "-f", "gif")
            3 -> listOf("-c:v", "targa") + image2
            5 -> listOf("-c:v", "mjpeg", "-q:v", "2") + image2
            6 -> listOf("-c:v", "png") + image2
            7 -> listOf("-c:v", "bmp") + image2
            8 -> listOf("-c:v", "libwebp", "-frames:v", "1", "-f", "webp")
            // An HEVC still in an ISO media file branded mif1 (HEIF) or heic.
            9 -> evenSize + listOf("-c:v", "libx265", "-frames:v", "1", "-f", "mp4", "-brand", "mif1")
            10 -> listOf("-c:v", "libaom-av1", "-still-picture", "1", "-cpu-used", "8", "-frames:v", "1", "-f", "avif")
            11 -> evenSize + listOf("-c:v", "libx265", "-frames:v", "1", "-f", "mp4", "-brand", "heic")
            12 -> listOf("-c:v", "ppm") + image2
            13 -> listOf("-c:v", "tiff") + image2
            else -> throw IllegalArgumentException("No FFmpeg format for kind $kind")
        }
    }

    // FFmpeg makes a PNG next to the output first, for inputs BitmapFactory can't read and for SVG.
    private fun toPng(inputPath: String, outputPath: String): File? {
        val png = File("$outputPath.png")
        val ok = currentTask.execute(
            listOf("-y", "-i", inputPath, "-c:v", "png", "-frames:v", "1", "-update", "1", "-f", "image2", png.path)
        )
        return if (ok) png else null
    }

    private fun convertToPdf(inputPath: String, outputPath: String): Boolean {
        var png: File? = null
        try {
            var bitmap = decode(inputPath)
            if (bitmap == null) {
                png = toPng(inputPath, outputPath) ?: return false
                bitmap = decode(png.path) ?: return false
            }
            // One page the size of the image, in points.
            val document = PdfDocument()
            try {
                val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
                page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                document.finishPage(page)
                File(outputPath).outputStream().use { document.writeTo(it) }
            } catch (e: IllegalStateException) {
                // No native PDF backend (the JVM under Robolectric): the same page, written directly.
                return writeJpegPdf(inputPath, outputPath, bitmap.width, bitmap.height)
            } finally {
                document.close()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            png?.delete()
        }
    }

    // A one-page PDF whose page shows the image as a JPEG (DCTDecode) stream made by FFmpeg.
    private fun writeJpegPdf(inputPath: String, outputPath: String, width: Int, height: Int): Boolean {
        val jpeg = File("$outputPath.jpg")
        try {
            val ok = currentTask.execute(listOf("-y", "-i", inputPath, "-c:v", "mjpeg", "-q:v", "2",
                "-pix_fmt", "yuvj444p", "-frames:v", "1", "-update", "1", "-f", "image2", jpeg.path))
            if (!ok) return false
            val image = jpeg.readBytes()
            val content = "q $width 0 0 $height 0 0 cm /Im0 Do Q".toByteArray()
            val out = java.io.ByteArrayOutputStream()
            val offsets = ArrayList<Int>()
            fun obj(text: String, stream: ByteArray? = null) {
                offsets.add(out.size())
                out.write("${offsets.size} 0 obj\n$text".toByteArray())
                if (stream != null) {
                    out.write("\nstream\n".toByteArray()); out.write(stream); out.write("\nendstream".toByteArray())
                }
                out.write("\nendobj\n".toByteArray())
            }
            out.write("%PDF-1.4\n".toByteArray())
            obj("<< /Type /Catalog /Pages 2 0 R >>")
            obj("<< /Type /Pages /Kids [3 0 R] /Count 1 >>")
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] " +
                "/Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>")
            obj("<< /Type /XObject /Subtype /Image /Width $width /Height $height /ColorSpace /DeviceRGB " +
                "/BitsPerComponent 8 /Filter /DCTDecode /Length ${image.size} >>", image)
            obj("<< /Length ${content.size} >>", content)
            val xref = out.size()
            out.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
            offsets.forEach { out.write("%010d 00000 n \n".format(it).toByteArray()) }
            out.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
            File(outputPath).writeBytes(out.toByteArray())
            return true
        } finally {
            jpeg.delete()
        }
    }

    private fun decode(path: String) = File(path).inputStream().use { BitmapFactory.decodeStream(it) }

    private fun convertToSvg(inputPath: String, outputPath: String): Boolean {
        val png = toPng(inputPath, outputPath) ?: return false
        try {
            val bytes = png.readBytes()
            // Width and height are the PNG header's big-endian ints at offsets 16 and 20.
            val width = java.nio.ByteBuffer.wrap(bytes, 16, 4).int
            val height = java.nio.ByteBuffer.wrap(bytes, 20, 4).int
            val data = Base64.encodeToString(bytes, Base64.NO_WRAP)
            File(outputPath).writeText(
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"$width\" height=\"$height\" " +
                    "viewBox=\"0 0 $width $height\">" +
                    "<image width=\"$width\" height=\"$height\" href=\"data:image/png;base64,$data\"/></svg>"
            )
            return true
        } finally {
            png.delete()
        }
    }
}
