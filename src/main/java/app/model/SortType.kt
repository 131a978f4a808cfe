package app.model

/**
 * How the picker orders an album's images (the sort sheet's six rows). label is the row's text.
 */
enum class SortType(val label: String) {
    NewestDateFirst("Newest first"),
    OldestDateFirst("Oldest first"),
    BiggerFileSizeFirst("Bigger size first"),
    SmallerFileSizeFirst("Smaller size first"),
    NameAToZ("Name A-Z"),
    NameZToA("Name Z-A")
}
