/*
 * Builds a CursorAnchorInfo for the input method from the text field value, text layout, offset
 * mapping and two rectangles that callers store in its mutable fields. sendHybrid reads those
 * fields once and sends nothing unless the input method manager reports the host view active and
 * all five are set. It then adds the transform matrix, the selection, an optional insertion
 * marker, optional composing-character bounds and, on newer API levels, editor and line bounds.
 * The enable flags choose which parts are included, and a completed send clears pendingUpdate.
 */
package app.input

import colorspace.ComposeContext
import colorspace.ComposeMatrix
import functions.Consumer
import geometry.Rect
import w4.ComposeHelpers
import mathutil.MathUtils
import text.TextLayoutResult
import text.TextRange
import textinput.OffsetMapping
import textinput.TextFieldValue
import textstyle.ResolvedTextDirection
import textutil.LabeledText

import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo

/**
 * Builds [CursorAnchorInfo] from the tracked text field state and sends it to the input method.
 */
class CursorAnchorUpdater(
    transformCallback: TransformCallback,
    val inputHost: InputHost
) {

    var insertionMarkerRequested = false
    /**
     * Cleared by sendHybrid only after an update is actually sent, so it keeps its value while the
     * state is incomplete or the view is inactive.
     */
    var pendingUpdate = false

    // Configuration for what to include in CursorAnchorInfo
    var insertionMarkerEnabled = false
    var composingEnabled = false
    var includeEditorBounds = false
    var includeEditorInfo = false

    // State needed to build CursorAnchorInfo
    var textFieldValue: TextFieldValue? = null
    var textLayoutResult: TextLayoutResult? = null
    var offsetMapping: OffsetMapping? = null
    var clipRect: Rect? = null
    var cursorRect: Rect? = null

    val transformCallback: Consumer<Any?> = transformCallback

    val lock = Any()

    /**
     * Reused across sends; sendHybrid resets it first so nothing from the previous update carries
     * over.
     */
    val anchorInfoBuilder = CursorAnchorInfo.Builder()
    /**
     * Holds the transform in Compose matrix form; it is copied into the Android matrix below
     * before it goes to the builder.
     */
    val matrixValues = ComposeMatrix.create()

    val matrix = Matrix()

    /**
     * Builds cursor anchor info from the current state and sends it to the input method
     * when the view is active and all state is present.
     */
    fun sendHybrid() {
        // Copies each property into a local once, so the null checks smart-cast and the rest of
        // the call sees one consistent snapshot.
        val host = inputHost
        val value = textFieldValue
        val layoutResult = textLayoutResult
        val mapping = offsetMapping
        val view = clipRect
        val rect = cursorRect

        if (host.inputMethodManager().isActive(host.view as View) &&
            value != null &&
            mapping != null &&
            layoutResult != null &&
            view != null &&
            rect != null) {
            // Starts from identity, lets the callback write its transform, then translates by the
            // negated cursorRect origin; a rect at (10, 20) adds a translation of (-10, -20).
            ComposeMatrix.reset(matrixValues)
            transformCallback.invoke(ComposeMatrix(matrixValues))
            ComposeMatrix.translate(-rect.left, -rect.top, 0f, matrixValues)

            ComposeContext.setFrom(matrix, matrixValues)

            val builder = anchorInfoBuilder
            builder.reset()
            builder.setMatrix(matrix)
            val selection = value.selection
            val selectionStart = TextRange.start(selection)
            builder.setSelectionRange(selectionStart, TextRange.end(selection))

            // A negative selection start leaves out the insertion marker.
            if (insertionMarkerEnabled && selectionStart >= 0) {
                val cursorOffset = mapping.originalToTransformed(selectionStart)
                val cursor = layoutResult.getCursorRect(cursorOffset)
                // The layout width is the high 32 bits of the packed size, and x is clamped to [0,
                // width], so a cursor at left 250 in a 200-wide layout reports x 200.
                val width = (layoutResult.size shr 32).toInt().toFloat()
                val x = MathUtils.clamp(cursor.left, 0f, width)
                val topVisible = ComposeHelpers.containsInclusive(view, x, cursor.top)
                val bottomVisible = ComposeHelpers.containsInclusive(view, x, cursor.bottom)
                val isRtl = layoutResult.getBidiRunDirection(cursorOffset) == ResolvedTextDirection.Rtl
                // If either end of the marker lies inside clipRect, the marker is marked visible;
                // if either end lies outside, it is marked invisible, so a half-clipped marker
                // carries both flags.
                var flags = if (topVisible || bottomVisible) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
                if (!topVisible || !bottomVisible) {
                    flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                }
                if (isRtl) {
                    flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                }
                // The cursor bottom is passed as both the baseline and the bottom.
                builder.setInsertionMarkerLocation(x, cursor.top, cursor.bottom, cursor.bottom, flags)
            }

            if (composingEnabled) {
                val composition = value.composition
                // Without a composition both ends are -1, which the check below rejects, as it
                // also rejects an empty range.
                val compositionStart = if (composition != null) TextRange.start(composition.value) else -1
                val compositionEnd = if (composition != null) TextRange.end(composition.value) else -1
                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    builder.setComposingText(
                        compositionStart,
                        value.annotatedString.text.subSequence(compositionStart, compositionEnd)
                    )
                    val transformedStart = mapping.originalToTransformed(compositionStart)
                    val transformedEnd = mapping.originalToTransformed(compositionEnd)
                    // Four values (left, top, right, bottom) per character
                    val boxes = FloatArray((transformedEnd - transformedStart) * 4)
                    layoutResult.multiParagraph.fillBoundingBoxes(
                        boxes,
                        LabeledText.packRange(transformedStart, transformedEnd)
                    )
                    for (index in compositionStart until compositionEnd) {
                        val offset = mapping.originalToTransformed(index)
                        // With transformedStart 5, an index that maps to 7 reads floats 8 to 11.
                        val boxIndex = (offset - transformedStart) * 4
                        val left = boxes[boxIndex]
                        val top = boxes[boxIndex + 1]
                        val right = boxes[boxIndex + 2]
                        val bottom = boxes[boxIndex + 3]
                        // Visible needs a real overlap with clipRect, not just a shared edge;
                        // invisible is set when either corner falls outside, so a partly clipped
                        // box has both flags.
                        var flags = if (!(view.right <= left) && !(right <= view.left) &&
                            !(view.bottom <= top) && !(bottom <= view.top)) {
                            CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                        } else {
                            0
                        }
                        if (!ComposeHelpers.containsInclusive(view, left, top) ||
                            !ComposeHelpers.containsInclusive(view, right, bottom)) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }
                        if (layoutResult.getBidiRunDirection(offset) == ResolvedTextDirection.Rtl) {
                            flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                        }
                        builder.addCharacterBounds(index, left, top, right, bottom, flags)
                    }
                }
            }

            val sdkInt = Build.VERSION.SDK_INT
            // Editor bounds are added from API 33, visible line bounds from API 34, each only when
            // its flag is enabled.
            if (sdkInt >= 33 && includeEditorBounds) {
                EditorBoundsHelper.setEditorBounds(builder, rect)
            }
            if (sdkInt >= 34 && includeEditorInfo) {
                LineBoundsHelper.addVisibleLineBounds(builder, layoutResult, view)
            }

            host.inputMethodManager().updateCursorAnchorInfo(host.view as View, builder.build())
            pendingUpdate = false
        }
    }
}
