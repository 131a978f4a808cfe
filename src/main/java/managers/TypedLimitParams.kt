package managers

/**
 * Base for limit parameters identified by a type.
 */
abstract class TypedLimitParams(
    var type: String,
    var param: Map<String, String>
)
