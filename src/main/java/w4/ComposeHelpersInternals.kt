/*
 * Static helpers that don't call one another, except DialogHost, which calls PopulateVisibleList,
 * and applyFontVariationSettings, which calls createDensity. The only shared state they touch is
 * the static slot D0.b_2.h in obtainCached and the Paint holder I1.J_2.a in
 * applyFontVariationSettings. The composable helpers share one pattern: a value read with
 * composer.N is replaced and handed to h0 only when it is the J0.m_2.a sentinel or an input was
 * reported changed. DialogHost, PopulateVisibleList and SimpleContainer also build a dirty bitmask
 * from changed and finally give the restart scope from composer.u a lambda over their own
 * arguments.
 */
package w4

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Range
import android.util.Size
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException

/**
 * Library functions moved verbatim out of ComposeHelpers.kt because they can't compile against the
 * served libraries' public API (internal/private classes or members, synthetic lambdas, libraries
 * not in the build). This file stays out of the build; reasons are in the README.
 */
object ComposeHelpersInternals {
        // Reuses the given or the last created instance when all inputs still match.
        @JvmStatic
        fun obtainCached(
            previous: D0.b_2?,
            layoutDirection: Q1.k,
            style: D1.I_2,
            density: Q1.b_2,
            fontFamilyResolver: I1.n_2
        ): D0.b_2 {
            // Layout direction and font family resolver are compared by identity and style with
            // equals, but density only through d(); the k0 value is not part of the match.
            if (previous != null && layoutDirection === previous.a && style == previous.b &&
                density.d() == previous.c.d() && fontFamilyResolver === previous.d
            ) {
                return previous
            }
            val last = D0.b_2.h
            if (last != null && layoutDirection === last.a && style == last.b &&
                density.d() == last.c.d() && fontFamilyResolver === last.d
            ) {
                return last
            }
            val resolvedStyle = N3.f_2.I(style, layoutDirection)
            val densityValue = density.d()
            val fontScale = density.k0()
            // The new instance keeps its own Q1.c_2 built from the two numbers, not the caller's
            // density object.
            val densityCopy = Q1.c_2(densityValue, fontScale)
            val created = D0.b_2(layoutDirection, resolvedStyle, densityCopy, fontFamilyResolver)
            // Only one instance is held in the static slot h, and each miss replaces it, so the
            // next matching call returns it even when the caller passes null or another instance.
            D0.b_2.h = created
            return created
        }

