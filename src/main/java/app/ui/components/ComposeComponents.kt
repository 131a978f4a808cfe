/*
 * Closes an optional resource after a block ends; when the block already failed, errors thrown by
 * close are added to that failure as suppressed ones.
 */
package app.ui.components

import java.io.Closeable

abstract class ComposeComponents {
    companion object {
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    // With no earlier failure, an exception from close reaches the caller
                    // unchanged.
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        // The close error is recorded on cause instead of thrown, so cause stays
                        // the main exception.
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }
    }
}
