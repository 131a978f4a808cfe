package app.model

/**
 * The output formats of the converter, plus All for "any format" in filters.
 * The order matters: the converter is chosen by ordinal (UiHelpers.mapTypeToStyle), where JPG and
 * JPEG share one converter; All comes last and has none.
 */
enum class ConverterSettings(val value: String, val mimeType: String, val extension: String) {
    JPG("JPG", "image/jpg", "jpg"),
    JPEG("JPEG", "image/jpeg", "jpeg"),
    PNG("PNG", "image/png", "png"),
    WEBP("WEBP", "image/webp", "webp"),
    BMP("BMP", "image/bmp", "bmp"),
    GIF("GIF", "image/gif", "gif"),
    TIFF("TIFF", "image/tiff", "tiff"),
    PDF("PDF", "application/pdf", "pdf"),
    HEIC("HEIC", "image/heic", "heic"),
    HEIF("HEIF", "image/heif", "heif"),
    ICO("ICO", "image/x-icon", "ico"),
    TGA("TGA", "image/x-tga", "tga"),
    SVG("SVG", "image/svg+xml", "svg"),
    AVIF("AVIF", "image/avif", "avif"),
    PPM("PPM", "image/x-portable-pixmap", "ppm"),

    // "image/" is a prefix of every image MIME type.
    All("All", "image/", "")
}
