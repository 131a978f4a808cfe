/*
 * Implements q_2 so that every overridden method, whatever its parameters, throws
 * UnsupportedOperationException. It holds no state, and no call records, checks or changes
 * anything before throwing, so any code that gets this object as its q_2 fails on its first call
 * into it.
 */
package app.draw;

import colorspace.I_2;
import colorspace.q_2;

public final class UnsupportedCanvas implements q_2 {
    /**
     * Each override throws unconditionally, so a caller cannot test for support by calling a cheap
     * method first.
     */
    @Override
    public final void b(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g(c1.g_2 brush, long offset, L.a_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(b1.d_2 rect, L.a_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i(I_2 image, L.a_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(float radius, long center, L.a_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m() {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix array is neither read nor written before the throw.
     */
    @Override
    public final void n(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o(long start, long end, L.a_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p(float left, float top, float right, float bottom, float radiusX, float radiusY, L.a_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void q(I_2 image, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r(float left, float top, float right, float bottom, L.a_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s() {
        throw new UnsupportedOperationException();
    }

    /**
     * None of the offsets and sizes are checked; the throw comes before any argument is used,
     * including a null paint.
     */
    @Override
    public final void t(c1.g_2 brush, long sourceOffset, long sourceSize, long destOffset, long destSize, L.a_2 paint) {
        throw new UnsupportedOperationException();
    }
}
