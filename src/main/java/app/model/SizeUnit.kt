package app.model

/**
 * Unit of a target file size.
 */
enum class SizeUnit {
    KB, MB
}
