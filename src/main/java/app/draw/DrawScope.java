/*
 * An interface of drawing operations sized by a draw context, with static helpers that fill in
 * default arguments before forwarding to the abstract draw methods. In each helper a bit in flags
 * means that the matching parameter is replaced by its default, so the caller's value is ignored.
 * For example, drawLineDefaults with flags 12 (bits 4 and 8) sets the end to
 * centerOffset(getSize(), 0) and the width to 1.0, and passes blend 0 because bit 64 is clear.
 * getSize and getCenter both come from the draw context's x() value.
 */
package app.draw;

import Q1.k;

import androidx.work.p_2;

import colorspace.I_2;
import colorspace.l_2;
import colorspace.o_2;

import app.draw.e_2;
import app.draw.g_2;
import app.draw.h_2;

public interface DrawScope extends Q1.b_2 {

    /**
     * The start is always 0 and the style always g_2.a. Bit 4 replaces end, bit 8 replaces
     * strokeWidth with 1.0, and bit 64 chooses 3 over 0 for the last argument.
     */
    static void drawLineDefaults(DrawScope drawScope, long color, long end, float strokeWidth, int flags) {
        long start = 0;
        long size = (flags & 4) != 0 ? DrawScope.centerOffset(drawScope.getSize(), 0) : end;
        float width = (flags & 8) != 0 ? 1.0F : strokeWidth;
        e_2 style = g_2.a;
        drawScope.drawLine(color, start, size, width, style, null, (flags & 64) != 0 ? 3 : 0);
    }

    /**
     * The color parameter serves as the start and is zeroed by bit 2. Bit 4 then derives the end
     * from that start, and bit 32 swaps path for g_2.a. The opacity is always 1.0 and the last
     * argument is always 3.
     */
    static void drawPathDefaults(DrawScope drawScope, o_2 slot, long color, long  size, long style, e_2 path, int flags) {
        long start = (flags & 2) != 0 ? 0 : color;
        long end = (flags & 4) != 0 ? DrawScope.centerOffset(drawScope.getSize(), start) : size;
        float opacity = 1.0F;
        e_2 drawStyle = (flags & 32) != 0 ? g_2.a : path;
        drawScope.drawPath(slot, start, end, style, opacity, drawStyle, null, 3);
    }

    /**
     * Bit 2 zeroes the start, bit 16 replaces the end with cornerRadius0, bit 32 sets alpha to 1.0
     * and bit 512 sets shift to 1. cornerRadius0 is also always passed third, and 0 is always
     * passed fourth.
     */
    static void drawRoundRectDefaults(DrawScope drawScope, c1.g_2 initialBrush, long color, long cornerRadius0, long cornerRadius, float gradient, l_2 direction, int shift, int strokeWidth) {
        long style = 0;
        long start = (strokeWidth & 2) != 0 ? style : color;
        long end = (strokeWidth & 16) != 0 ? cornerRadius0 : cornerRadius;
        float alpha = (strokeWidth & 32) != 0 ? 1.0F : gradient;
        e_2 style2 = g_2.a;
        int blendMode = 3;
        shift = (strokeWidth & 512) != 0 ? 1 : shift;
        drawScope.drawRoundRect(initialBrush, start, cornerRadius0, style, end, alpha, style2, direction, blendMode, shift);
    }

    /**
     * Takes no flags; the start, alpha, style and blend values are always fixed.
     */
    static void drawRectFilledDefaults(DrawScope drawScope, c1.g_2 brush, l_2 colors) {
        long start = 0;
        float alpha = 1.0F;
        e_2 style = g_2.a;
        int blendMode = 3;
        drawScope.drawRectFilled(brush, start, alpha, style, colors, blendMode);
    }

    /**
     * Only bit 64 is read, and it replaces the sixth argument with 1.0; the fifth argument is
     * always 0.
     */
    static void drawArcDefaults(DrawScope drawScope, o_2 slot, long color, long size, float drawStyle, float start, int flags) {
        float end = (flags & 64) != 0 ? 1.0F : start;
        l_2 filter = null;
        int blendMode = 3;
        drawScope.drawArc(slot, color, size, drawStyle, 0, end, filter, blendMode);
    }

