/*
 * Keeps every destination's route string in one place, so callers navigate with Screen.X.route, as
 * the merge screen does for PHOTO_GRID_RESULT.
 */
package app.navigation

/**
 * The app's navigation destinations; route is the NavHost route string.
 */
enum class Screen(val route: String) {
    /**
     * Each route is its entry name in lower case, so routes stay distinct as long as the entry
     * names do.
     */
    HOME("home"),
    GALLERY("gallery"),
    GALLERY_DETAIL_CONVERTER("gallery_detail_converter"),
    GALLERY_DETAIL_COMPRESSOR("gallery_detail_compressor"),
    GALLERY_DETAIL_PHOTO_GRID("gallery_detail_photo_grid"),
    GALLERY_EDIT("gallery_edit"),
    PHOTO_GRID("photo_grid"),
    PHOTO_GRID_MERGE("photo_grid_merge"),
    PHOTO_GRID_RESULT("photo_grid_result"),
    CONVERTER("converter"),
    COMPRESSOR("compressor"),
    IMAGE_COMPRESSOR("image_compressor"),
    COMPRESSOR_RESULT("compressor_result"),
    COMPRESSOR_COMPARE("compressor_compare"),
    EDIT_IMAGE("edit_image"),
    CONVERTER_RESULT("converter_result"),
    CONVERTER_COMPARE("converter_compare"),
    CAMERA("camera"),
    CAMERA_RESULT("camera_result"),
    SETTINGS("settings")
}
