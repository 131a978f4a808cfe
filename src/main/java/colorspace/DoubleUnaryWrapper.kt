package colorspace

import java.util.function.DoubleUnaryOperator

class DoubleUnaryWrapper(
    function: (Double) -> Any?,
    // Tells the wrapped curves apart; both kinds apply the function the same way
    val kind: Int,
) : DoubleUnaryOperator {
    val function: (Double) -> Any? = function

    /**
     * The function must return a Number; any other result throws ClassCastException here.
     */
    override fun applyAsDouble(d: Double) = (function.invoke(d) as Number).toDouble()
}
