/*
 * Forwards writes to a delegate sink and lets close take effect only once. The first call marks
 * closedFlag under the owner's lock, then closes the delegate and notifies the flag's target,
 * which must be a CloseListener.
 */
package app.http;

import runtime.CloseListener;

import state.CloseFlag;

import streams.ForwardingSink;
import streams.Sink;

public final class OnceCloseSink extends ForwardingSink {


    public final ResponseCache owner;
    public final CloseFlag closedFlag;

    public OnceCloseSink(ResponseCache owner, CloseFlag closedFlag, Sink delegate) {
        super(delegate);
        this.owner = owner;
        this.closedFlag = closedFlag;
    }

    @Override
    public final void close() {
        // Only the check-and-set runs under the owner's monitor; closing and notifying happen
        // outside it, and later calls return without touching the delegate.
        synchronized (this.owner) {
            if (!this.closedFlag.done) {
                this.closedFlag.done = true;
            } else {
                return;
            }
        }
        super.close();
        ((CloseListener) this.closedFlag.target).onClosed();
    }
}
