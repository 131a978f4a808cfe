package w4

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.text.Layout
import android.util.Log
import android.util.Range
import android.util.Size
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Task
import com.misalio.imageconverter.data.dto.ImageData
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException

/**
 * With timings 12, toString gives the subclass's simple name and hashCode is derived from it, so
 * every instance of one subclass hashes alike. Any other value keeps the inherited identity-based
 * versions.
 */
abstract class ComposeHelpers(@JvmField val timings: Int) {
    override fun toString(): String = when (timings) {
        // simpleName is null for an anonymous subclass, so !! throws there.
        12 -> this::class.simpleName!!
        else -> super.toString()
    }

    override fun hashCode(): Int = when (timings) {
        12 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * Subclasses define reading a float from a target of any type, which may be null, and
     * writeFloat defines the reverse.
     */
    abstract fun readFloat(source: Any?): Float

    abstract fun writeFloat(target: Any?, value: Float)

    companion object {
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // Identity is checked first, so two nulls are equal. A null first argument with a
            // non-null second gives false. Otherwise first.equals decides.
            return first === second || (first != null && first.equals(second))
        }

        // Reuses the given or the last created instance when all inputs still match.
        @JvmStatic
        fun obtainCached(
            previous: D0.b_2?,
            layoutDirection: Q1.k,
            style: D1.I_2,
            density: Q1.b_2,
            fontFamilyResolver: I1.n_2
        ): D0.b_2 {
            // A match needs the same layoutDirection and fontFamilyResolver instances, a style
            // equal by equals, and equal density.d() values. density.k0() is not part of the
            // comparison.
            if (previous != null && layoutDirection === previous.a && style == previous.b &&
                density.d() == previous.c.d() && fontFamilyResolver === previous.d
            ) {
                return previous
            }
            // D0.b_2.h is one shared slot for every caller. It is consulted only after the
            // caller's previous instance fails to match.
            val last = D0.b_2.h
            if (last != null && layoutDirection === last.a && style == last.b &&
                density.d() == last.c.d() && fontFamilyResolver === last.d
            ) {
                return last
            }
            // The new instance keeps the style returned by N3.f_2.I, not the style passed in.
            val resolvedStyle = N3.f_2.I(style, layoutDirection)
            val densityValue = density.d()
            val fontScale = density.k0()
            // A fresh Q1.c_2 is built from the two numbers, so the new instance does not hold the
            // caller's density object.
            val densityCopy = Q1.c_2(densityValue, fontScale)
            val created = D0.b_2(layoutDirection, resolvedStyle, densityCopy, fontFamilyResolver)
            // Writing the slot replaces the older entry, so only the most recent set of inputs is
            // remembered.
            D0.b_2.h = created
            return created
        }

        // Horizontal shift needed for an ellipsized left-to-right line that starts left of zero.
        @JvmStatic
        fun lineLeftEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            // A shift is applied only to a line that is ellipsized, left-to-right and starts at a
            // negative x. Every other case returns 0.
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
                lineLeft < 0.0f
            ) {
                val lineStart = layout.getLineStart(line)
                // visibleWidth runs from lineLeft to the x of the first ellipsized character, so
                // it covers only the kept text. The width of the ellipsis glyph, measured with the
                // given paint, is added next.
                val visibleWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val totalWidth = paint.measureText("\u2026") + visibleWidth
                val paragraphAlignment = layout.getParagraphAlignment(line)
                val shift: Float
                val start: Float
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    shift = Math.abs(lineLeft)
                    start = (layout.width - totalWidth) / 2.0f
                } else {
                    shift = Math.abs(lineLeft)
                    start = layout.width - totalWidth
                }
                // Example: width 100, lineLeft -20, ellipsis start at x 60 and an ellipsis 10
                // wide. That gives visible 80 and total 90. Centred returns 5 + 20 = 25; any other
                // alignment returns 10 + 20 = 30.
                return start + shift
            }
            return 0.0f
        }

        // Horizontal shift needed for an ellipsized right-to-left line that ends past the layout width.
        @JvmStatic
        fun lineRightEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                // A shift is applied only to an ellipsized right-to-left line whose right edge
                // passes layout.width. Left-to-right lines always get 0 here.
                if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    val visibleWidth = layout.getLineRight(line) - primaryHorizontal
                    val totalWidth = paint.measureText("\u2026") + visibleWidth
                    val paragraphAlignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val start: Float
                    if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                        overflow = layout.width - layout.getLineRight(line)
                        start = (layout.width - totalWidth) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        start = layout.width - totalWidth
                    }
                    // Example: width 100, lineRight 120, ellipsis start at x 40 and an ellipsis 10
                    // wide. That gives visible 80, total 90 and overflow -20. Centred returns -20
                    // - 5 = -25; otherwise -20 - 10 = -30.
                    return overflow - start
                }
            }
            return 0.0f
        }

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            // Without a cache directory no file is made and null is returned.
            val cacheDir = context.cacheDir ?: return null
            // Process and thread ids in the prefix keep concurrent callers in different processes
            // or threads from competing for the same names.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            // At most 100 names are tried, suffixed 0 to 99. createNewFile returns false for a
            // name that already exists, and an IOException moves on to the next index.
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            // Null is returned after 100 failures. Nothing here deletes a created file; it stays
            // in the cache directory.
            return null
        }

        @JvmStatic
        fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

        @JvmStatic
        fun isMinOrMaxInt(value: Int): Boolean {
            // Only the two Int extremes give true; 0, -1 and every value between give false.
            return value == Int.MIN_VALUE || value == Int.MAX_VALUE
        }

        @JvmStatic
        fun mapFileFromUri(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            return try {
                // A provider that returns no descriptor yields null.
                val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                // The descriptor and stream close when use exits. A MappedByteBuffer stays valid
                // after its channel is closed, so the returned buffer can still be read.
                descriptor.use { fileDescriptor ->
                    FileInputStream(fileDescriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // The whole file is mapped read-only from offset 0. FileChannel.map
                        // rejects sizes above Integer.MAX_VALUE with IllegalArgumentException,
                        // which is not caught here.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                // Only IOException, which includes FileNotFoundException, becomes null.
                // SecurityException and other runtime exceptions propagate.
                null
            }
        }

        @JvmStatic
        fun buildHeaders(vararg namesAndValues: String?): Z9.q_2 {
            // An odd count is rejected before any entry is examined, even a null one.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // Work happens on a clone, so the caller's array is never modified.
            val headers = namesAndValues.clone()
            for (i in headers.indices) {
                // Every entry, names and values alike, must be non-null. Each is replaced by
                // F9.g_2.b1(header).toString() before the checks, so validation sees the converted
                // text.
                val header = headers[i] ?: throw IllegalArgumentException("Headers cannot be null")
                headers[i] = F9.g_2.b1(header).toString()
            }
            // Even indices hold names and odd indices hold values. For example, ("Accept", "x",
            // "Host", "y") gives two pairs.
            for (i in headers.indices step 2) {
                val name = headers[i]!!
                val value = headers[i + 1]!!
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return Z9.q_2(headers)
        }

        @JvmStatic
        fun placeFrame(scope: s1.U_2, placeable: s1.V_2, frame: b2.k) {
            // Visibility 8 means the widget is gone.
            if (frame.o != 8) {
                // When all nine fields f to n are NaN, the placeable goes straight to (b, c) with
                // no layer. Any number among them routes placement through the A0.a_2 layer block.
                if (frame.f.isNaN() && frame.g.isNaN() && frame.h.isNaN() && frame.i.isNaN() && frame.j.isNaN() &&
                    frame.k.isNaN() && frame.l.isNaN() && frame.m.isNaN() && frame.n.isNaN()
                ) {
                    s1.U_2.f(scope, placeable, N3.f_2.k(frame.b, frame.c))
                } else {
                    val layerBlock = A0.a_2(frame, 25)
                    val x = frame.b
                    val y = frame.c
                    // frame.k also serves as the z-index, with NaN read as 0.
                    val zIndex = if (frame.k.isNaN()) 0.0f else frame.k
                    val position = N3.f_2.k(x, y)
                    s1.U_2.a(scope, placeable)
                    placeable.d0(Q1.h_2.c(position, placeable.e), zIndex, layerBlock)
                }
            }
        }

        @JvmStatic
        fun endGroupsUntil(writer: J0.K0_2, applier: J0.e_2, index: Int) {
            while (true) {
                val parent = writer.v
                // The loop stops once index lies strictly between writer.v and writer.u, or when
                // writer.v and index are both 0. Every other pass runs writer.G(), then
                // applier.h() when J0.d_2.p accepts the group at the new writer.v, then
                // writer.i().
                if ((index > parent && index < writer.u) || (parent == 0 && index == 0)) {
                    return
                }
                writer.G()
                val current = writer.v
                val groups = writer.b
                if (J0.d_2.p(writer.p(current), groups)) {
                    applier.h()
                }
                writer.i()
            }
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs before this returns. From any other thread it
            // is only queued, so the caller cannot rely on it having run.
            if (isMainThread()) {
                runnable.run()
                return
            }
            // Handler.post returns false when the main looper is exiting. That result goes to
            // u5.a_2.g together with the message.
            u5.a_2.g("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
        }

        @JvmStatic
        fun applyFontVariationSettings(typeface: Typeface?, settings: I1.y_2, context: Context): Typeface? {
            if (typeface == null) {
                return null
            }
            // Empty settings return the same typeface object untouched; a null typeface returns
            // null.
            if (settings.a.isEmpty()) {
                return typeface
            }
            val paintCache = I1.J_2.a
            // One Paint from I1.J_2.a is created on first use and reused afterwards. Its typeface
            // and variation settings are overwritten on each call.
            var paint = paintCache.get() as Paint?
            if (paint == null) {
                paint = Paint()
                paintCache.set(paint)
            }
            paint.typeface = typeface
            createDensity(context)
            // Paint.setFontVariationSettings needs API 26. The typeface read back afterwards is
            // what this returns, not the argument.
            paint.fontVariationSettings = a.a_2.a0(settings.a, null, I1.I_2(1), 31)
            return paint.typeface
        }

        @JvmStatic
        fun CompressedImageCard(
            modifier: V0.p_2,
            uri: Uri?,
            data: ImageData,
            color: Long,
            composer: J0.q_2,
            changed: Int,
            defaults: Int
        ) {
            var badgeColor = color
            composer.Z(-643228449)
            // changed and dirty give each parameter a 3-bit slot above bit 0: modifier 0xe, uri
            // 0x70, data 0x380 and color 0x1c00. When the caller left a slot at 0, it is filled
            // here. It gets the larger value (4, 256 or 2048) when composer.g or composer.f
            // returns true, and the smaller one (2, 128 or 1024) when it returns false. A non-zero
            // slot from the caller is kept as passed.
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            val uriDefault = defaults and 2
            // A defaulted uri gets 0x10 without asking the composer, so that slot never counts as
            // a reported argument.
            if (uriDefault != 0) {
                dirty = dirty or 0x10
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(data)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                // With bit 8 in defaults the colour is replaced further down, so its slot takes
                // 1024 and composer.f is not called.
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(badgeColor)) 2048 else 1024)
            }
            // In the skip test, 0x16db keeps bit 0 plus the lowest and highest bit of each slot.
            // 1170 is 2 + 16 + 128 + 1024, the smaller value in all four slots. The body is
            // skipped only when every slot holds that value, bit 0 is clear, defaults has bit 2
            // and composer.D() is true.
            val imageUri: Uri?
            if (uriDefault == 2 && (dirty and 0x16db) == 1170 && composer.D()) {
                composer.S()
                imageUri = uri
            } else {
                composer.U()
                // With bit 0 of changed set and composer.B() false, the incoming uri is kept and
                // neither default is applied.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.S()
                    imageUri = uri
                } else {
                    // A defaulted uri becomes Uri.EMPTY, and bit 8 of defaults swaps the colour
                    // for E8.a_2.a. Both resolved values are what the restart lambda receives.
                    imageUri = if (uriDefault != 0) Uri.EMPTY else uri
                    if ((defaults and 8) != 0) {
                        badgeColor = E8.a_2.a
                    }
                }
                composer.r()
                val colors = composer.l(E8.d_2.a) as j9.j
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxModifier = androidx.compose.foundation.layout.a_2.b(modifier.h(fillMaxSize), 1.0f)
                val boxPolicy = t0.p_2.e(V0.b_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = V0.a_2.d(composer, boxModifier)
                val nodeFactory = u1.i_2.b
                // validApplier is computed once and reused for all four nodes below. J0.d_2.M() is
                // called before each node whenever it is false.
                val validApplier = composer.a is J0.e_2
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                // Every node repeats the same order: composer.b0(), then composer.m(nodeFactory)
                // when composer.O is true or composer.k0() otherwise, then measure policy, locals,
                // composite hash and modifier. Changing the order for one node breaks the symmetry
                // with the closes further down.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = u1.i_2.f
                J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
                val setLocals = u1.i_2.e
                J0.d_2.Z(composer, boxLocals, setLocals)
                val setCompositeHash = u1.i_2.i
                // The composite hash is written when composer.O is true or when composer.N()
                // returns something other than boxHash.
                if (composer.O || composer.N() != boxHash) {
                    com.mbridge.msdk.activity.a_2.p(boxHash, composer, boxHash, setCompositeHash)
                }
                val setModifier = u1.i_2.c
                J0.d_2.Z(composer, boxMaterialized, setModifier)
                // When Y5.b_2.l0(data) is true the picture uses imageUri, so a defaulted uri shows
                // Uri.EMPTY. Otherwise data.uri is used and the uri argument has no effect on the
                // picture.
                val shownUri = if (Y5.b_2.l0(data)) imageUri else data.uri
                val displayName = data.displayName
                val companion = V0.m_2.c
                pa.b_2.a(shownUri, displayName, fillMaxSize, s1.k.a, composer, 1573256, 1976)
                val topArrangement = t0.k.c
                val startAlignment = V0.b_2.m
                val columnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = V0.a_2.d(composer, companion)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, columnLocals, setLocals)
                if (composer.O || composer.N() != columnHash) {
                    com.mbridge.msdk.activity.a_2.p(columnHash, composer, columnHash, setCompositeHash)
                }
                J0.d_2.Z(composer, columnMaterialized, setModifier)
                val columnScope = t0.w_2.a
                val topRowModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(companion, 1.0f), colors.a as c1.o_2
                )
                val topRowPolicy = t0.Q_2.a(t0.k.b, V0.b_2.j, composer, 6)
                val topRowHash = composer.P
                val topRowLocals = composer.n()
                val topRowMaterialized = V0.a_2.d(composer, topRowModifier)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, topRowPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, topRowLocals, setLocals)
                if (composer.O || composer.N() != topRowHash) {
                    com.mbridge.msdk.activity.a_2.p(topRowHash, composer, topRowHash, setCompositeHash)
                }
                J0.d_2.Z(composer, topRowMaterialized, setModifier)
                val sizeWithUnit = data.sizeWithUnit
                val badgeModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(companion, badgeColor, z0.e_2.b(24f)), 12f, 8f
                )
                val badgeStyle = E8.e_2.m
                G0.l1_2.b(
                    sizeWithUnit, badgeModifier, E8.a_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, badgeStyle, composer, 0, 0, 65528
                )
                // This closes only the top row; the outer column and the box stay open.
                composer.q(true)
                t0.c_2.a(composer, t0.w_2.a(columnScope, companion, 1.0f))
                val infoBackground = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(companion, 1.0f), colors.b as c1.o_2
                )
                val infoPadding = 10f
                val infoModifier = androidx.compose.foundation.layout.a_2.k(
                    infoBackground, infoPadding, 0.0f, infoPadding, infoPadding, 2
                )
                val infoPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val infoHash = composer.P
                val infoLocals = composer.n()
                val infoMaterialized = V0.a_2.d(composer, infoModifier)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, infoPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, infoLocals, setLocals)
                if (composer.O || composer.N() != infoHash) {
                    com.mbridge.msdk.activity.a_2.p(infoHash, composer, infoHash, setCompositeHash)
                }
                J0.d_2.Z(composer, infoMaterialized, setModifier)
                val resolution = data.resolution
                val textColor = E8.a_2.a
                val infoStyle = E8.e_2.i
                G0.l1_2.b(
                    resolution, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    infoStyle, composer, 0, 0, 65530
                )
                G0.l1_2.b(
                    data.format, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    infoStyle, composer, 0, 0, 65530
                )
                // The three closes end the info column, the outer column and the box, in that
                // order. Their count must equal the nodes opened since the top row was closed.
                composer.q(true)
                composer.q(true)
                composer.q(true)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // The restart lambda gets the resolved uri and colour together with the unchanged
                // changed and defaults values.
                restartScope.d = X7.a_2(modifier, imageUri, data, badgeColor, changed, defaults)
            }
        }

        @JvmStatic
        fun CompressorImageScreen(
            modifier: V0.p_2?,
            navController: d3.C_2,
            viewModel: Z7.y_2,
            billingManager: A7.i_2,
            adManager: z7.n_2,
            dailyLimitManager: C7.a_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(-2140355142)
            val companion = V0.m_2.c
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val activity = context as? Activity
            val scopeHolder = composer.N()
            val empty = J0.m_2.a
            // When composer.N() returns J0.m_2.a, a new holder is made. Otherwise the stored one
            // is reused, and either way its a field is the scope.
            val scope = ((if (scopeHolder === empty) {
                com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
            } else {
                scopeHolder
            }) as J0.z).a
            val images = a.a_2.T(viewModel.c, composer)
            val processedCount = a.a_2.T(viewModel.k_2, composer)
            val compressResult = a.a_2.T(viewModel.l, composer)
            var totalSize = 0L
            // totalSize is the Long sum of every image's size, and 0 for an empty list. For
            // example, images of 100, 200 and 300 give 600. It is computed on each pass and handed
            // to the top bar.
            for (image in images.value as Iterable<*>) {
                totalSize = (image as ImageData).size + totalSize
            }
            val settingsState = a.a_2.T(viewModel.g, composer)
            val outputState = a.a_2.T(viewModel.h, composer)
            // Each holder up to the matching q(false) is built only when composer.N() returns
            // J0.m_2.a and is reused afterwards. showDetails starts true, sizeUnit starts at KB,
            // the text fields start empty, the numbers start at 0 and every other flag starts
            // false.
            composer.X(1171823141)
            var detailsHolder = composer.N()
            val policy = J0.X_2.f
            if (detailsHolder === empty) {
                detailsHolder = J0.d_2.S(true, policy)
                composer.h0(detailsHolder)
            }
            val showDetails = detailsHolder as J0.d0_2
            var exitHolder = M6.e_2.c(composer, false, 1171825446)
            if (exitHolder === empty) {
                exitHolder = J0.d_2.S(false, policy)
                composer.h0(exitHolder)
            }
            val showExitDialog = exitHolder as J0.d0_2
            var sheetHolder = M6.e_2.c(composer, false, 1171828006)
            if (sheetHolder === empty) {
                sheetHolder = J0.d_2.S(false, policy)
                composer.h0(sheetHolder)
            }
            val showSheet = sheetHolder as J0.d0_2
            var sheetActionHolder = M6.e_2.c(composer, false, 1171830854)
            if (sheetActionHolder === empty) {
                sheetActionHolder = J0.d_2.S(false, policy)
                composer.h0(sheetActionHolder)
            }
            val sheetAction = sheetActionHolder as J0.d0_2
            var targetSizeDialogHolder = M6.e_2.c(composer, false, 1171833286)
            if (targetSizeDialogHolder === empty) {
                targetSizeDialogHolder = J0.d_2.S(false, policy)
                composer.h0(targetSizeDialogHolder)
            }
            val showTargetSizeDialog = targetSizeDialogHolder as J0.d0_2
            var unitHolder = M6.e_2.c(composer, false, 1171835408)
            if (unitHolder === empty) {
                unitHolder = J0.d_2.S(O7.f_2.KB, policy)
                composer.h0(unitHolder)
            }
            val sizeUnit = unitHolder as J0.d0_2
            var targetSizeTextHolder = M6.e_2.c(composer, false, 1171838031)
            if (targetSizeTextHolder === empty) {
                targetSizeTextHolder = J0.d_2.S("", policy)
                composer.h0(targetSizeTextHolder)
            }
            val targetSizeText = targetSizeTextHolder as J0.d0_2
            var targetSizeHolder = M6.e_2.c(composer, false, 1171840435)
            if (targetSizeHolder === empty) {
                // targetSize alone is built with J0.d_2.R and an initial 0L, not with J0.d_2.S.
                targetSizeHolder = J0.d_2.R(0L)
                composer.h0(targetSizeHolder)
            }
            val targetSize = targetSizeHolder as J0.j0_2
            var resolutionDialogHolder = M6.e_2.c(composer, false, 1171843334)
            if (resolutionDialogHolder === empty) {
                resolutionDialogHolder = J0.d_2.S(false, policy)
                composer.h0(resolutionDialogHolder)
            }
            val showResolutionDialog = resolutionDialogHolder as J0.d0_2
            var widthTextHolder = M6.e_2.c(composer, false, 1171845551)
            if (widthTextHolder === empty) {
                widthTextHolder = J0.d_2.S("", policy)
                composer.h0(widthTextHolder)
            }
            val widthText = widthTextHolder as J0.d0_2
            var heightTextHolder = M6.e_2.c(composer, false, 1171848079)
            if (heightTextHolder === empty) {
                heightTextHolder = J0.d_2.S("", policy)
                composer.h0(heightTextHolder)
            }
            val heightText = heightTextHolder as J0.d0_2
            var widthHolder = M6.e_2.c(composer, false, 1171850383)
            if (widthHolder === empty) {
                widthHolder = J0.d_2.S(0L, policy)
                composer.h0(widthHolder)
            }
            val widthValue = widthHolder as J0.d0_2
            var heightHolder = M6.e_2.c(composer, false, 1171852719)
            if (heightHolder === empty) {
                heightHolder = J0.d_2.S(0L, policy)
                composer.h0(heightHolder)
            }
            val heightValue = heightHolder as J0.d0_2
            var progressHolder = M6.e_2.c(composer, false, 1171855302)
            if (progressHolder === empty) {
                progressHolder = J0.d_2.S(false, policy)
                composer.h0(progressHolder)
            }
            val showProgress = progressHolder as J0.d0_2
            var resultHolder = M6.e_2.c(composer, false, 1171857446)
            if (resultHolder === empty) {
                resultHolder = J0.d_2.S(false, policy)
                composer.h0(resultHolder)
            }
            val showResult = resultHolder as J0.d0_2
            var limitHolder = M6.e_2.c(composer, false, 1171859846)
            if (limitHolder === empty) {
                limitHolder = J0.d_2.S(false, policy)
                composer.h0(limitHolder)
            }
            val showLimitDialog = limitHolder as J0.d0_2
            var infoHolder = M6.e_2.c(composer, false, 1171862514)
            if (infoHolder === empty) {
                infoHolder = J0.d_2.S(false, policy)
                composer.h0(infoHolder)
            }
            val showInfo = infoHolder as J0.d0_2
            // This pairs with X(1171823141). The holder calls between them run in the same order
            // on every pass.
            composer.q(false)
            val selectionState = a.a_2.T(viewModel.i, composer)
            val isPremium = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.j), composer)
            composer.X(1171871504)
            var adHolder = composer.N()
            if (adHolder === empty) {
                adHolder = J0.d_2.S(null, policy)
                composer.h0(adHolder)
            }
            val nativeAd = adHolder as J0.d0_2
            composer.q(false)
            val launcher = F.n_2.M(
                androidx.fragment.app.V_2(3),
                c8.a_2(0, showLimitDialog, showProgress, outputState, activity, context, viewModel, adManager),
                composer,
                8
            )
            J0.d_2.f(
                composer,
                (processedCount.value as Number).toInt(),
                c8.h_2(viewModel, navController, processedCount, showProgress, null)
            )
            val result = compressResult.value as G8.c_2?
            composer.X(1171912935)
            val resultChanged = composer.g(compressResult)
            var resultEffect = composer.N()
            // The result effect is rebuilt when composer.g(compressResult) is true, and it is
            // keyed on the current result value, which may be null.
            if (resultChanged || resultEffect === empty) {
                resultEffect = c8.i_2(compressResult, showProgress, showResult, null)
                composer.h0(resultEffect)
            }
            composer.q(false)
            J0.d_2.f(composer, result, resultEffect as w9.e_2)
            // The key is the constant j9.A_2.a, so it never differs between passes.
            J0.d_2.f(composer, j9.A_2.a, c8.j(activity, adManager, nativeAd, null))
            val premium = isPremium.value as Boolean?
            composer.X(1171928097)
            val premiumChanged = composer.g(isPremium)
            var premiumEffect = composer.N()
            // The premium effect follows the same pattern and is keyed on the current isPremium
            // value, which may be null.
            if (premiumChanged || premiumEffect === empty) {
                premiumEffect = c8.k(isPremium, showLimitDialog, null)
                composer.h0(premiumEffect)
            }
            composer.q(false)
            J0.d_2.f(composer, premium, premiumEffect as w9.e_2)
            val screenModifier = androidx.compose.foundation.a_2.b(companion, E8.a_2.s, c1.J_2.a)
            val topBar = R0.f_2.b(
                600436854,
                c8.l_2(images, totalSize, isPremium, showDetails, showExitDialog, 0),
                composer
            )
            G0.i0_2.a(
                screenModifier,
                topBar,
                R0.f_2.b(
                    -1003567019,
                    c8.o_2(
                        selectionState, viewModel, settingsState, showTargetSizeDialog, showResolutionDialog,
                        outputState, navController, dailyLimitManager, context, launcher, activity, isPremium,
                        showInfo, showLimitDialog, adManager, showProgress
                    ),
                    composer
                ),
                null,
                null,
                0,
                0L,
                0L,
                null,
                R0.f_2.b(-1671882165, Y7.E_2(showDetails, images, nativeAd, viewModel, isPremium, 1), composer),
                composer,
                805306800,
                504
            )
            // This pairs with the q(false) after the resolution dialog. The limit dialog sits
            // outside that pair.
            composer.X(1172156624)
            if (showExitDialog.value as Boolean) {
                val message = u8.f_2.f(2131886361, composer)
                composer.X(1172162597)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showExitDialog, 6)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                val onConfirm = c8.c_2(0, showExitDialog, navController)
                val premiumValue = isPremium.value as Boolean
                N3.f_2.a(null, message, onDismiss, onConfirm, premiumValue, nativeAd.value as NativeAd?, composer, 262528, 1)
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172173581, showSheet) as Boolean) {
                composer.X(1172176461)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showSheet, 7)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                pa.b_2.g(384, 3, composer, null, null, onDismiss, c8.d_2(scope as M9.c_2, showSheet, sheetAction, 0))
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172191522, showProgress) as Boolean) {
                val count = (processedCount.value as Number).toInt()
                val title = u8.f_2.f(2131886473, composer)
                composer.X(1172197946)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showProgress, 8)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                // The sixth argument is true when isPremium holds or when P7.a_2.b() returns true.
                app.compress.CompressDialogs.loadingDialog(
                    null, count, title, onDismiss, c8.e_2(viewModel, showProgress, 0),
                    (isPremium.value as Boolean) || P7.a_2.b(), nativeAd.value as NativeAd?, composer, 2100224, 1
                )
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172211305, showResult) as Boolean) {
                dailyLimitManager.b("compress")
                val title = u8.f_2.f(2131886403, composer)
                m1.c_2.c(
                    2131820567, 6, composer, androidx.compose.foundation.layout.a_2.i(companion, 16f, 0.0f, 2), title,
                    c8.e_2(viewModel, showResult, 1), c8.f_2(viewModel, context, outputState, showProgress)
                )
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172238679, showTargetSizeDialog) as Boolean) {
                val text = targetSizeText.value as String
                val unit = sizeUnit.value as O7.f_2
                composer.X(1172244194)
                var textChangeHolder = composer.N()
                if (textChangeHolder === empty) {
                    textChangeHolder = Z7.b_2(targetSizeText, 6)
                    composer.h0(textChangeHolder)
                }
                val onTextChange = textChangeHolder as w9.c_2
                var unitChangeHolder = M6.e_2.c(composer, false, 1172247100)
                if (unitChangeHolder === empty) {
                    unitChangeHolder = Z7.b_2(sizeUnit, 5)
                    composer.h0(unitChangeHolder)
                }
                val onUnitChange = unitChangeHolder as w9.c_2
                var dismissHolder = M6.e_2.c(composer, false, 1172249961)
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showTargetSizeDialog, 9)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                var clearHolder = M6.e_2.c(composer, false, 1172253122)
                if (clearHolder === empty) {
                    clearHolder = B8.m_2(targetSizeText, 10)
                    composer.h0(clearHolder)
                }
                val onClear = clearHolder as w9.a_2
                var confirmHolder = M6.e_2.c(composer, false, 1172256519)
                if (confirmHolder === empty) {
                    // These holders are built once and never rebuilt. They still see new input
                    // because they capture state holders, not the values inside them.
                    confirmHolder = B8.n_2(targetSizeText, sizeUnit, targetSize, showTargetSizeDialog)
                    composer.h0(confirmHolder)
                }
                val onConfirm = confirmHolder as w9.a_2
                composer.q(false)
                Y5.b_2.H(null, text, unit, onTextChange, onUnitChange, onDismiss, onClear, onConfirm, composer, 14380032)
            }
            if (androidx.recyclerview.widget.c_2.g(composer, false, 1172278278, showResolutionDialog) as Boolean) {
                val width = widthText.value as String
                val height = heightText.value as String
                composer.X(1172286751)
                var widthChangeHolder = composer.N()
                if (widthChangeHolder === empty) {
                    widthChangeHolder = Z7.b_2(widthText, 7)
                    composer.h0(widthChangeHolder)
                }
                val onWidthChange = widthChangeHolder as w9.c_2
                var heightChangeHolder = M6.e_2.c(composer, false, 1172289792)
                if (heightChangeHolder === empty) {
                    heightChangeHolder = Z7.b_2(heightText, 8)
                    composer.h0(heightChangeHolder)
                }
                val onHeightChange = heightChangeHolder as w9.c_2
                var dismissHolder = M6.e_2.c(composer, false, 1172283371)
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showResolutionDialog, 11)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                var confirmHolder = M6.e_2.c(composer, false, 1172293111)
                if (confirmHolder === empty) {
                    // Confirm is built once from the two text holders, the two numeric holders and
                    // the dialog flag, so it reads their current values when called.
                    confirmHolder = V7.a_2(widthText, heightText, widthValue, heightValue, showResolutionDialog, 2)
                    composer.h0(confirmHolder)
                }
                val onConfirm = confirmHolder as w9.a_2
                composer.q(false)
                a.a_2.I(null, width, height, onWidthChange, onHeightChange, onDismiss, onConfirm, composer, 1797120)
            }
            composer.q(false)
            if (showLimitDialog.value as Boolean) {
                composer.X(1172316256)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = B8.m_2(showLimitDialog, 12)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                G.h_2.o(
                    null, onDismiss, u8.f_2.f(2131886516, composer), u8.f_2.f(2131886517, composer),
                    B8.j(activity, 3),
                    c8.b_2(0, showLimitDialog, showProgress, outputState, activity, context, viewModel, adManager),
                    composer, 48, 1
                )
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = Y7.D_2(companion, navController, viewModel, billingManager, adManager, dailyLimitManager, changed, 1)
            }
        }

        @JvmStatic
        fun createDensity(context: Context): Q1.d_2 {
            val fontScale = context.resources.configuration.fontScale
            val converter = R1.b_2.a(fontScale)
            return Q1.d_2(context.resources.displayMetrics.density, fontScale, converter ?: Q1.l_2(fontScale))
        }

        @JvmStatic
        fun DialogHost(dialogNavigator: e3.o_2, composer: J0.q_2, changed: Int) {
            composer.Z(294589392)
            val dirty = if ((changed and 6) == 0) (if (composer.g(dialogNavigator)) 4 else 2) or changed else changed
            // dirty and 3 equals 2 only when bit 0 is clear and the navigator slot holds its
            // smaller value. Any other value, or composer.D() returning false, composes the body.
            if ((dirty and 3) != 2 || !composer.D()) {
                val saveableStateHolder = Y5.b_2.F0(composer)
                val backStackState = J0.d_2.y(dialogNavigator.b().e, composer)
                val backStack = backStackState.value as Collection<*>
                val inspectionMode = composer.l(v1.u0_2.a) as Boolean
                val backStackChanged = composer.g(backStack)
                var visibleHolder = composer.N()
                val empty = J0.m_2.a
                // The visible list is rebuilt only when composer.g(backStack) is true or nothing
                // has been stored yet.
                if (backStackChanged || visibleHolder === empty) {
                    val visibleList = T0.p_2()
                    visibleHolder = visibleList
                    val started = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as d3.h_2
                        // In inspection mode every entry is visible. Otherwise entry.h.d must
                        // compare at or above STARTED, which admits STARTED and RESUMED.
                        if (inspectionMode || entry.h.d.compareTo(androidx.lifecycle.t_2.STARTED) >= 0) {
                            started.add(item)
                        }
                    }
                    visibleList.addAll(started)
                    composer.h0(visibleHolder)
                }
                val visibleEntries = visibleHolder as T0.p_2
                // PopulateVisibleList receives the list built above together with the same back
                // stack value.
                PopulateVisibleList(visibleEntries, backStackState.value as Collection<*>, composer, 0)
                val transitionsState = J0.d_2.y(dialogNavigator.b().f, composer)
                var disposeHolder = composer.N()
                // dialogsToDispose is built once and shared by every dialog's content and by the
                // transition effect.
                if (disposeHolder === empty) {
                    disposeHolder = T0.p_2()
                    composer.h0(disposeHolder)
                }
                val dialogsToDispose = disposeHolder as T0.p_2
                composer.X(1361037007)
                val iterator = visibleEntries.listIterator() as T0.t_2
                while (iterator.hasNext()) {
                    val entry = iterator.next() as d3.h_2
                    val destination = entry.b as e3.n_2
                    // A navigator slot holding 4 forces both the dismiss holder and the transition
                    // effect to be rebuilt.
                    val navigatorChanged = (dirty and 0xe) == 4
                    // Kotlin's or on Booleans does not short-circuit, so composer.i(entry) runs
                    // for every entry on every pass regardless of navigatorChanged.
                    val invalid = composer.i(entry) or navigatorChanged
                    var dismissHolder = composer.N()
                    if (invalid || dismissHolder === empty) {
                        dismissHolder = A0.l_2(13, dialogNavigator, entry)
                        composer.h0(dismissHolder)
                    }
                    val onDismiss = dismissHolder as w9.a_2
                    val content = R0.f_2.b(
                        1129586364,
                        e3.k(entry, dialogNavigator, saveableStateHolder, dialogsToDispose, destination),
                        composer
                    )
                    y9.a_2.i(onDismiss, destination.k, content, composer, 384, 0)
                }
                composer.q(false)
                val transitions = transitionsState.value as Set<*>
                // Here too, composer.g(transitionsState) runs on every pass, whatever the
                // navigator slot holds.
                val effectInvalid = composer.g(transitionsState) or ((dirty and 0xe) == 4)
                var effectHolder = composer.N()
                if (effectInvalid || effectHolder === empty) {
                    effectHolder = e3.l_2(transitionsState, dialogNavigator, dialogsToDispose, null)
                    composer.h0(effectHolder)
                }
                J0.d_2.g(transitions, dialogsToDispose, effectHolder as w9.e_2, composer)
            } else {
                composer.S()
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = A0.b0_2(changed, 4, dialogNavigator)
            }
        }

        // For a b4.m_2 the lookup order is request.t, request.z.j_2, request.s and then
        // request.z.i. For any other throwable it is request.s, then request.z.i. Each step runs
        // only while the image is still null, and the returned b4.c_2 can carry a null image.
        @JvmStatic
        fun errorResult(request: b4.g_2, throwable: Throwable): b4.c_2 {
            var image: R3.l_2?
            if (throwable is b4.m_2) {
                image = request.t.invoke(request) as R3.l_2?
                val defaults = request.z
                if (image == null) {
                    image = defaults.j_2.invoke(request) as R3.l_2?
                }
                if (image == null) {
                    image = request.s.invoke(request) as R3.l_2?
                    if (image == null) {
                        image = defaults.i.invoke(request) as R3.l_2?
                    }
                }
            } else {
                image = request.s.invoke(request) as R3.l_2?
                if (image == null) {
                    image = request.z.i.invoke(request) as R3.l_2?
                }
            }
            return b4.c_2(image, request, throwable)
        }

        @JvmStatic
        fun ImageInfoCard(modifier: V0.p_2, data: ImageData, badgeColor: Long, composer: J0.q_2, changed: Int) {
            composer.Z(29283632)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(data)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(badgeColor)) 256 else 128)
            }
            // 0x2db covers bit 0 and the lowest and highest bit of the three slots. 146 is 2 + 16
            // + 128, the smaller value in each slot.
            if ((dirty and 0x2db) == 146 && composer.D()) {
                composer.S()
            } else {
                composer.U()
                // With bit 0 of changed set and composer.B() false, composer.S() runs and the
                // content below still composes.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.S()
                }
                composer.r()
                val colors = composer.l(E8.d_2.a) as j9.j
                val boxModifier = androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 1.0f
                )
                val boxPolicy = t0.p_2.e(V0.b_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = V0.a_2.d(composer, boxModifier)
                val nodeFactory = u1.i_2.b
                val validApplier = composer.a is J0.e_2
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = u1.i_2.f
                J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
                val setLocals = u1.i_2.e
                J0.d_2.Z(composer, boxLocals, setLocals)
                val setCompositeHash = u1.i_2.i
                if (composer.O || composer.N() != boxHash) {
                    com.mbridge.msdk.activity.a_2.p(boxHash, composer, boxHash, setCompositeHash)
                }
                val setModifier = u1.i_2.c
                J0.d_2.Z(composer, boxMaterialized, setModifier)
                val uri = data.uri
                val displayName = data.displayName
                val companion = V0.m_2.c
                pa.b_2.a(uri, displayName, androidx.compose.foundation.layout.c_2.c, s1.k.a, composer, 1573256, 1976)
                val topArrangement = t0.k.c
                val startAlignment = V0.b_2.m
                val columnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = V0.a_2.d(composer, companion)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, columnLocals, setLocals)
                if (composer.O || composer.N() != columnHash) {
                    com.mbridge.msdk.activity.a_2.p(columnHash, composer, columnHash, setCompositeHash)
                }
                J0.d_2.Z(composer, columnMaterialized, setModifier)
                val columnScope = t0.w_2.a
                val topRowModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(companion, 1.0f), colors.a as c1.o_2
                )
                val topRowPolicy = t0.Q_2.a(t0.k.b, V0.b_2.j, composer, 6)
                val topRowHash = composer.P
                val topRowLocals = composer.n()
                val topRowMaterialized = V0.a_2.d(composer, topRowModifier)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, topRowPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, topRowLocals, setLocals)
                if (composer.O || composer.N() != topRowHash) {
                    com.mbridge.msdk.activity.a_2.p(topRowHash, composer, topRowHash, setCompositeHash)
                }
                J0.d_2.Z(composer, topRowMaterialized, setModifier)
                val format = data.format
                val badgeModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(companion, badgeColor, z0.e_2.b(24f)), 12f, 8f
                )
                val badgeStyle = E8.e_2.m
                G0.l1_2.b(
                    format, badgeModifier, E8.a_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    badgeStyle, composer, 0, 0, 65528
                )
                composer.q(true)
                t0.c_2.a(composer, t0.w_2.a(columnScope, companion, 1.0f))
                val infoModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(companion, 1.0f), colors.b as c1.o_2
                    ),
                    10f
                )
                val infoPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val infoHash = composer.P
                val infoLocals = composer.n()
                val infoMaterialized = V0.a_2.d(composer, infoModifier)
                if (!validApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, infoPolicy, setMeasurePolicy)
                J0.d_2.Z(composer, infoLocals, setLocals)
                if (composer.O || composer.N() != infoHash) {
                    com.mbridge.msdk.activity.a_2.p(infoHash, composer, infoHash, setCompositeHash)
                }
                J0.d_2.Z(composer, infoMaterialized, setModifier)
                // The resolution line is built by u8.f_2.g from a string resource and the two
                // numbers data.width and data.height.
                val resolution = u8.f_2.g(2131886486, arrayOf<Any?>(data.width, data.height), composer)
                val textColor = E8.a_2.a
                val infoStyle = E8.e_2.i
                G0.l1_2.b(
                    resolution, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    infoStyle, composer, 0, 0, 65530
                )
                G0.l1_2.b(
                    data.sizeWithUnit, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, infoStyle, composer, 0, 0, 65530
                )
                // The three closes end the info column, the outer column and the box.
                composer.q(true)
                composer.q(true)
                composer.q(true)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = l8.b_2(modifier, data, badgeColor, changed)
            }
        }

        @JvmStatic
        fun CompressResultScreen(
            modifier: V0.p_2?,
            navController: d3.C_2,
            viewModel: k8.m_2,
            actions: y8.r_2,
            adManager: z7.n_2,
            billingManager: A7.i_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(628262797)
            val companion = V0.m_2.c
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val activity = context as? Activity
            val scrollState = B.e_2.K(composer)
            val imageState = a.a_2.T(viewModel.k_2, composer)
            composer.X(339353441)
            var dialogHolder = composer.N()
            val empty = J0.m_2.a
            val policy = J0.X_2.f
            if (dialogHolder === empty) {
                dialogHolder = J0.d_2.S(false, policy)
                composer.h0(dialogHolder)
            }
            val showConfirmDialog = dialogHolder as J0.d0_2
            composer.q(false)
            val displayName = (imageState.value as ImageData).displayName
            // The metadata map is derived from displayName through F8.g_2.f. The size text comes
            // from its ORIGINAL_SIZE entry, and a non-String value there fails the cast.
            val metadata = F8.g_2.f(displayName) as Map<*, *>
            val originalSizeText = metadata["ORIGINAL_SIZE"] as String?
            val parsedSize: Long? = if (originalSizeText != null) F9.n_2.u0(originalSizeText) else null
            val originalSize = parsedSize ?: 0L
            // The rating is ceil(image size × 5 / originalSize) and is not capped. 300 against
            // 1000 gives 1.5 and so 2, 1000 against 1000 gives 5, and 1500 against 1000 gives 8.
            // When ORIGINAL_SIZE is absent or F9.n_2.u0 yields null, the divisor is 0. A positive
            // size then gives Infinity, which toInt turns into Int.MAX_VALUE, and a size of 0
            // gives NaN, which toInt turns into 0.
            val rating = Math.ceil((imageState.value as ImageData).size * 5.0 / originalSize).toInt()
            val isPremium = a.a_2.R(androidx.lifecycle.f0_2.a(billingManager.j), composer)
            composer.X(339370507)
            var adHolder = composer.N()
            if (adHolder === empty) {
                adHolder = J0.d_2.S(null, policy)
                composer.h0(adHolder)
            }
            val nativeAd = adHolder as J0.d0_2
            composer.q(false)
            J0.d_2.f(composer, j9.A_2.a, m8.b_2(activity, adManager, nativeAd, null))
            G0.i0_2.a(
                companion,
                R0.f_2.b(-1439755951, m8.c_2(0, isPremium, navController), composer),
                R0.f_2.b(723546258, m8.d_2(showConfirmDialog, actions, context, imageState, 0), composer),
                null,
                null,
                0,
                0L,
                0L,
                null,
                R0.f_2.b(-1052107300, m8.e_2(scrollState, nativeAd, metadata, rating, imageState, isPremium), composer),
                composer,
                (changed and 0xe) or 0x300001b0,
                504
            )
            if (showConfirmDialog.value as Boolean) {
                val title = u8.f_2.f(2131886360, composer)
                composer.X(339486243)
                var dismissHolder = composer.N()
                if (dismissHolder === empty) {
                    dismissHolder = h8.h_2(showConfirmDialog, 9)
                    composer.h0(dismissHolder)
                }
                val onDismiss = dismissHolder as w9.a_2
                composer.q(false)
                R.e_2.c(
                    null, title, onDismiss,
                    m8.a_2(viewModel, context, navController, showConfirmDialog, imageState, 0),
                    composer, 384
                )
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = k8.a_2(companion, navController, viewModel, actions, adManager, billingManager, changed, 1)
            }
        }

        @JvmStatic
        fun ImageGrid(
            modifier: V0.p_2?,
            images: List<*>,
            selected: Set<*>,
            onItemSelected: w9.c_2,
            onSelectionConfirmed: w9.c_2,
            selectionEnabled: Boolean,
            onPrimaryAction: w9.a_2,
            onSecondaryAction: w9.a_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(-577013341)
            if ((changed and 0x1c00) == 0) {
                composer.i(onItemSelected)
            }
            if ((0xe000 and changed) == 0) {
                composer.i(onSelectionConfirmed)
            }
            if ((0x70000 and changed) == 0) {
                composer.h(selectionEnabled)
            }
            if ((0x380000 and changed) == 0) {
                composer.i(onPrimaryAction)
            }
            if ((0x1c00000 and changed) == 0) {
                composer.i(onSecondaryAction)
            }
            val companion = V0.m_2.c
            val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, companion)
            val nodeFactory = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
            J0.d_2.Z(composer, columnLocals, u1.i_2.e)
            val setCompositeHash = u1.i_2.i
            if (composer.O || composer.N() != columnHash) {
                com.mbridge.msdk.activity.a_2.p(columnHash, composer, columnHash, setCompositeHash)
            }
            J0.d_2.Z(composer, columnMaterialized, u1.i_2.c)
            val columnScope = t0.w_2.a
            val gridCells = v0.a_2(3)
            val gridModifier = t0.w_2.a(columnScope, androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 1.0f)
            // The same 3f value is passed for both arrangements of the grid.
            val spacing = 3f
            u.W_2.c(
                gridCells, gridModifier, null, null, false, t0.k.g(spacing), t0.k.g(spacing), null, false,
                a8.r_2(images, onSecondaryAction, selected, selectionEnabled, onPrimaryAction, onItemSelected, 0),
                composer, 1769472, 412
            )
            // The bottom block is shown only while selected is non-empty.
            androidx.compose.animation.a_2.b(
                !selected.isEmpty(),
                null,
                m0.B_2.a(null, 0.4f, 1),
                m0.B_2.b(n0.d_2.i(250, 0, null, 6), 2),
                null,
                R0.f_2.b(1867834261, a8.y_2(selected, onSelectionConfirmed, 0), composer),
                composer,
                1600518,
                18
            )
            composer.q(true)
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = a8.s_2(
                    companion, images, selected, onItemSelected, onSelectionConfirmed, selectionEnabled,
                    onPrimaryAction, onSecondaryAction, changed, 0
                )
            }
        }

        @JvmStatic
        fun PopulateVisibleList(visibleEntries: T0.p_2, entries: Collection<*>, composer: J0.q_2, changed: Int) {
            composer.Z(1537894851)
            var dirty = if ((changed and 6) == 0) (if (composer.i(visibleEntries)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(entries)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.D()) {
                composer.S()
            } else {
                val inspectionMode = composer.l(v1.u0_2.a) as Boolean
                for (item in entries) {
                    val entry = item as d3.h_2
                    val lifecycle = entry.h
                    // Non-short-circuit or runs all three composer calls on every iteration. The
                    // number of calls per entry therefore never depends on earlier results.
                    val invalid = composer.h(inspectionMode) or composer.i(visibleEntries) or composer.i(entry)
                    var observerHolder = composer.N()
                    if (invalid || observerHolder === J0.m_2.a) {
                        observerHolder = B3.l_2(visibleEntries, entry, inspectionMode)
                        composer.h0(observerHolder)
                    }
                    // The holder is passed to J0.d_2.d against entry.h, once per entry.
                    J0.d_2.d(lifecycle, observerHolder as w9.c_2, composer)
                }
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = A0.i_2(visibleEntries, entries, changed)
            }
        }

        @JvmStatic
        fun ActionDialog(
            changed: Int,
            defaults: Int,
            composer: J0.q_2,
            modifier: V0.p_2?,
            onDismiss: w9.a_2?,
            onFirstAction: w9.a_2?,
            onSecondAction: w9.a_2?
        ) {
            composer.Z(-2141726472)
            // The 6 sets bit 1 and leaves bit 3 clear, which is what the skip test below expects
            // for the modifier slot.
            var dirty = changed or 6
            val dismissDefault = defaults and 2
            var dismissAction = onDismiss
            if (dismissDefault != 0) {
                // A defaulted dismiss action pre-fills its slot with 0x30, which passes the skip
                // test. Because 0x36 is applied to changed directly, the 6 for the modifier is
                // kept.
                dirty = changed or 0x36
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 32 else 16)
            }
            val firstDefault = defaults and 4
            var firstAction = onFirstAction
            if (firstDefault != 0) {
                // A defaulted first action pre-fills its slot with 0x180, and the second action's
                // default at 0xc00 works the same way.
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onFirstAction)) 256 else 128)
            }
            val secondDefault = defaults and 8
            var secondAction = onSecondAction
            if (secondDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onSecondAction)) 2048 else 1024)
            }
            val usedModifier: V0.p_2?
            if ((dirty and 0x16db) == 1170 && composer.D()) {
                composer.S()
                usedModifier = modifier
            } else {
                val companion = V0.m_2.c
                // Each defaulted action is replaced with its own new E8.c_2(7).
                if (dismissDefault != 0) {
                    dismissAction = E8.c_2(7)
                }
                if (firstDefault != 0) {
                    firstAction = E8.c_2(7)
                }
                if (secondDefault != 0) {
                    secondAction = E8.c_2(7)
                }
                val animation = N3.f_2.H(k4.p_2(2131820573), composer)
                y9.a_2.i(
                    dismissAction,
                    U1.r_2(3),
                    R0.f_2.b(
                        -1978670513,
                        V7.c_2(companion, animation, dismissAction, firstAction, secondAction, 2),
                        composer
                    ),
                    composer,
                    ((dirty shr 3) and 0xe) or 0x1b0,
                    0
                )
                usedModifier = companion
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = W7.b_2(usedModifier, dismissAction, firstAction, secondAction, changed, defaults, 3)
            }
        }

        @JvmStatic
        fun SimpleContainer(modifier: V0.p_2, content: R0.a_2, composer: J0.q_2, changed: Int) {
            composer.Z(-2105228848)
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the lowest bit of each of the two slots. 18 is 2 + 16, the
            // smaller value for both modifier and content.
            if ((dirty and 0x13) == 18 && composer.D()) {
                composer.S()
            } else {
                val measurePolicy = E0.I_2.a
                val compositeHash = composer.P
                val locals = composer.n()
                val materialized = V0.a_2.d(composer, modifier)
                val nodeFactory = u1.i_2.b
                // The shifts reduce to moving the content slot of dirty (bits 4 to 6) down to bits
                // 1 to 3. contentFlags ends up as that value shifted left by 6 plus 6, and the
                // invoke below shifts it back. Example: 32 in the content slot gives 32 shr 3 = 4
                // for content, and 16 gives 2. The modifier slot drops out under the 0x380 mask.
                val contentFlags =
                    (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                if (composer.a !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, measurePolicy, u1.i_2.f)
                J0.d_2.Z(composer, locals, u1.i_2.e)
                val setCompositeHash = u1.i_2.i
                if (composer.O || composer.N() != compositeHash) {
                    com.mbridge.msdk.activity.a_2.p(compositeHash, composer, compositeHash, setCompositeHash)
                }
                J0.d_2.Z(composer, materialized, u1.i_2.c)
                content.invoke(composer, (contentFlags shr 6) and 0xe)
                composer.q(true)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = E0.J_2(modifier, content, changed, 0)
            }
        }

        @JvmStatic
        fun SortOptionsSheet(
            modifier: V0.p_2?,
            selectedSort: O7.k,
            onSortSelected: w9.c_2,
            onClose: w9.a_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(1740888714)
            // changed or 6 gives the modifier slot a value that never blocks skipping.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(selectedSort)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onSortSelected)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onClose)) 2048 else 1024)
            }
            val usedModifier: V0.p_2?
            if ((dirty and 0x16db) == 1170 && composer.D()) {
                composer.S()
                usedModifier = modifier
            } else {
                val companion = V0.m_2.c
                val sheetModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(companion), E8.a_2.a, c1.J_2.a
                )
                val centerHorizontally = V0.b_2.n
                val topArrangement = t0.k.c
                val sheetPolicy = t0.t_2.a(topArrangement, centerHorizontally, composer, 48)
                val sheetHash = J0.d_2.K(composer)
                val sheetLocals = composer.z()
                val sheetMaterialized = V0.a_2.d(composer, sheetModifier)
                val sheetFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(sheetFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, sheetPolicy, u1.i_2.c())
                J0.d_2.Z(composer, sheetLocals, u1.i_2.e())
                val sheetSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != sheetHash) {
                    com.mbridge.msdk.activity.a_2.p(sheetHash, composer, sheetHash, sheetSetHash)
                }
                J0.d_2.Z(composer, sheetMaterialized, u1.i_2.d())
                val headerBase = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.c(companion), 0.0f, 10f, 1
                )
                val horizontalPadding = 16f
                val headerModifier = androidx.compose.foundation.layout.a_2.i(headerBase, horizontalPadding, 0.0f, 2)
                val headerPolicy = t0.p_2.e(V0.b_2.a, false)
                val headerHash = J0.d_2.K(composer)
                val headerLocals = composer.z()
                val headerMaterialized = V0.a_2.d(composer, headerModifier)
                val headerFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(headerFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, headerPolicy, u1.i_2.c())
                J0.d_2.Z(composer, headerLocals, u1.i_2.e())
                val headerSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != headerHash) {
                    com.mbridge.msdk.activity.a_2.p(headerHash, composer, headerHash, headerSetHash)
                }
                J0.d_2.Z(composer, headerMaterialized, u1.i_2.d())
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val closeIcon = u3.a_2.d(2131165445, composer, 0)
                val closeModifier = boxScope.a(companion, V0.b_2.d)
                composer.X(-1331624191)
                // 2048 in the onClose slot rebuilds the close handler.
                val closeChanged = (dirty and 0x1c00) == 2048
                var closeHolder = composer.N()
                val empty = J0.m_2.a
                if (closeChanged || closeHolder === empty) {
                    closeHolder = C8.b_2(onClose, 23)
                    composer.h0(closeHolder)
                }
                val onCloseClick = closeHolder as w9.a_2
                // composer.t() pairs with the composer.X call just before the holder. Every X in
                // this function below has its own t().
                composer.t()
                y9.a_2.l(closeIcon, null, a.a_2.u0(closeModifier, onCloseClick), null, null, 0.0f, null, composer, 56, 120)
                val title = u8.f_2.f(2131886505, composer)
                val labelStyle = E8.e_2.i
                val titleColor = E8.a_2.a()
                val titleModifier = boxScope.a(companion, V0.b_2.e)
                usedModifier = companion
                G0.l1_2.b(
                    title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, 384, 1572864, 65528
                )
                // This closes the header box; the sheet column stays open until the very end.
                composer.s()
                val dividerThickness = 0.33f
                val dividerColor = E8.a_2.s
                G0.b0_2.c(null, dividerThickness, dividerColor, composer, 432, 1)
                val sectionSpacing = 12f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))
                // onSelectBits holds only the onSortSelected slot. A value of 256 comes from
                // composer.i(onSortSelected) returning true or from the caller. It rebuilds every
                // option's click and radio holder below so they call the current callback.
                val onSelectBits = dirty and 0x380

                // Date section
                val dateRowModifier = androidx.compose.foundation.layout.a_2.i(companion, horizontalPadding, 0.0f, 2)
                val startArrangement = t0.k.a
                val sectionAlignment = V0.b_2.j
                val dateRowPolicy = t0.Q_2.a(startArrangement, sectionAlignment, composer, 0)
                val dateRowHash = J0.d_2.K(composer)
                val dateRowLocals = composer.z()
                val dateRowMaterialized = V0.a_2.d(composer, dateRowModifier)
                val dateRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(dateRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, dateRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, dateRowLocals, u1.i_2.e())
                val dateRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != dateRowHash) {
                    com.mbridge.msdk.activity.a_2.p(dateRowHash, composer, dateRowHash, dateRowSetHash)
                }
                J0.d_2.Z(composer, dateRowMaterialized, u1.i_2.d())
                val rowScope = t0.T_2.a
                y9.a_2.l(u3.a_2.d(2131165455, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                val iconSpacing = 6f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, iconSpacing))
                val dateColumnModifier = t0.T_2.a(rowScope, companion, 1.0f)
                val startAlignment = V0.b_2.m
                val dateColumnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val dateColumnHash = J0.d_2.K(composer)
                val dateColumnLocals = composer.z()
                val dateColumnMaterialized = V0.a_2.d(composer, dateColumnModifier)
                val dateColumnFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(dateColumnFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, dateColumnPolicy, u1.i_2.c())
                J0.d_2.Z(composer, dateColumnLocals, u1.i_2.e())
                val dateColumnSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != dateColumnHash) {
                    com.mbridge.msdk.activity.a_2.p(dateColumnHash, composer, dateColumnHash, dateColumnSetHash)
                }
                J0.d_2.Z(composer, dateColumnMaterialized, u1.i_2.d())
                val labelTopSpacing = 2.5f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, labelTopSpacing))
                G0.l1_2.b(
                    u8.f_2.f(2131886388, composer), null, E8.a_2.a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530
                )
                val optionSpacing = 8f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                val optionAlignment = V0.b_2.k
                composer.X(234525500)
                var newestClickHolder = composer.N()
                if (onSelectBits == 256 || newestClickHolder === empty) {
                    newestClickHolder = X7.w_2(9, onSortSelected)
                    composer.h0(newestClickHolder)
                }
                val onNewestClick = newestClickHolder as w9.a_2
                composer.t()
                val newestRowModifier = a.a_2.u0(companion, onNewestClick)
                val newestRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val newestRowHash = J0.d_2.K(composer)
                val newestRowLocals = composer.z()
                val newestRowMaterialized = V0.a_2.d(composer, newestRowModifier)
                val newestRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(newestRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, newestRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, newestRowLocals, u1.i_2.e())
                val newestRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != newestRowHash) {
                    com.mbridge.msdk.activity.a_2.p(newestRowHash, composer, newestRowHash, newestRowSetHash)
                }
                J0.d_2.Z(composer, newestRowMaterialized, u1.i_2.d())
                val newestFirst = O7.k.NewestDateFirst
                val newestTitle = newestFirst.a()
                val newestStyle = E8.e_2.a()
                val newestColor = E8.a_2.a()
                G0.l1_2.b(
                    newestTitle, t0.T_2.a(rowScope, companion, 1.0f), newestColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, newestStyle, composer, 390, 1572864, 65528
                )
                // Each radio is selected by equality with selectedSort. At most one of the six
                // distinct options matches.
                val newestSelected = selectedSort == newestFirst
                val newestRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val radioSize = 24f
                val newestRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356564893)
                var newestRadioHolder = composer.N()
                if (onSelectBits == 256 || newestRadioHolder === empty) {
                    newestRadioHolder = X7.w_2(10, onSortSelected)
                    composer.h0(newestRadioHolder)
                }
                val onNewestRadioClick = newestRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(newestSelected, onNewestRadioClick, newestRadioModifier, false, newestRadioColors, null, composer, 384, 40)
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234562780)
                var oldestClickHolder = composer.N()
                if (onSelectBits == 256 || oldestClickHolder === empty) {
                    oldestClickHolder = X7.w_2(11, onSortSelected)
                    composer.h0(oldestClickHolder)
                }
                val onOldestClick = oldestClickHolder as w9.a_2
                composer.t()
                val oldestRowModifier = a.a_2.u0(companion, onOldestClick)
                val oldestRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val oldestRowHash = J0.d_2.K(composer)
                val oldestRowLocals = composer.z()
                val oldestRowMaterialized = V0.a_2.d(composer, oldestRowModifier)
                val oldestRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(oldestRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, oldestRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, oldestRowLocals, u1.i_2.e())
                val oldestRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != oldestRowHash) {
                    com.mbridge.msdk.activity.a_2.p(oldestRowHash, composer, oldestRowHash, oldestRowSetHash)
                }
                J0.d_2.Z(composer, oldestRowMaterialized, u1.i_2.d())
                val oldestFirst = O7.k.OldestDateFirst
                val oldestTitle = oldestFirst.a()
                val oldestStyle = E8.e_2.a()
                val oldestColor = E8.a_2.a()
                G0.l1_2.b(
                    oldestTitle, t0.T_2.a(rowScope, companion, 1.0f), oldestColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, oldestStyle, composer, 390, 1572864, 65528
                )
                val oldestSelected = selectedSort == oldestFirst
                val oldestRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val oldestRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356527613)
                var oldestRadioHolder = composer.N()
                if (onSelectBits == 256 || oldestRadioHolder === empty) {
                    oldestRadioHolder = X7.w_2(1, onSortSelected)
                    composer.h0(oldestRadioHolder)
                }
                val onOldestRadioClick = oldestRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(oldestSelected, onOldestRadioClick, oldestRadioModifier, false, oldestRadioColors, null, composer, 384, 40)
                // These three closes end the oldest-date row, the date column and the date row.
                composer.s()
                composer.s()
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))
                G0.b0_2.c(null, dividerThickness, dividerColor, composer, 432, 1)
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))

                // File size section
                val sizeRowModifier = androidx.compose.foundation.layout.a_2.i(companion, horizontalPadding, 0.0f, 2)
                val sizeRowPolicy = t0.Q_2.a(startArrangement, sectionAlignment, composer, 0)
                val sizeRowHash = J0.d_2.K(composer)
                val sizeRowLocals = composer.z()
                val sizeRowMaterialized = V0.a_2.d(composer, sizeRowModifier)
                val sizeRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(sizeRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, sizeRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, sizeRowLocals, u1.i_2.e())
                val sizeRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != sizeRowHash) {
                    com.mbridge.msdk.activity.a_2.p(sizeRowHash, composer, sizeRowHash, sizeRowSetHash)
                }
                J0.d_2.Z(composer, sizeRowMaterialized, u1.i_2.d())
                y9.a_2.l(u3.a_2.d(2131165463, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, iconSpacing))
                val sizeColumnModifier = t0.T_2.a(rowScope, companion, 1.0f)
                val sizeColumnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val sizeColumnHash = J0.d_2.K(composer)
                val sizeColumnLocals = composer.z()
                val sizeColumnMaterialized = V0.a_2.d(composer, sizeColumnModifier)
                val sizeColumnFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(sizeColumnFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, sizeColumnPolicy, u1.i_2.c())
                J0.d_2.Z(composer, sizeColumnLocals, u1.i_2.e())
                val sizeColumnSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != sizeColumnHash) {
                    com.mbridge.msdk.activity.a_2.p(sizeColumnHash, composer, sizeColumnHash, sizeColumnSetHash)
                }
                J0.d_2.Z(composer, sizeColumnMaterialized, u1.i_2.d())
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, labelTopSpacing))
                G0.l1_2.b(
                    u8.f_2.f(2131886412, composer), null, E8.a_2.a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530
                )
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234627776)
                var biggerClickHolder = composer.N()
                if (onSelectBits == 256 || biggerClickHolder === empty) {
                    biggerClickHolder = X7.w_2(2, onSortSelected)
                    composer.h0(biggerClickHolder)
                }
                val onBiggerClick = biggerClickHolder as w9.a_2
                composer.t()
                val biggerRowModifier = a.a_2.u0(companion, onBiggerClick)
                val biggerRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val biggerRowHash = J0.d_2.K(composer)
                val biggerRowLocals = composer.z()
                val biggerRowMaterialized = V0.a_2.d(composer, biggerRowModifier)
                val biggerRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(biggerRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, biggerRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, biggerRowLocals, u1.i_2.e())
                val biggerRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != biggerRowHash) {
                    com.mbridge.msdk.activity.a_2.p(biggerRowHash, composer, biggerRowHash, biggerRowSetHash)
                }
                J0.d_2.Z(composer, biggerRowMaterialized, u1.i_2.d())
                val biggerFirst = O7.k.BiggerFileSizeFirst
                val biggerTitle = biggerFirst.a()
                val biggerStyle = E8.e_2.a()
                val biggerColor = E8.a_2.a()
                G0.l1_2.b(
                    biggerTitle, t0.T_2.a(rowScope, companion, 1.0f), biggerColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, biggerStyle, composer, 390, 1572864, 65528
                )
                val biggerSelected = selectedSort == biggerFirst
                val biggerRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val biggerRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356462233)
                var biggerRadioHolder = composer.N()
                if (onSelectBits == 256 || biggerRadioHolder === empty) {
                    biggerRadioHolder = X7.w_2(3, onSortSelected)
                    composer.h0(biggerRadioHolder)
                }
                val onBiggerRadioClick = biggerRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(biggerSelected, onBiggerRadioClick, biggerRadioModifier, false, biggerRadioColors, null, composer, 384, 40)
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234665569)
                var smallerClickHolder = composer.N()
                if (onSelectBits == 256 || smallerClickHolder === empty) {
                    smallerClickHolder = X7.w_2(4, onSortSelected)
                    composer.h0(smallerClickHolder)
                }
                val onSmallerClick = smallerClickHolder as w9.a_2
                composer.t()
                val smallerRowModifier = a.a_2.u0(companion, onSmallerClick)
                val smallerRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val smallerRowHash = J0.d_2.K(composer)
                val smallerRowLocals = composer.z()
                val smallerRowMaterialized = V0.a_2.d(composer, smallerRowModifier)
                val smallerRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(smallerRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, smallerRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, smallerRowLocals, u1.i_2.e())
                val smallerRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != smallerRowHash) {
                    com.mbridge.msdk.activity.a_2.p(smallerRowHash, composer, smallerRowHash, smallerRowSetHash)
                }
                J0.d_2.Z(composer, smallerRowMaterialized, u1.i_2.d())
                val smallerFirst = O7.k.SmallerFileSizeFirst
                val smallerTitle = smallerFirst.a()
                val smallerStyle = E8.e_2.a()
                val smallerColor = E8.a_2.a()
                G0.l1_2.b(
                    smallerTitle, t0.T_2.a(rowScope, companion, 1.0f), smallerColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, smallerStyle, composer, 390, 1572864, 65528
                )
                val smallerSelected = selectedSort == smallerFirst
                val smallerRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val smallerRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356424344)
                var smallerRadioHolder = composer.N()
                if (onSelectBits == 256 || smallerRadioHolder === empty) {
                    smallerRadioHolder = X7.w_2(0, onSortSelected)
                    composer.h0(smallerRadioHolder)
                }
                val onSmallerRadioClick = smallerRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(smallerSelected, onSmallerRadioClick, smallerRadioModifier, false, smallerRadioColors, null, composer, 384, 40)
                // These three closes end the smaller-size row, the size column and the size row.
                composer.s()
                composer.s()
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))
                G0.b0_2.c(null, dividerThickness, dividerColor, composer, 432, 1)
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))

                // Name section
                val nameRowModifier = androidx.compose.foundation.layout.a_2.i(companion, horizontalPadding, 0.0f, 2)
                val nameRowPolicy = t0.Q_2.a(startArrangement, sectionAlignment, composer, 0)
                val nameRowHash = J0.d_2.K(composer)
                val nameRowLocals = composer.z()
                val nameRowMaterialized = V0.a_2.d(composer, nameRowModifier)
                val nameRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(nameRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, nameRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, nameRowLocals, u1.i_2.e())
                val nameRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != nameRowHash) {
                    com.mbridge.msdk.activity.a_2.p(nameRowHash, composer, nameRowHash, nameRowSetHash)
                }
                J0.d_2.Z(composer, nameRowMaterialized, u1.i_2.d())
                y9.a_2.l(u3.a_2.d(2131165422, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, iconSpacing))
                val nameColumnModifier = t0.T_2.a(rowScope, companion, 1.0f)
                val nameColumnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val nameColumnHash = J0.d_2.K(composer)
                val nameColumnLocals = composer.z()
                val nameColumnMaterialized = V0.a_2.d(composer, nameColumnModifier)
                val nameColumnFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(nameColumnFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, nameColumnPolicy, u1.i_2.c())
                J0.d_2.Z(composer, nameColumnLocals, u1.i_2.e())
                val nameColumnSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != nameColumnHash) {
                    com.mbridge.msdk.activity.a_2.p(nameColumnHash, composer, nameColumnHash, nameColumnSetHash)
                }
                J0.d_2.Z(composer, nameColumnMaterialized, u1.i_2.d())
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, labelTopSpacing))
                G0.l1_2.b(
                    u8.f_2.f(2131886443, composer), null, E8.a_2.a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530
                )
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234730837)
                var aToZClickHolder = composer.N()
                if (onSelectBits == 256 || aToZClickHolder === empty) {
                    aToZClickHolder = X7.w_2(5, onSortSelected)
                    composer.h0(aToZClickHolder)
                }
                val onAToZClick = aToZClickHolder as w9.a_2
                composer.t()
                val aToZRowModifier = a.a_2.u0(companion, onAToZClick)
                val aToZRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val aToZRowHash = J0.d_2.K(composer)
                val aToZRowLocals = composer.z()
                val aToZRowMaterialized = V0.a_2.d(composer, aToZRowModifier)
                val aToZRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(aToZRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, aToZRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, aToZRowLocals, u1.i_2.e())
                val aToZRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != aToZRowHash) {
                    com.mbridge.msdk.activity.a_2.p(aToZRowHash, composer, aToZRowHash, aToZRowSetHash)
                }
                J0.d_2.Z(composer, aToZRowMaterialized, u1.i_2.d())
                val nameAToZ = O7.k.NameAToZ
                val aToZTitle = nameAToZ.a()
                val aToZStyle = E8.e_2.a()
                val aToZColor = E8.a_2.a()
                G0.l1_2.b(
                    aToZTitle, t0.T_2.a(rowScope, companion, 1.0f), aToZColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, aToZStyle, composer, 390, 1572864, 65528
                )
                val aToZSelected = selectedSort == nameAToZ
                val aToZRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val aToZRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356360228)
                var aToZRadioHolder = composer.N()
                if (onSelectBits == 256 || aToZRadioHolder === empty) {
                    aToZRadioHolder = X7.w_2(6, onSortSelected)
                    composer.h0(aToZRadioHolder)
                }
                val onAToZRadioClick = aToZRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(aToZSelected, onAToZRadioClick, aToZRadioModifier, false, aToZRadioColors, null, composer, 384, 40)
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234767221)
                var zToAClickHolder = composer.N()
                if (onSelectBits == 256 || zToAClickHolder === empty) {
                    zToAClickHolder = X7.w_2(7, onSortSelected)
                    composer.h0(zToAClickHolder)
                }
                val onZToAClick = zToAClickHolder as w9.a_2
                composer.t()
                val zToARowModifier = a.a_2.u0(companion, onZToAClick)
                val zToARowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val zToARowHash = J0.d_2.K(composer)
                val zToARowLocals = composer.z()
                val zToARowMaterialized = V0.a_2.d(composer, zToARowModifier)
                val zToARowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(zToARowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, zToARowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, zToARowLocals, u1.i_2.e())
                val zToARowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != zToARowHash) {
                    com.mbridge.msdk.activity.a_2.p(zToARowHash, composer, zToARowHash, zToARowSetHash)
                }
                J0.d_2.Z(composer, zToARowMaterialized, u1.i_2.d())
                val nameZToA = O7.k.NameZToA
                val zToATitle = nameZToA.a()
                val zToAStyle = E8.e_2.a()
                val zToAColor = E8.a_2.a()
                G0.l1_2.b(
                    zToATitle, t0.T_2.a(rowScope, companion, 1.0f), zToAColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, zToAStyle, composer, 390, 1572864, 65528
                )
                val zToASelected = selectedSort == nameZToA
                val zToARadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val zToARadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356323844)
                var zToARadioHolder = composer.N()
                if (onSelectBits == 256 || zToARadioHolder === empty) {
                    zToARadioHolder = X7.w_2(8, onSortSelected)
                    composer.h0(zToARadioHolder)
                }
                val onZToARadioClick = zToARadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(zToASelected, onZToARadioClick, zToARadioModifier, false, zToARadioColors, null, composer, 384, 40)
                // These three closes end the Z-to-A row, the name column and the name row.
                composer.s()
                composer.s()
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 32f))
                // This closes the sheet column opened first, which balances every open in this
                // function.
                composer.s()
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = B8.f_2(usedModifier, selectedSort, onSortSelected, onClose, changed, 2)
            }
        }

        @JvmStatic
        fun SelectedImagesPreview(modifier: V0.p_2?, selectedImages: List<*>, composer: J0.q_2, changed: Int) {
            composer.Z(1667858357)
            val companion = V0.m_2.c
            // first and second are nullable. A null one gives its preview a null uri and a null
            // name.
            val first = k9.l_2.w0(0, selectedImages) as ImageData?
            val second = k9.l_2.w0(1, selectedImages) as ImageData?
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, fillMaxSize)
            val nodeFactory = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
            J0.d_2.Z(composer, columnLocals, u1.i_2.e)
            val setCompositeHash = u1.i_2.i
            if (composer.O || composer.N() != columnHash) {
                com.mbridge.msdk.activity.a_2.p(columnHash, composer, columnHash, setCompositeHash)
            }
            J0.d_2.Z(composer, columnMaterialized, u1.i_2.c)
            val firstUri = first?.uri
            val firstName = first?.displayName
            val firstModifier = androidx.compose.foundation.layout.a_2.b(
                androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 2.0f
            )
            val contentScale = s1.k.a
            pa.b_2.a(firstUri, firstName, firstModifier, contentScale, composer, 1573256, 1976)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 8f))
            pa.b_2.a(
                second?.uri,
                second?.displayName,
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 2.0f),
                contentScale,
                composer,
                1573256,
                1976
            )
            composer.q(true)
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = t8.a_2(companion, selectedImages, changed, 7)
            }
        }

        @JvmStatic
        fun Task<*>.await(continuation: Y6.q_2): Any? {
            // A finished task answers at once. A failure rethrows its exception, a cancelled task
            // throws CancellationException, and otherwise the result is returned, which may be
            // null.
            if (isComplete) {
                // The exception is checked before isCanceled, so an exception wins whenever one is
                // present.
                val failure = exception
                if (failure != null) {
                    throw failure
                }
                if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                }
                return result
            }
            // An unfinished task suspends through H9.g_2. The completion listener is registered on
            // Q9.a_2.a, and cancellable.q() supplies the return value.
            val cancellable = H9.g_2(1, a.a_2.l0(continuation))
            cancellable.r()
            addOnCompleteListener(Q9.a_2.a, A.f_2(cancellable, 20))
            return cancellable.q()
        }

        @JvmStatic
        fun bindLayoutNodes(state: W1.k, measurables: List<*>) {
            val size = measurables.size
            for (i in 0 until size) {
                val measurable = measurables[i] as s1.K_2
                var layoutId = androidx.compose.ui.layout.a_2.a(measurable)
                // Without a layout id, the key comes from H6.f_2(13).
                if (layoutId == null) {
                    measurable.i()
                    layoutId = H6.f_2(13)
                }
                // Widgets are looked up by the id's toString(). A measurable with no matching
                // widget is left unbound.
                val widget = state.b(layoutId.toString())
                if (widget != null) {
                    widget.f0 = measurable
                    val helper = widget.g0
                    // When the widget has a g0, that helper's h0 gets the same measurable.
                    if (helper != null) {
                        helper.h0 = measurable
                    }
                }
                measurable.i()
            }
        }

        @JvmStatic
        fun checkMainThread() {
            // isMainThread's result goes to u5.a_2.g together with the message.
            u5.a_2.g("Not in application's main thread", isMainThread())
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Names must be non-empty and use only chars from '!' (0x21) to '~' (0x7E). That rules
            // out spaces, control chars and non-ASCII chars.
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (i in 0 until name.length) {
                val ch = name[i]
                if ('!' > ch || ch >= '\u007f') {
                    val message = aa.b_2.h("Unexpected char %#04x at %d in header name: %s", ch.code, i, name)
                    throw IllegalArgumentException(message)
                }
            }
        }

        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: q0.X_2) {
            // Int.MAX_VALUE is the unbounded value here. The vertical case tests Q1.a_2.h, and any
            // orientation other than Vertical tests Q1.a_2.i.
            if (orientation == q0.X_2.Vertical) {
                if (Q1.a_2.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException(
                        "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                    )
                }
            } else if (Q1.a_2.i(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException(
                    "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                )
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in 0 until value.length) {
                val ch = value[i]
                // Values may be empty. A tab is allowed; otherwise only chars from ' ' (0x20) to
                // '~' (0x7E) pass.
                if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
                    val message = aa.b_2.h("Unexpected char %#04x at %d in %s value", ch.code, i, name)
                    // Sensitive header values are kept out of the message.
                    val prefix = if (aa.b_2.p(name)) "" else "$value: "
                    // For other names, the offending value goes at the front of the message.
                    throw IllegalArgumentException(prefix + message)
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    // Only IOException is swallowed; a RuntimeException from close still
                    // propagates.
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun collectInteractionState(interactionSource: s0.j, composer: J0.q_2, changed: Int): J0.d0_2 {
            var stateHolder = composer.N()
            val empty = J0.m_2.a
            if (stateHolder === empty) {
                // The returned state starts false and is built only when composer.N() returns
                // J0.m_2.a. Later passes hand back the same holder.
                stateHolder = J0.d_2.S(false, J0.X_2.f)
                composer.h0(stateHolder)
            }
            val state = stateHolder as J0.d0_2
            // Let s be changed and 0xe. An s of 4 or 12 rebuilds the effect without asking. An s
            // of 0, 8, 10 or 14 rebuilds it only when composer.g(interactionSource) is true. An s
            // of 2 or 6 never rebuilds an existing effect. Because && short-circuits, composer.g
            // runs only in the asking cases.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.g(interactionSource)) || (changed and 6) == 4
            var effectHolder = composer.N()
            if (invalid || effectHolder === empty) {
                effectHolder = s0.f_2(interactionSource, state, null)
                composer.h0(effectHolder)
            }
            // The effect is keyed on interactionSource itself, so a new source starts a new run.
            J0.d_2.f(composer, interactionSource, effectHolder as w9.e_2)
            return state
        }

        @JvmStatic
        fun containsPoint(rect: b1.d_2, x: Float, y: Float): Boolean {
            val left = rect.a
            // Both ends are inclusive: x runs from rect.a to rect.c and y from rect.b to rect.d.
            // With a = b = 0 and c = d = 10, the corner (10, 10) is inside. A NaN coordinate is
            // never inside, and a rect with a greater than c holds no point.
            return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
        }

        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, resourceId: Int): Boolean {
            var stream: InputStream? = null
            try {
                // openRawResource throws Resources.NotFoundException for an unknown id, which
                // propagates. Any stream opened is closed in finally.
                stream = resources.openRawResource(resourceId)
                return copyStreamToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        @JvmStatic
        fun copyStreamToFile(file: File, stream: InputStream): Boolean {
            // The previous StrictMode policy is saved and restored in finally, so relaxed disk
            // writes last only for this copy, even on failure.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // Passing false truncates an existing file instead of appending to it.
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                // Data is copied in 1024-byte chunks until read returns -1.
                while (true) {
                    val count = stream.read(buffer)
                    if (count == -1) {
                        break
                    }
                    output.write(buffer, 0, count)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                // On failure the partly written file is left in place.
                return false
            } finally {
                // Only the output stream is closed here; the input stream stays open for its
                // owner.
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        @JvmStatic
        fun withResolution(profile: D.f_2, size: Size, range: Range<*>): D.f_2 {
            val bitrate = profile.c
            val width = size.width
            val height = size.height
            val bitDepth = profile.h
            val frameRate = profile.d
            // Only the third, fifth and sixth fields change. The old e and f still go to Z.b_2.c
            // with the new width and height, and h and d are each passed twice.
            val scaledBitrate = Z.b_2.c(
                bitrate, bitDepth, bitDepth, frameRate, frameRate, width, profile.e, height, profile.f, range
            )
            val newWidth = size.width
            val newHeight = size.height
            return D.f_2(
                profile.a, profile.b, scaledBitrate, profile.d, newWidth, newHeight, profile.g, profile.h,
                profile.i, profile.j
            )
        }

        // The components list is only read and never reordered. The method either returns normally
        // or throws i6.i_2 when the dependency graph cannot be fully walked.
        @JvmStatic
        fun sortByDependencies(components: ArrayList<*>) {
            val size = components.size
            // Each key pairs a provided i6.q_2 with a set flag taken from component.e != 0. The
            // same type can therefore have one single provider under one key and many set
            // contributors under the other.
            val providerDescriptors = HashMap<i6.g_2, MutableSet<i6.f_2>>(size)
            for (item in components) {
                val component = item as i6.b_2
                val node = i6.f_2(component)
                for (provided in component.b as Set<*>) {
                    val isSet = component.e != 0
                    val key = i6.g_2(provided as i6.q_2, isSet)
                    if (!providerDescriptors.containsKey(key)) {
                        providerDescriptors[key] = HashSet()
                    }
                    val set = providerDescriptors[key]!!
                    // A second provider for a key whose set flag is off is rejected with
                    // IllegalArgumentException. With the flag on, any number of providers gather
                    // in the same set. One node is built per component and shared by every key
                    // that component provides.
                    if (set.isNotEmpty() && !isSet) {
                        throw IllegalArgumentException("Multiple components provide $provided.")
                    }
                    set.add(node)
                }
            }
            for (set in providerDescriptors.values) {
                for (node in set) {
                    for (item in node.a.c as Set<*>) {
                        val dependency = item as i6.h_2
                        // Only dependencies whose c is 0 add edges, and dependency.b == 2 selects
                        // the set-flag key. A dependency on a key that nobody provides is skipped
                        // here rather than reported.
                        if (dependency.c == 0) {
                            val isSet = dependency.b == 2
                            val qualified = dependency.a
                            val providers = providerDescriptors[i6.g_2(qualified, isSet)] ?: continue
                            for (provider in providers) {
                                // After this, node.b lists the providers the node depends on and
                                // provider.c lists the nodes that depend on it. The walk below
                                // consumes both sets, so they must be filled before it starts.
                                node.b.add(provider)
                                provider.c.add(node)
                            }
                        }
                    }
                }
            }
            // Collecting into a HashSet counts a component once, even when its node sits under
            // several keys.
            val all = HashSet<i6.f_2>()
            for (set in providerDescriptors.values) {
                all.addAll(set)
            }
            val ready = HashSet<i6.f_2>()
            // The walk starts from nodes that nothing depends on and peels them off one at a time.
            // A node becomes ready only after every dependent of it has been visited.
            for (node in all) {
                if (node.c.isEmpty()) {
                    ready.add(node)
                }
            }
            var visitedCount = 0
            while (ready.isNotEmpty()) {
                // Visit order follows HashSet iteration and is not stable between runs, but the
                // final visited count does not depend on that order.
                val nodeToVisit = ready.iterator().next()
                ready.remove(nodeToVisit)
                visitedCount++
                for (item in nodeToVisit.b) {
                    val dependent = item as i6.f_2
                    // Removing the visited node from each dependency's c is what can empty that
                    // set and make the dependency ready.
                    dependent.c.remove(nodeToVisit)
                    if (dependent.c.isEmpty()) {
                        ready.add(dependent)
                    }
                }
            }
            // Equal counts mean every node was reached. Example: A depends on B and B depends on
            // A; neither starts ready, visitedCount stays 0 against a size of 2, and the exception
            // is thrown.
            if (visitedCount == components.size) {
                return
            }
            val cycles = ArrayList<Any?>()
            for (node in all) {
                // Only nodes that still have both dependents and dependencies are listed. A leaf
                // that a cyclic node uses stays unvisited but, having no dependencies, is not
                // reported. A component that only depends into a cycle is visited and not reported
                // either.
                if (!node.c.isEmpty() && !node.b.isEmpty()) {
                    cycles.add(node.a)
                }
            }
            throw i6.i_2(cycles)
        }
    }
}