        /**
         * Names and values come interleaved, for example ("Accept", "text/plain"). An odd count or
         * any null fails before any check runs, and each element is rewritten with F9.g_2.b1
         * before names and values are validated.
         */
        @JvmStatic
        fun buildHeaders(vararg namesAndValues: String?): Z9.q_2 {
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // Rewriting a clone leaves the caller's vararg array as it was.
            val headers = namesAndValues.clone()
            for (i in headers.indices) {
                val header = headers[i] ?: throw IllegalArgumentException("Headers cannot be null")
                headers[i] = F9.g_2.b1(header).toString()
            }
            // Because the size is even, i + 1 always stays in range, and each value is checked
            // together with its own name.
            for (i in headers.indices step 2) {
                val name = headers[i]!!
                val value = headers[i + 1]!!
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return Z9.q_2(headers)
        }

        /**
         * A frame whose o is 8 is not placed at all. When all nine fields f through n are NaN, the
         * child goes through s1.U_2.f at (b, c) with no layer block; otherwise it goes through d0
         * with an A0.a_2 layer block built from the frame.
         */
        @JvmStatic
        fun placeFrame(scope: s1.U_2, placeable: s1.V_2, frame: b2.k) {
            // Visibility 8 means the widget is gone.
            if (frame.o != 8) {
                if (frame.f.isNaN() && frame.g.isNaN() && frame.h.isNaN() && frame.i.isNaN() && frame.j.isNaN() &&
                    frame.k.isNaN() && frame.l.isNaN() && frame.m.isNaN() && frame.n.isNaN()
                ) {
                    s1.U_2.f(scope, placeable, N3.f_2.k(frame.b, frame.c))
                } else {
                    val layerBlock = A0.a_2(frame, 25)
                    val x = frame.b
                    val y = frame.c
                    // A NaN k falls back to a z index of 0.
                    val zIndex = if (frame.k.isNaN()) 0.0f else frame.k
                    val position = N3.f_2.k(x, y)
                    s1.U_2.a(scope, placeable)
                    placeable.d0(Q1.h_2.c(position, placeable.e), zIndex, layerBlock)
                }
            }
        }

        /**
         * Each pass calls G, calls applier.h only when J0.d_2.p holds for slot p(v) against the
         * writer's b, and then calls i. The loop exits only once index lies strictly between v and
         * u, or v and index are both 0.
         */
        @JvmStatic
        fun endGroupsUntil(writer: J0.K0_2, applier: J0.e_2, index: Int) {
            while (true) {
                val parent = writer.v
                if ((index > parent && index < writer.u) || (parent == 0 && index == 0)) {
                    return
                }
                writer.G()
                val current = writer.v
                val groups = writer.b
                if (J0.d_2.p(writer.p(current), groups)) {
                    applier.h()
                }
                writer.i()
            }
        }

        /**
         * A null typeface gives null, and an empty settings list returns the typeface untouched.
         * Otherwise the single Paint in I1.J_2.a is created on first use and reused on later
         * calls.
         */
        @JvmStatic
        fun applyFontVariationSettings(typeface: Typeface?, settings: I1.y_2, context: Context): Typeface? {
            if (typeface == null) {
                return null
            }
            if (settings.a.isEmpty()) {
                return typeface
            }
            val paintCache = I1.J_2.a
            var paint = paintCache.get() as Paint?
            if (paint == null) {
                paint = Paint()
                paintCache.set(paint)
            }
            paint.typeface = typeface
            createDensity(context)
            // Android's Paint applies the variation string to its typeface, so reading
            // paint.typeface afterwards returns the varied typeface rather than the one passed in.
            paint.fontVariationSettings = a.a_2.a0(settings.a, null, I1.I_2(1), 31)
            return paint.typeface
        }

        /**
         * The converter comes from R1.b_2.a for the font scale, and Q1.l_2 of the same scale
         * stands in when that returns null.
         */
        @JvmStatic
        fun createDensity(context: Context): Q1.d_2 {
            val fontScale = context.resources.configuration.fontScale
            val converter = R1.b_2.a(fontScale)
            return Q1.d_2(context.resources.displayMetrics.density, fontScale, converter ?: Q1.l_2(fontScale))
        }

        @JvmStatic
        fun DialogHost(dialogNavigator: e3.o_2, composer: J0.q_2, changed: Int) {
            composer.Z(294589392)
            // When the caller's bits (changed and 6) are 0, g(dialogNavigator) picks 4 or 2. A
            // dirty nibble of 4 later forces fresh dismiss and effect lambdas; S() skips the body
            // only when dirty and 3 is exactly 2 and D() holds.
            val dirty = if ((changed and 6) == 0) (if (composer.g(dialogNavigator)) 4 else 2) or changed else changed
            if ((dirty and 3) != 2 || !composer.D()) {
                val saveableStateHolder = Y5.b_2.F0(composer)
                val backStackState = J0.d_2.y(dialogNavigator.b().e, composer)
                val backStack = backStackState.value as Collection<*>
                val inspectionMode = composer.l(v1.u0_2.a) as Boolean
                val backStackChanged = composer.g(backStack)
                var visibleHolder = composer.N()
                val empty = J0.m_2.a
                // The list is rebuilt only when g reports a changed back stack or no holder exists
                // yet. It keeps entries whose lifecycle state is at least STARTED, or every entry
                // in inspection mode.
                if (backStackChanged || visibleHolder === empty) {
                    val visibleList = T0.p_2()
                    visibleHolder = visibleList
                    val started = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as d3.h_2
                        if (inspectionMode || entry.h.d.compareTo(androidx.lifecycle.t_2.STARTED) >= 0) {
                            started.add(item)
                        }
                    }
                    visibleList.addAll(started)
                    composer.h0(visibleHolder)
                }
                val visibleEntries = visibleHolder as T0.p_2
                // PopulateVisibleList receives this same list object, so whatever its observers do
                // to it is what the loop below draws.
                PopulateVisibleList(visibleEntries, backStackState.value as Collection<*>, composer, 0)
                val transitionsState = J0.d_2.y(dialogNavigator.b().f, composer)
                var disposeHolder = composer.N()
                if (disposeHolder === empty) {
                    disposeHolder = T0.p_2()
                    composer.h0(disposeHolder)
                }
                val dialogsToDispose = disposeHolder as T0.p_2
                composer.X(1361037007)
                val iterator = visibleEntries.listIterator() as T0.t_2
                while (iterator.hasNext()) {
                    val entry = iterator.next() as d3.h_2
                    val destination = entry.b as e3.n_2
                    // A changed navigator or a changed entry forces a new A0.l_2 dismiss callback;
                    // otherwise the remembered one is reused.
                    val navigatorChanged = (dirty and 0xe) == 4
                    val invalid = composer.i(entry) or navigatorChanged
                    var dismissHolder = composer.N()
                    if (invalid || dismissHolder === empty) {
                        dismissHolder = A0.l_2(13, dialogNavigator, entry)
                        composer.h0(dismissHolder)
                    }
                    val onDismiss = dismissHolder as w9.a_2
                    val content = R0.f_2.b(
                        1129586364,
                        e3.k(entry, dialogNavigator, saveableStateHolder, dialogsToDispose, destination),
                        composer
                    )
                    // e3.k is given dialogsToDispose, so each dialog's content works on the same
                    // list as the effect below.
                    y9.a_2.i(onDismiss, destination.k, content, composer, 384, 0)
                }
                composer.q(false)
                val transitions = transitionsState.value as Set<*>
                // The effect lambda is rebuilt when the transitions state or the navigator
                // changed, and J0.d_2.g gets the current transitions set and the dispose list.
                val effectInvalid = composer.g(transitionsState) or ((dirty and 0xe) == 4)
                var effectHolder = composer.N()
                if (effectInvalid || effectHolder === empty) {
                    effectHolder = e3.l_2(transitionsState, dialogNavigator, dialogsToDispose, null)
                    composer.h0(effectHolder)
                }
                J0.d_2.g(transitions, dialogsToDispose, effectHolder as w9.e_2, composer)
            } else {
                composer.S()
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = A0.b0_2(changed, 4, dialogNavigator)
            }
        }

