/*
 * Groups independent helpers that share no state. Two serializer lookups each derive a class name
 * and pass it, with the serializer's base class, to V9.b0_2.j. Other helpers check a feature name,
 * remember a scroll state, walk a semantics tree depth first, write a task log line, parse
 * ISO-8601 durations and register a navigation destination. Three binary searches find a paragraph
 * by character index, line index or vertical offset, and they expect the list sorted with adjacent
 * half-open ranges. forEachParagraphInRange uses the character-index search to find where its walk
 * starts.
 */
package app.ui

import java.util.Collections
import o0.E0_2
import app.ui.UiHelpers.durationOfNanos
import app.ui.UiHelpers.longToDuration
import app.ui.UiHelpers.millisToDuration
import app.ui.UiHelpers.parseOverLongIsoComponent

// Library functions that R8 merged into app/ui/UiHelpers.kt and that cannot compile against the
// served libraries' public API (internal members, or a Composer passed by hand to a @Composable).
// Moved here verbatim; this file stays out of the build (see the README).
object UiHelpersInternals {

    @JvmStatic
    fun findPolymorphicSerializer(serializer: R9.e_2, decoder: U9.a_2, className: String?) {
        // The return value of decoder.a() is ignored, and the class name is passed on as given,
        // null included.
        decoder.a()
        val baseClass = serializer.a
        V9.b0_2.j(className, baseClass)
    }

    @JvmStatic
    fun findPolymorphicSerializer(serializer: R9.e_2, encoder: U9.d_2, value: Any) {
        // On the encoding side, the name comes from the runtime class of value, and the class's
        // toString() is used when f() yields null.
        encoder.a()
        val baseClass = serializer.a
        val subClass = kotlin.jvm.internal.y_2.a(value.javaClass)
        val subClassName = subClass.f()
        V9.b0_2.j(subClassName ?: subClass.toString(), baseClass)
    }

    /**
     * Every entry of D3.c_2.c whose a equals featureName is collected, so several entries may
     * share one name. A name with no entries throws RuntimeException rather than returning false.
     * The result is true as soon as any matching entry reports a() or b() as true.
     */
    @JvmStatic
    fun isFeatureSupported(featureName: String): Boolean {
        val features: Collection<*> = Collections.unmodifiableSet(D3.c_2.c)
        val matching = HashSet<D3.f_2>()
        for (feature in features) {
            if ((feature as D3.c_2).a == featureName) {
                matching.add(feature)
            }
        }
        if (matching.isEmpty()) {
            throw RuntimeException("Unknown feature ".plus(featureName))
        }
        for (feature in matching) {
            val internalFeature = feature as D3.c_2
            if (internalFeature.a() || internalFeature.b()) {
                return true
            }
        }
        return false
    }

    /**
     * The factory in the composer slot is replaced and stored only when composer.e(0) reports a
     * change or the slot holds J0.m_2.a. Otherwise the stored factory is reused, and R.e_2.G gets
     * an empty input array, the E0_2.i saver and that factory.
     */
    @JvmStatic
    fun rememberScrollState(composer: J0.q_2): E0_2 {
        val inputs = arrayOfNulls<Any>(0)
        val saver = E0_2.i
        val changed = composer.e(0)
        var factory = composer.N()
        if (changed || factory === J0.m_2.a) {
            factory = o0.z0_2(0)
            composer.h0(factory)
        }
        return R.e_2.G(inputs, saver, factory as w9.a_2, composer, 0, 4) as E0_2
    }

