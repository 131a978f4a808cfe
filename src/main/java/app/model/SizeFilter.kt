package app.model

/**
 * Gallery size filter; value is compared with the ORIGINAL_SIZE part of an output file name.
 * All shows every image.
 */
enum class SizeFilter(val value: String) {
    All("All")
}
