package app.billing2

// Left out of the build (see /work/wt/start-report.md): library code R8 merged into
// PurchaseFlowContinuation, moved here verbatim.
// - kind 0 and checkContextElement are kotlinx.coroutines' SafeCollector context check, which
//   uses the library's internal SafeCollector, ScopeCoroutine and JobSupport parent handle.
// - the user-id block of initAppSession is FirebaseCrashlytics.setUserId inlined; Crashlytics is
//   not in this build.

// from PurchaseFlowContinuation.invoke:
        0 -> {
            checkContextElement(p1 as Int, p2 as CoroutineContext.Element)
        }

// from the end of PurchaseFlowContinuation.initAppSession:
        val androidId: String = Settings.Secure.getString(app.contentResolver, "android_id")
        // The id is upper-cased with the device's default locale before it is compared with the
        // stored one.
        val userId = androidId.uppercase(Locale.getDefault())
        val userMetadata = k6.c_2.a().a.g.d
        val sanitizedId = p6.d_2.a(1024, userId)
        var unchanged = false
        // The compare and the set happen under the same lock, so two callers cannot both see a
        // change for the same id. The set also marks the reference.
        synchronized(userMetadata.g as AtomicMarkableReference<*>) {
            val currentId = (userMetadata.g as AtomicMarkableReference<*>).reference as String?
            unchanged = sanitizedId == currentId
            if (!unchanged) {
                (userMetadata.g as AtomicMarkableReference<String?>).set(sanitizedId, true)
            }
        }
        // The follow-up work is queued outside the lock and only when the id actually changed.
        if (!unchanged) {
            (userMetadata.c as Q6.v_2).p(T6.g_2(userMetadata, 5))
        }

// from PurchaseFlowContinuation:
    /**
     * Used as a fold step over the elements of an emitting coroutine context. It counts the
     * elements that match the collecting context. Any element that is not the same instance
     * returns Int.MIN_VALUE, so the running total stays far below any real element count and the
     * caller's size comparison fails.
     */
    private fun checkContextElement(count: Int, value: CoroutineContext.Element): Int {
        val key = value.key
        val element = (owner as L9.s_2).g[key]
        if (key !== Job) {
            // Any other element must be the very same one as in the collecting context
            return if (value !== element) Int.MIN_VALUE else count + 1
        }

        val collectJob = element as Job?
        var emissionParentJob: Job? = value as Job
        // Walk up scoped coroutines until the collector's job or a non-scoped job is reached
        while (true) {
            // The walk stops at the collector's job, at the first job outside the scoped type, or
            // when a missing parent handle leaves null.
            if (emissionParentJob == null) {
                break
            }
            if (emissionParentJob === collectJob || emissionParentJob !is M9.q_2<*>) {
                break
            }
            val parentHandle = H9.l0_2.b.get(emissionParentJob) as H9.j?
            emissionParentJob = parentHandle?.parent
        }
        // Passes only when the walk ends exactly on the collector's job. If the collecting context
        // has no Job, the emitting chain must also end in null.
        check(emissionParentJob === collectJob) {
            "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
        }
        // A collecting context without a Job adds nothing for this element, so the count matches a
        // collecting context that has one element fewer.
        return if (collectJob == null) count else count + 1
    }

