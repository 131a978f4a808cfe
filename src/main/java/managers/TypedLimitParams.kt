package managers

/**
 * Base of the analytics events: the event name and its parameters.
 */
abstract class TypedLimitParams(
    var name: String,
    var params: Map<String, String>
)
