package app.model

/**
 * Compression presets. value is the JPEG quality the preset sets on the quality slider, whose range
 * is 80 to 100 (QualitySliderListener snaps to a preset there); CustomFileSize and CustomResolution
 * carry the target the user typed in.
 */
enum class CompressLevel(val value: Float) {
    Low(100f),
    Medium(90f),
    High(80f),
    CustomFileSize(0f),
    CustomResolution(0f),
    Custom(0f);

    val percent: Float get() = value
    val format: String get() = "${value.toInt()}%"

    /** Target size in bytes for CustomFileSize; 0 means no limit. */
    var maxFileSize: Long = 0

    /** Target (width, height) for CustomResolution; (-1, -1) means unchanged. */
    var resolution: Pair<Int, Int> = Pair(-1, -1)
}
