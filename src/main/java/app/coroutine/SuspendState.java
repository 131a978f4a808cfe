/*
 * Serves as the continuation object for Worker.process: when it is resumed, it records the result
 * and hands itself back to process.
 */
package app.coroutine;

import continuation.Continuation2;
import flows.FlowHandle;
import suspension.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

public final class SuspendState extends ContinuationImpl {

    public Object savedFirst;
    public Object savedResult;
    public Iterator iterator;
    public Collector flowCollector;
    public Map importantFiles;
    public FlowHandle sharedFlow;
    public Map savedMap;

    public int labelBits;
    public final Worker owner;

    public SuspendState(Worker completion, Continuation2 continuation) {
        super(continuation);
        owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.savedResult = o;
        // Sets the sign bit of labelBits and leaves the lower bits intact before re-entering
        // process with this same object.
        labelBits = labelBits | 0x80000000;
        return owner.process(this);
    }

}
