/*
 * A size given as a whole pixel count, compared by that count alone.
 */
package app.render;

public final class Pixels implements Size {
    public final int pixels;

    public Pixels(int pixels) {
        this.pixels = pixels;
    }

    /**
     * Equal only to another Pixels with the same count, so Pixels(10) equals Pixels(10), and
     * hashCode agrees.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof Pixels) {
            return this.pixels == ((Pixels) obj).pixels;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.pixels);
    }

    public final String toString() {
        return "Pixels(px=" + this.pixels + ")";
    }
}
