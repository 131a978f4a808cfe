package app.permission

/**
 * A no-op boolean handler that does nothing when called.
 */
object NoOpBooleanHandler : (Boolean) -> Unit {
    /**
     * Ignores the value. It fits wherever a (Boolean) -> Unit callback is required.
     */
    override fun invoke(value: Boolean) {}
}