        /**
         * Each candidate is invoked with the request, and the first non-null wins. A b4.m_2
         * failure tries request.t, then request.z.j_2, then request.s, then request.z.i; any other
         * throwable tries only request.s and then request.z.i. If all are null, the result carries
         * a null image.
         */
        @JvmStatic
        fun errorResult(request: b4.g_2, throwable: Throwable): b4.c_2 {
            var image: R3.l_2?
            if (throwable is b4.m_2) {
                image = request.t.invoke(request) as R3.l_2?
                val defaults = request.z
                if (image == null) {
                    image = defaults.j_2.invoke(request) as R3.l_2?
                }
                if (image == null) {
                    image = request.s.invoke(request) as R3.l_2?
                    if (image == null) {
                        image = defaults.i.invoke(request) as R3.l_2?
                    }
                }
            } else {
                image = request.s.invoke(request) as R3.l_2?
                if (image == null) {
                    image = request.z.i.invoke(request) as R3.l_2?
                }
            }
            return b4.c_2(image, request, throwable)
        }

        @JvmStatic
        fun PopulateVisibleList(visibleEntries: T0.p_2, entries: Collection<*>, composer: J0.q_2, changed: Int) {
            composer.Z(1537894851)
            // Bits 0x6 track visibleEntries and 0x30 track entries. For example, changed 0 with
            // both i calls false gives 2 or 16 = 18, so (dirty and 0x13) == 18 and the body is
            // skipped whenever D() holds.
            var dirty = if ((changed and 6) == 0) (if (composer.i(visibleEntries)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(entries)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.D()) {
                composer.S()
            } else {
                val inspectionMode = composer.l(v1.u0_2.a) as Boolean
                for (item in entries) {
                    val entry = item as d3.h_2
                    val lifecycle = entry.h
                    // Boolean or evaluates all three calls for every entry. A new B3.l_2 is made
                    // when any of them reports a change, and J0.d_2.d receives it with the entry's
                    // h.
                    val invalid = composer.h(inspectionMode) or composer.i(visibleEntries) or composer.i(entry)
                    var observerHolder = composer.N()
                    if (invalid || observerHolder === J0.m_2.a) {
                        observerHolder = B3.l_2(visibleEntries, entry, inspectionMode)
                        composer.h0(observerHolder)
                    }
                    J0.d_2.d(lifecycle, observerHolder as w9.c_2, composer)
                }
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = A0.i_2(visibleEntries, entries, changed)
            }
        }

        @JvmStatic
        fun SimpleContainer(modifier: V0.p_2, content: R0.a_2, composer: J0.q_2, changed: Int) {
            composer.Z(-2105228848)
            // The dirty bits follow the same layout as in PopulateVisibleList, with modifier
            // compared through g and content through i.
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.D()) {
                composer.S()
            } else {
                val measurePolicy = E0.I_2.a
                val compositeHash = composer.P
                val locals = composer.n()
                val materialized = V0.a_2.d(composer, modifier)
                val nodeFactory = u1.i_2.b
                // Only ((dirty shr 3) and 0xe) shl 6 survives the masks, plus 6. Dirty 18 gives
                // contentFlags 0x86, and the content is called with 2; dirty 36 gives 0x106 and 4.
                val contentFlags =
                    (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                if (composer.a !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                // When O holds, m receives nodeFactory; otherwise k0 runs. The measure policy, the
                // locals and the materialized modifier are then written through J0.d_2.Z under the
                // u1.i_2 keys f, e and c.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, measurePolicy, u1.i_2.f)
                J0.d_2.Z(composer, locals, u1.i_2.e)
                val setCompositeHash = u1.i_2.i
                // The composite hash is passed on only when O holds or the remembered value
                // differs from P.
                if (composer.O || composer.N() != compositeHash) {
                    com.mbridge.msdk.activity.a_2.p(compositeHash, composer, compositeHash, setCompositeHash)
                }
                J0.d_2.Z(composer, materialized, u1.i_2.c)
                content.invoke(composer, (contentFlags shr 6) and 0xe)
                composer.q(true)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = E0.J_2(modifier, content, changed, 0)
            }
        }

        @JvmStatic
        fun Task<*>.await(continuation: Y6.q_2): Any? {
            // A finished task never suspends: a stored exception is rethrown first, cancellation
            // then becomes CancellationException, and otherwise the result is returned directly.
            if (isComplete) {
                val failure = exception
                if (failure != null) {
                    throw failure
                }
                if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                }
                return result
            }
            // Otherwise H9.g_2 wraps the continuation, and an A.f_2 listener is attached with
            // Q9.a_2.a as its first argument. The value of cancellable.q() is returned.
            val cancellable = H9.g_2(1, a.a_2.l0(continuation))
            cancellable.r()
            addOnCompleteListener(Q9.a_2.a, A.f_2(cancellable, 20))
            return cancellable.q()
        }

        /**
         * Each measurable is looked up in state by its layout id as a string, and one without an
         * id uses H6.f_2(13). A found widget gets the measurable as f0, its g0 helper, if any,
         * gets it as h0, and ids with no widget are skipped; i() runs on every measurable at the
         * end.
         */
        @JvmStatic
        fun bindLayoutNodes(state: W1.k, measurables: List<*>) {
            val size = measurables.size
            for (i in 0 until size) {
                val measurable = measurables[i] as s1.K_2
                var layoutId = androidx.compose.ui.layout.a_2.a(measurable)
                if (layoutId == null) {
                    measurable.i()
                    layoutId = H6.f_2(13)
                }
                val widget = state.b(layoutId.toString())
                if (widget != null) {
                    widget.f0 = measurable
                    val helper = widget.g0
                    if (helper != null) {
                        helper.h0 = measurable
                    }
                }
                measurable.i()
            }
        }

        /**
         * One remembered Boolean state, starting false, is returned on every call.
         */
        @JvmStatic
        fun collectInteractionState(interactionSource: s0.j, composer: J0.q_2, changed: Int): J0.d0_2 {
            var stateHolder = composer.N()
            val empty = J0.m_2.a
            if (stateHolder === empty) {
                stateHolder = J0.d_2.S(false, J0.X_2.f)
                composer.h0(stateHolder)
            }
            val state = stateHolder as J0.d0_2
            // For the source bits (changed and 0xe), 4 forces a new s0.f_2 effect, 2 and 6 reuse
            // the remembered one, and 0 or 8 (xor 6 above 4) leave it to g(interactionSource).
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.g(interactionSource)) || (changed and 6) == 4
            var effectHolder = composer.N()
            if (invalid || effectHolder === empty) {
                effectHolder = s0.f_2(interactionSource, state, null)
                composer.h0(effectHolder)
            }
            J0.d_2.f(composer, interactionSource, effectHolder as w9.e_2)
            return state
        }

