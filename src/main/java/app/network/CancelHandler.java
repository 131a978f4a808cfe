package app.network;

import okhttp3.internal.connection.RealCall;

import okio.AsyncTimeout;

/**
 * timedOut() forwards straight to task.cancel(); this class holds no other state.
 */
public final class CancelHandler extends AsyncTimeout {
    public final RealCall task;

    public CancelHandler(RealCall task) {
        this.task = task;
    }

    @Override
    public final void timedOut() {
        task.cancel();
    }
}