    // Reports every visible node that can still scroll, walking the semantics tree depth first.
    @JvmStatic
    fun collectScrollableNodes(node: B1.o_2, depth: Int, onScrollable: A1.m_2) {
        // One stack serves the whole walk: the children of a node that can't scroll are pushed
        // onto it, and only a scrollable node starts its own walk through the recursive call.
        // Items are taken from the end, so later children are handled first.
        val stack = L0.d_2(arrayOfNulls<B1.o_2>(16))
        var children: List<*> = node.g(false, false, false)
        outer@ while (true) {
            stack.d(stack.c, children)
            while (stack.l()) {
                val current = stack.n(stack.c - 1) as B1.o_2
                val coordinator = current.c()
                // A node whose coordinator exists and reports Y0() as true is dropped with its
                // whole subtree, and so is any node whose config holds B1.r_2.n or B1.r_2.j.
                if (coordinator == null || !coordinator.Y0()) {
                    val config = current.d
                    if (!config.a.containsKey(B1.r_2.n)) {
                        val properties = config.a
                        if (properties.containsKey(B1.r_2.j)) {
                            continue
                        }
                        val nodeCoordinator = current.c()
                        if (nodeCoordinator == null) {
                            m1.c_2.K("Expected semantics node to have a coordinator.")
                            throw NullPointerException()
                        }
                        val bounds = R.e_2.H(s1.a0_2.f(nodeCoordinator))
                        // Only bounds with a < c and b < d go on. For example, bounds with a = c =
                        // 10 are dropped, and their descendants are never pushed.
                        if (bounds.a < bounds.c && bounds.b < bounds.d) {
                            val scrollAction = a.a_2.e0(config, B1.i_2.e) as w9.e_2?
                            val verticalRange = properties[B1.r_2.q] as B1.h_2?
                            if (scrollAction != null && verticalRange != null &&
                                (verticalRange.b.invoke() as Number).toFloat() > 0.0F
                            ) {
                                // A node counts as scrollable only if it has both a B1.i_2.e
                                // action and a B1.r_2.q range whose b yields more than 0. Depth
                                // grows by one per scrollable ancestor, so a scrollable node
                                // nested in another, starting from depth 0, is reported with depth
                                // 2.
                                val childDepth = depth + 1
                                onScrollable.invoke(A1.o_2(current, childDepth, bounds, nodeCoordinator))
                                // The recursive call walks this node's descendants on a stack of
                                // its own, and the outer walk then goes on without pushing them
                                // again.
                                collectScrollableNodes(current, childDepth, onScrollable)
                                continue
                            }
                            children = current.g(false, false, false)
                            // Jumps to the outer loop so the children are pushed onto the same
                            // stack, and the inner loop then resumes with the last of them.
                            continue@outer
                        }
                    }
                }
            }
            // Reached only once the stack is empty.
            return
        }
    }

    @JvmStatic
    fun logTask(task: ca.a_2, queue: ca.b_2, message: String) {
        // The message is left-aligned and padded to 22 characters, so "start" is followed by 17
        // spaces and the task value always starts at the same column in the fine-level log.
        ca.c_2.j.fine("${queue.b} ${String.format("%-22s", message)}: ${task.a}")
    }

    // Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT0.5S".
    @JvmStatic
    fun parseIsoDuration(value: String): Long {
        // Accepts an optional sign, then 'P', day components before 'T' and hour, minute or second
        // components after it. Each unit may appear once, in the order G9.c_2 compares as strictly
        // decreasing. For "PT1M30.25S", one minute is added, then 30 whole seconds, then .25
        // converted from SECONDS to NANOSECONDS by F.n_2.t.
        val length = value.length
        if (length == 0) {
            throw IllegalArgumentException("The string is empty")
        }
        val first = value[0]
        val startIndex: Int
        if (first != '+' && first != '-') {
            startIndex = 0
        } else {
            startIndex = 1
        }
        // The sign is only tested when a sign character was skipped, by comparing value[0] with
        // '-', so a leading '+' leaves the result positive.
        val isNegative = startIndex > 0 && value.length > 0 && m1.c_2.u(value[0], '-', false)
        if (length <= startIndex) {
            throw IllegalArgumentException("No components")
        }
        if (value[startIndex] != 'P') {
            throw IllegalArgumentException()
        }
        var index = startIndex + 1
        // A lone "P" or "-P" has no component and throws.
        if (index == length) {
            throw IllegalArgumentException()
        }
        var previousUnit: G9.c_2? = null
        var result = 0L
        var isTimeComponent = false
        while (index < length) {
            if (value[index] == 'T') {
                // A second 'T' throws, and so does a 'T' that ends the string, as in "P1DT".
                if (isTimeComponent || ++index == length) {
                    throw IllegalArgumentException()
                }
                isTimeComponent = true
                continue
            }
            var end = index
            // The number runs over digits (c >= ':' means past '9') and over any character
            // F9.g_2.w0 accepts from "+-.". Signs and decimal points are therefore left for the
            // component parsers to judge.
            while (end < value.length) {
                val c = value[end]
                if (('0' > c || c >= ':') && !F9.g_2.w0("+-.", c)) {
                    break
                }
                end++
            }
            val component = value.substring(index, end)
            if (component.length == 0) {
                throw IllegalArgumentException()
            }
            val unitIndex = component.length + index
            // If the number runs to the end, as in "PT5", no unit character follows and the
            // component is rejected.
            if (unitIndex < 0 || unitIndex >= value.length) {
                throw IllegalArgumentException("Missing unit for value ".plus(component))
            }
            val unitChar = value[unitIndex]
            index = unitIndex + 1
            val unit: G9.c_2
            if (!isTimeComponent) {
                if (unitChar != 'D') {
                    throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                }
                unit = G9.c_2.DAYS
            } else if (unitChar != 'H') {
                if (unitChar != 'M') {
                    if (unitChar != 'S') {
                        throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                    unit = G9.c_2.SECONDS
                } else {
                    unit = G9.c_2.MINUTES
                }
            } else {
                unit = G9.c_2.HOURS
            }
            // A repeated unit compares equal and throws, so "PT1H2H" is rejected, and a unit that
            // compares higher than the one before it also throws.
            if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                throw IllegalArgumentException("Unexpected order of duration components")
            }
            val dotIndex = F9.g_2.C0(component, '.', 0, false, 6)
            // Only seconds take a fraction, and only when the dot is not the first character, so
            // ".5S" goes as a whole to parseOverLongIsoComponent.
            if (unit == G9.c_2.SECONDS && dotIndex > 0) {
                val wholePart = component.substring(0, dotIndex)
                val wholeSum = G9.a_2.e(result, longToDuration(parseOverLongIsoComponent(wholePart), unit))
                val fractionPart = component.substring(dotIndex)
                // fractionPart keeps the dot, so "30.25" splits into "30" and ".25", which parses
                // as 0.25.
                val fraction = java.lang.Double.parseDouble(fractionPart)
                val fractionNanos = F.n_2.t(fraction, unit, G9.c_2.NANOSECONDS)
                if (java.lang.Double.isNaN(fractionNanos)) {
                    throw IllegalArgumentException("Duration value cannot be NaN.")
                }
                // A rounded nanosecond count from -4611686018426999999 up to, but not including,
                // 4611686018427000000 goes to durationOfNanos. Outside that range, the fraction is
                // converted again to milliseconds and passed to millisToDuration.
                val roundedNanos = y9.a_2.q0(fractionNanos)
                result = G9.a_2.e(
                    wholeSum,
                    if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) durationOfNanos(roundedNanos)
                    else millisToDuration(y9.a_2.q0(F.n_2.t(fraction, unit, G9.c_2.MILLISECONDS)))
                )
            } else {
                result = G9.a_2.e(result, longToDuration(parseOverLongIsoComponent(component), unit))
            }
            previousUnit = unit
        }
        // G9.a_2.g is applied once, after every component has been summed.
        return if (isNegative) G9.a_2.g(result) else result
    }

    @JvmStatic
    fun addComposableDestination(builder: d3.A_2, route: String, screenContent: R0.a_2) {
        // The navigator is looked up in builder.g by the e3.i_2 class, and a destination builder
        // for route and screenContent is made from it. Its fields i to m are cleared, and the
        // built destination is appended to builder.i.
        val provider = builder.g
        val navigator = provider.b(m1.c_2.y(e3.i_2::class.java)) as e3.i_2
        val destinationBuilder = e3.j(navigator, route, screenContent)
        val entries: Iterator<*> = k9.s_2.a
        if (entries.hasNext()) {
            com.mbridge.msdk.activity.a_2.t(entries.next())
            throw NullPointerException()
        }
        while (entries.hasNext()) {
            val deepLink = entries.next() as d3.s_2
            destinationBuilder.e.add(deepLink)
        }
        destinationBuilder.i = null
        destinationBuilder.j = null
        destinationBuilder.k = null
        destinationBuilder.l = null
        destinationBuilder.m = null
        builder.i.add(destinationBuilder.a())
    }

    /**
     * Each paragraph covers the characters from b up to, but not including, c. A hit returns the
     * paragraph's position, and a miss returns -(insertion point + 1), as Collections.binarySearch
     * does. With [0,5) and [5,12), index 7 returns 1 and index 12 returns -3.
     */
    @JvmStatic
    fun findParagraphByIndex(paragraphs: ArrayList<*>, index: Int): Int {
        var high = paragraphs.size - 1
        var low = 0
        var mid: Int
        while (low <= high) {
            // ushr 1 halves the sum as an unsigned value, so a sum above Int.MAX_VALUE still gives
            // a correct midpoint.
            mid = (low + high) ushr 1
            val paragraph = paragraphs[mid] as D1.p_2
            val comparison: Int
            if (paragraph.b > index) {
                comparison = 1
            } else if (paragraph.c <= index) {
                comparison = -1
            } else {
                comparison = 0
            }
            if (comparison < 0) {
                low = mid + 1
                continue
            }
            if (comparison <= 0) {
                return mid
            }
            high = mid - 1
        }
        mid = -(low + 1)
        return mid
    }

    /**
     * Same search, over line ranges from d up to, but not including, e.
     */
    @JvmStatic
    fun findParagraphByLineIndex(lineIndex: Int, paragraphs: List<*>): Int {
        var high = paragraphs.size - 1
        var low = 0
        var mid: Int
        while (low <= high) {
            mid = (low + high) ushr 1
            val paragraph = paragraphs[mid] as D1.p_2
            val comparison: Int
            if (paragraph.d > lineIndex) {
                comparison = 1
            } else if (paragraph.e <= lineIndex) {
                comparison = -1
            } else {
                comparison = 0
            }
            if (comparison < 0) {
                low = mid + 1
                continue
            }
            if (comparison <= 0) {
                return mid
            }
            high = mid - 1
        }
        mid = -(low + 1)
        return mid
    }

    @JvmStatic
    fun findParagraphByY(offsetY: Float, paragraphs: List<*>): Int {
        // Offsets at or below 0 return 0, and offsets at or past the last paragraph's g return
        // k9.m_2.b0(paragraphs), both without searching. Other offsets are searched over ranges
        // from f up to, but not including, g.
        if (offsetY <= 0.0F) {
            return 0
        }
        if (offsetY >= (k9.l_2.B0(paragraphs) as D1.p_2).g) {
            return k9.m_2.b0(paragraphs)
        }
        var high = paragraphs.size - 1
        var low = 0
        var mid: Int
        while (low <= high) {
            mid = (low + high) ushr 1
            val paragraph = paragraphs[mid] as D1.p_2
            val comparison: Int
            if (paragraph.f > offsetY) {
                comparison = 1
            } else if (paragraph.g <= offsetY) {
                comparison = -1
            } else {
                comparison = 0
            }
            if (comparison < 0) {
                low = mid + 1
                continue
            }
            if (comparison <= 0) {
                return mid
            }
            high = mid - 1
        }
        mid = -(low + 1)
        return mid
    }

    // Calls the action for every non-empty paragraph that overlaps the given text range.
    @JvmStatic
    fun forEachParagraphInRange(paragraphs: ArrayList<*>, range: Long, action: w9.c_2) {
        // The walk starts at the paragraph holding D1.H_2.e(range) and stops at the first
        // paragraph whose b is at or past D1.H_2.d(range).
        var paragraphIndex = findParagraphByIndex(paragraphs, D1.H_2.e(range))
        val size = paragraphs.size
        while (paragraphIndex < size) {
            val paragraph = paragraphs[paragraphIndex] as D1.p_2
            if (paragraph.b >= D1.H_2.d(range)) {
                break
            }
            // A paragraph with b == c is skipped, but it doesn't end the walk.
            if (paragraph.b != paragraph.c) {
                action.invoke(paragraph)
            }
            paragraphIndex++
        }
    }
}
