package colorspace

import functions.Consumer
import java.util.function.DoubleUnaryOperator
import kotlin.jvm.internal.m_2

class DoubleUnaryWrapper(
    function: m_2,
    // Tells the wrapped curves apart; both kinds apply the function the same way
    val kind: Int,
) : DoubleUnaryOperator {
    val function: Consumer = function as Consumer

    /**
     * The function must return a Number; any other result throws ClassCastException here.
     */
    override fun applyAsDouble(d: Double) = (function.invoke(d) as Number).toDouble()
}
