package app.filter

/**
 * Screen state with nothing pending. The bare name ImageFilter is the idle value of the dialog
 * and error flows (any other value there is something to show); Camera is the gallery's default
 * source filter.
 */
sealed class ImageFilter {
    companion object Default : ImageFilter()

    object Camera : ImageFilter()
}