        /**
         * Returns a copy of the profile in which only the bitrate, width and height change.
         * Z.b_2.c gets the old bitrate, the bit depth h twice, the frame rate d twice, the new
         * width with e, the new height with f, and the range.
         */
        @JvmStatic
        fun withResolution(profile: D.f_2, size: Size, range: Range<*>): D.f_2 {
            val bitrate = profile.c
            val width = size.width
            val height = size.height
            val bitDepth = profile.h
            val frameRate = profile.d
            val scaledBitrate = Z.b_2.c(
                bitrate, bitDepth, bitDepth, frameRate, frameRate, width, profile.e, height, profile.f, range
            )
            val newWidth = size.width
            val newHeight = size.height
            return D.f_2(
                profile.a, profile.b, scaledBitrate, profile.d, newWidth, newHeight, profile.g, profile.h,
                profile.i, profile.j
            )
        }

        /**
         * Each component gets one i6.f_2 node, indexed under i6.g_2 keys that pair each provided
         * type with whether the component's e is non-zero. A second provider for a non-set key
         * throws, while set providers share one key.
         */
        @JvmStatic
        fun sortByDependencies(components: ArrayList<*>) {
            val size = components.size
            val providerDescriptors = HashMap<i6.g_2, MutableSet<i6.f_2>>(size)
            for (item in components) {
                val component = item as i6.b_2
                val node = i6.f_2(component)
                for (provided in component.b as Set<*>) {
                    val isSet = component.e != 0
                    val key = i6.g_2(provided as i6.q_2, isSet)
                    if (!providerDescriptors.containsKey(key)) {
                        providerDescriptors[key] = HashSet()
                    }
                    val set = providerDescriptors[key]!!
                    // Two components both providing the same type with e == 0 fail on the second,
                    // whereas with e != 0 both join the set. A set provider and a plain provider
                    // of one type use different keys.
                    if (set.isNotEmpty() && !isSet) {
                        throw IllegalArgumentException("Multiple components provide $provided.")
                    }
                    set.add(node)
                }
            }
            for (set in providerDescriptors.values) {
                for (node in set) {
                    for (item in node.a.c as Set<*>) {
                        val dependency = item as i6.h_2
                        // Only dependencies with c == 0 add edges, and b == 2 selects the set key.
                        // A dependency with no provider is skipped; otherwise the dependent's b
                        // gains each provider and each provider's c gains the dependent.
                        if (dependency.c == 0) {
                            val isSet = dependency.b == 2
                            val qualified = dependency.a
                            val providers = providerDescriptors[i6.g_2(qualified, isSet)] ?: continue
                            for (provider in providers) {
                                node.b.add(provider)
                                provider.c.add(node)
                            }
                        }
                    }
                }
            }
            val all = HashSet<i6.f_2>()
            for (set in providerDescriptors.values) {
                all.addAll(set)
            }
            // Visiting starts from nodes with no dependents left in c. Each visit removes the node
            // from its providers' c, and a provider joins ready once its c is empty.
            val ready = HashSet<i6.f_2>()
            for (node in all) {
                if (node.c.isEmpty()) {
                    ready.add(node)
                }
            }
            var visitedCount = 0
            while (ready.isNotEmpty()) {
                val nodeToVisit = ready.iterator().next()
                ready.remove(nodeToVisit)
                visitedCount++
                for (item in nodeToVisit.b) {
                    val dependent = item as i6.f_2
                    dependent.c.remove(nodeToVisit)
                    if (dependent.c.isEmpty()) {
                        ready.add(dependent)
                    }
                }
            }
            // Equal counts end the method without an error.
            if (visitedCount == components.size) {
                return
            }
            // Nodes still holding both dependents and providers are reported to i6.i_2 through
            // their components a.
            val cycles = ArrayList<Any?>()
            for (node in all) {
                if (!node.c.isEmpty() && !node.b.isEmpty()) {
                    cycles.add(node.a)
                }
            }
            throw i6.i_2(cycles)
        }
}
