package app.model

/**
 * Formats the compressor writes. format is matched against ImageData.format; All is the
 * fallback for any other format. Ordinals 1 to 3 pick the compression engine.
 */
enum class OutputFormat(val format: String) {
    All("All"),
    JPEG("JPG"),
    PNG("PNG"),
    WEBP("WEBP")
}
