/*
 * Suspending size lookup; the shared instance field is built once from createDefault when the
 * interface initialises.
 */
package app.render;

import kotlin.coroutines.Continuation;

public interface Resolver {
    RealSizeResolver instance = createDefault();

    static RealSizeResolver createDefault() {
        Size2 original = Size2.ORIGINAL;
        return new RealSizeResolver();
    }

    Object resolve(Continuation continuation);
}
