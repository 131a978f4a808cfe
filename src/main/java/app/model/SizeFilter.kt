package app.model

/**
 * Gallery size filter; value is compared with the ORIGINAL_SIZE part of an output file name.
 * All shows every image. A photo grid writes its image count (up to 6) there.
 */
enum class SizeFilter(val value: String) {
    All("All"),
    Two("2"),
    Three("3"),
    Four("4"),
    Five("5"),
    Six("6")
}
