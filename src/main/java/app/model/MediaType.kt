package app.model

/**
 * The picker's media tab; images are the only kind.
 */
enum class MediaType {
    Image
}
