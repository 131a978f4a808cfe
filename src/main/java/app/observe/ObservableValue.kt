/*
 * Holds one value in an AtomicReference and pushes its changes to registered observers, each
 * wrapped in a U0_2 callback together with its executor. A map from observer to callback and a
 * copy-on-write set of callbacks are kept in step under one lock, so registering an observer again
 * replaces its earlier callback. postValue raises a version counter and lets only one thread at a
 * time walk the callback set, handing each callback the version it delivers. The first constructor
 * instead fills the fields with L0.d_2 tables for valuesEqual.
 */
package app.observe

import D.U0_2
import D.k
import D.t0_2
import D.u0_2
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class ObservableValue : u0_2 {

    constructor(listeners: J0.u_2, lock: V0.o_2, version: Int, value: L0.d_2<*>, callbacks: L0.d_2<*>, dispatching: Boolean) {
        this.listeners = listeners
        this.lock = lock
        this.version = version
        this.value = value
        this.callbacks = callbacks
        this.dispatching = dispatching
    }
    constructor(start: Any?) {
        this.lock = Any()
        this.version = 0
        this.dispatching = false
        this.callbacks = HashMap<t0_2, U0_2>()
        this.listeners = CopyOnWriteArraySet<U0_2>()
        this.value = AtomicReference(start)
    }

    var lock: Any
    var version: Int = 0
    var value: Any?
    var callbacks: Any?
    var dispatching: Boolean = false
    val listeners: Any?

    override fun c(executor: Executor, observer: t0_2) {
        val callback: U0_2
        synchronized(lock) {
            detach(observer)
            callback = U0_2(value as AtomicReference<*>, executor, observer)
            (callbacks as HashMap<t0_2, U0_2>)[observer] = callback
            (listeners as CopyOnWriteArraySet<U0_2>).add(callback)
        }
        // Called after the lock is released, so the new callback's first call, with version 0,
        // runs without holding it.
        callback.a(0)
    }

    override fun d(): X5.b_2<*> {
        val cur = (value as AtomicReference<*>).get()
        if (cur is k) {
            return H.p_2(null, 1)
        }
        return H.n_2.d(cur)
    }

    fun postValue(entry: Any?) {
        var snapshot: Int
        var iter: Iterator<U0_2>
        synchronized(lock) {
            // A post equal to the current value returns here, so it neither raises the version nor
            // notifies anyone.
            if ((value as AtomicReference<Any?>).getAndSet(entry) == entry) return
            snapshot = version + 1
            version = snapshot
            // A thread that is already dispatching sees the raised version when it rechecks below
            // and runs another pass, so this thread just leaves.
            if (dispatching) return
            dispatching = true
            iter = (listeners as CopyOnWriteArraySet<U0_2>).iterator()
        }
        // Keep notifying until no newer version arrived while dispatching.
        while (true) {
            if (iter.hasNext()) {
                iter.next().a(snapshot)
                continue
            }
            synchronized(lock) {
                // Example: version 4 was delivered while another post raised it to 5, so a fresh
                // iterator is taken and every callback is called again with 5.
                if (version == snapshot) {
                    dispatching = false
                    return
                }
                iter = (listeners as CopyOnWriteArraySet<U0_2>).iterator()
                snapshot = version
            }
        }
    }

    override fun a(observer: t0_2) {
        synchronized(lock) {
            detach(observer)
        }
    }

    fun valuesEqual(currentIndex: Int, previousIndex: Int): Boolean {
        // Indexes are offset by version: with version 3 and currentIndex 2, slot 5 of value's
        // table is compared with slot 3 plus previousIndex of the callbacks table.
        val before = (value as L0.d_2<*>).a[currentIndex + version] as V0.n_2
        val after = (callbacks as L0.d_2<*>).a[version + previousIndex] as V0.n_2
        u1.U_2.a
        return before == after || V0.a_2.a(before, after)
    }

    /**
     * Both callers hold the lock. A removed callback has its c flag cleared before it leaves the
     * set, and an observer that was never registered is ignored.
     */
    fun detach(entry: t0_2) {
        val removed = (callbacks as HashMap<t0_2, U0_2>).remove(entry)
        if (removed != null) {
            removed.c.set(false)
            (listeners as CopyOnWriteArraySet<U0_2>).remove(removed)
        }
    }
}
