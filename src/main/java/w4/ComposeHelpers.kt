/*
 * Holds static helpers for Android and Compose code, plus an abstract base with one Int field and
 * two float accessors. The helpers cover several jobs: ellipsis offsets for text Layout lines,
 * temp font files, copying raw resources or streams into files, memory-mapping content Uris,
 * main-thread checks and posting, HTTP header validation, scroll constraint checks and rect
 * hit-testing. The companion keeps no state of its own. Two helpers are built on others:
 * copyResourceToFile delegates to copyStreamToFile, and both close their streams through
 * closeQuietly in finally blocks. runOnMainThread and checkMainThread both rely on isMainThread.
 */
package w4

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.text.Layout
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Constraints
import androidx.core.util.Preconditions
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader

/**
 * Base for float accessors whose identity text and hash depend on timings; subclasses implement
 * readFloat and writeFloat, and equals stays reference identity.
 */
abstract class ComposeHelpers(@JvmField val timings: Int) {
    override fun toString(): String = when (timings) {
        // The !! throws for an anonymous subclass, whose simpleName is null.
        12 -> this::class.simpleName!!
        else -> super.toString()
    }

    override fun hashCode(): Int = when (timings) {
        // With timings 12, every instance of the same subclass gets the same hash, because the
        // hash comes from the shared simple name.
        12 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * The source is untyped, so each subclass decides which objects it accepts.
     */
    abstract fun readFloat(source: Any?): Float

    abstract fun writeFloat(target: Any?, value: Float)

    companion object {
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // The identity check makes two nulls equal; a null first with a non-null second gives
            // false; otherwise the result is first.equals(second).
            return first === second || (first != null && first.equals(second))
        }

        // Horizontal shift needed for an ellipsized left-to-right line that starts left of zero.
        @JvmStatic
        fun lineLeftEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            // Any line that is not ellipsized, not left-to-right, or already starts at or right of
            // zero gets 0.
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
                lineLeft < 0.0f
            ) {
                val lineStart = layout.getLineStart(line)
                // Width from the line's left edge to the ellipsis start; the ellipsis start is
                // line-relative, so lineStart is added first.
                val visibleWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                // Adds the width of the ellipsis character to get the width the line needs.
                val totalWidth = paint.measureText("\u2026") + visibleWidth
                val paragraphAlignment = layout.getParagraphAlignment(line)
                val shift: Float
                val start: Float
                // Example: width 100, lineLeft -20, ellipsis at x 60, ellipsis width 10 gives
                // total 90; center gives 5 + 20 = 25, otherwise 10 + 20 = 30.
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    shift = Math.abs(lineLeft)
                    start = (layout.width - totalWidth) / 2.0f
                } else {
                    shift = Math.abs(lineLeft)
                    start = layout.width - totalWidth
                }
                return start + shift
            }
            return 0.0f
        }

        // Horizontal shift needed for an ellipsized right-to-left line that ends past the layout width.
        @JvmStatic
        fun lineRightEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                // Only right-to-left lines whose right edge passes the layout width are shifted;
                // all other cases fall to 0.
                if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    // Width from the ellipsis start to the line's right edge.
                    val visibleWidth = layout.getLineRight(line) - primaryHorizontal
                    val totalWidth = paint.measureText("\u2026") + visibleWidth
                    val paragraphAlignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val start: Float
                    if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                        // Overflow is negative here because lineRight exceeds width.
                        overflow = layout.width - layout.getLineRight(line)
                        start = (layout.width - totalWidth) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        start = layout.width - totalWidth
                    }
                    // Example: width 100, lineRight 120, ellipsis at x 40, ellipsis width 10 gives
                    // total 90; center gives -20 - 5 = -25, otherwise -20 - 10 = -30.
                    return overflow - start
                }
            }
            return 0.0f
        }

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            // The process and thread ids in the name keep concurrent callers apart; suffixes 0 to
            // 99 are tried in turn.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name exists, so the loop moves on; an
                    // IOException also moves on. The caller owns and must delete the file it gets.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

        @JvmStatic
        fun isMinOrMaxInt(value: Int): Boolean {
            return value == Int.MIN_VALUE || value == Int.MAX_VALUE
        }

        @JvmStatic
        fun mapFileFromUri(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            return try {
                // A null descriptor gives null. Both use blocks close the descriptor and stream
                // after mapping, and under java.nio the mapping stays valid once the channel
                // closes.
                val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                descriptor.use { fileDescriptor ->
                    FileInputStream(fileDescriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs before this returns; from any other thread it
            // is queued and runs later.
            if (isMainThread()) {
                runnable.run()
                return
            }
            // Handler.post returns false when the main looper is exiting. That result goes to
            // Preconditions.checkState together with the message.
            Preconditions.checkState(Handler(Looper.getMainLooper()).post(runnable), "Unable to post to main thread")
        }

        @JvmStatic
        fun checkMainThread() {
            // isMainThread's result goes to Preconditions.checkState together with the message.
            Preconditions.checkState(isMainThread(), "Not in application's main thread")
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // An empty name is rejected before the character scan.
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (i in 0 until name.length) {
                val ch = name[i]
                // Only 0x21 through 0x7e are allowed; for example "a b" fails at index 1 and the
                // message shows 0x20.
                if ('!' > ch || ch >= '\u007f') {
                    val message = format("Unexpected char %#04x at %d in header name: %s", ch.code, i, name)
                    throw IllegalArgumentException(message)
                }
            }
        }

        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: Orientation) {
            // Int.MAX_VALUE is the unbounded value here. The vertical case tests maxHeight, and any
            // orientation other than Vertical tests maxWidth.
            if (orientation == Orientation.Vertical) {
                // Constraints wraps the packed Long so maxHeight and maxWidth can be read.
                if (Constraints(constraints).maxHeight == Int.MAX_VALUE) {
                    throw IllegalStateException(
                        "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                    )
                }
            } else if (Constraints(constraints).maxWidth == Int.MAX_VALUE) {
                throw IllegalStateException(
                    "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                )
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in 0 until value.length) {
                val ch = value[i]
                // Tab and 0x20 through 0x7e are allowed, so an empty value passes; "a\nb" fails at
                // index 1 with 0x0a.
                if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
                    val message = format("Unexpected char %#04x at %d in %s value", ch.code, i, name)
                    // Sensitive header values are kept out of the message.
                    val prefix = if (isSensitiveHeader(name)) "" else "$value: "
                    throw IllegalArgumentException(prefix + message)
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable does nothing; only IOException is swallowed, and other exceptions
            // still propagate.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            // Both ends are inclusive: x runs from left to right and y from top to bottom.
            // With left = top = 0 and right = bottom = 10, the corner (10, 10) is inside. A NaN
            // coordinate is never inside, and a rect with left greater than right holds no point.
            return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
        }

        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, resourceId: Int): Boolean {
            var stream: InputStream? = null
            try {
                // If opening the resource throws, stream stays null and the finally block's
                // closeQuietly does nothing.
                stream = resources.openRawResource(resourceId)
                // The result is copyStreamToFile's result; the raw stream is closed here because
                // copyStreamToFile does not close its input.
                return copyStreamToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        @JvmStatic
        fun copyStreamToFile(file: File, stream: InputStream): Boolean {
            // The returned previous policy is kept so it can be put back in the finally block,
            // whether the copy succeeds or fails.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // Opened with append false, so any existing content is truncated.
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    // read returns -1 only at end of stream; a count of 0 writes nothing and the
                    // loop continues.
                    val count = stream.read(buffer)
                    if (count == -1) {
                        break
                    }
                    output.write(buffer, 0, count)
                }
                return true
            } catch (e: IOException) {
                // Logs and reports failure; bytes already written stay in the file.
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                // The output is closed before the thread policy is restored, so the close also
                // runs under the relaxed policy.
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

    }
}
