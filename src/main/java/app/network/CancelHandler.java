package app.network;

/**
 * k() forwards straight to task.cancel(); this class holds no other state.
 */
public final class CancelHandler extends na.e_2 {
    public final da.i_2 task;

    public CancelHandler(da.i_2 task) {
        this.task = task;
    }

    @Override
    public final void k() {
        task.cancel();
    }
}