    /**
     * Subtracts the two floats read from center from the two read from the first argument and
     * packs the differences with R.e_2.j. If those values are (100, 50) and (10, 20), the result
     * packs (90, 30).
     */
    static long centerOffset(long color, long center) {
        float cx = b1.f_2.d(color) - b1.c_2.d(center);
        float cy = b1.f_2.b(color) - b1.c_2.e(center);
        long result = R.e_2.j(cx, cy);
        return result;
    }

    /**
     * Bit 4 takes the point from getCenter() instead of radius2, and bit 16 swaps the color style
     * for g_2.a.
     */
    static void drawCircleDefaults(DrawScope drawScope, long center, float radius, long radius2, e_2 color, int flags) {
        long c = (flags & 4) != 0 ? drawScope.getCenter() : radius2;
        float opacity = 1.0F;
        l_2 colors = null;
        int blendMode = 3;
        e_2 style = (flags & 16) != 0 ? g_2.a : color;
        drawScope.drawCircle(center, radius, c, opacity, style, colors, blendMode);
    }

    /**
     * Bit 4 sets alpha to 1.0, bit 8 swaps the style for g_2.a, and bit 32 chooses blend 3 over 0.
     */
    static void drawImageDefaults(DrawScope drawScope, I_2 pivot, o_2 scale, float gradient, h_2 alpha, int flags) {
        float initialAlpha = (flags & 4) != 0 ? 1.0F : gradient;
        e_2 drawStyle = (flags & 8) != 0 ? g_2.a : alpha;
        int blendMode = (flags & 32) != 0 ? 3 : 0;
        drawScope.drawImage(pivot, scale, initialAlpha, drawStyle, null, blendMode);
    }

    static void drawPathWithOffsetDefaults(DrawScope drawScope, o_2 path, long left, long top, float right, e_2 bottom, int flags) {
        // left is zeroed before bit 4 is tested, so a derived transform is measured from the
        // zeroed start: with bits 2 and 4, it is centerOffset(getSize(), 0).
        if ((flags & 2) != 0) {
            left = 0;
        }
        long transform = (flags & 4) != 0 ? DrawScope.centerOffset(drawScope.getSize(), left) : top;
        float value = (flags & 8) != 0 ? 1.0F : right;
        e_2 alpha = (flags & 16) != 0 ? g_2.a : bottom;
        drawScope.drawPathWithOffset(path, left, transform, value, alpha, null, 3);
    }

    void drawImage(I_2 pivot, o_2 slot, float scale, e_2 rotation, l_2 filter, int blendMode);

    void drawImageAt(I_2 path, long left, float x, e_2 top, l_2 y, int width);

    void drawArc(o_2 path, long left, long top, float x, int width, float height, l_2 colorFilter, int blendMode);

    void drawRectangle(long slot, long colorFilter, long i5, long style, e_2 i, float color, l_2 progress, int off);

    void drawLineSegment(long off, long left, long progress, float i2, int color, float style, l_2 blendMode, int strokeWidth);

    void drawPath(o_2 path, long left, long top, long i5, float style, e_2 progress, l_2 blendMode, int off);

    k getLayoutDirection();

    /**
     * The size comes from the draw context on every call and is not cached.
     */
    default long getSize() {
        long value = getDrawContext().x();
        return value;
    }

    void drawCircle(long color, float radius, long size, float cornerRadius, e_2 left, l_2 rotation, int bottom);

    p_2 getDrawContext();

    void drawRoundRect(c1.g_2 style, long opacity, long blendMode, long property, long strokeWidth, float color, e_2 left, l_2 top, int angle, int cornerRadius);

    void drawLine(long off, long left, long progress, float i2, e_2 color, l_2 filter, int blendMode);

    void drawRectFilled(c1.g_2 brush, long color, float progress, e_2 colorFilter, l_2 blendMode, int off);

    /**
     * Derived from the same x() value as getSize, through R.e_2.u.
     */
    default long getCenter() {
        long size = getDrawContext().x();
        long result = R.e_2.u(size);
        return result;
    }

    void drawPathWithOffset(o_2 path, long left, long color, float bottom, e_2 width, l_2 startAngle, int sweepAngle);
}
