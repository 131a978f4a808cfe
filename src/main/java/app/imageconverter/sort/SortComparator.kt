package app.imageconverter.sort

import com.misalio.imageconverter.data.dto.ImageData

/**
 * ImageData orderings for GalleryViewModel.sortImages, picked by kind: 9 name Z-A, 10 newest first,
 * 11 smallest first, 12 name A-Z, 13 oldest first, 14 largest first.
 */
class SortComparator(val kind: Int) : Comparator<ImageData> {
    override fun compare(a: ImageData, b: ImageData): Int = when (kind) {
        9 -> b.displayName.compareTo(a.displayName, ignoreCase = true)
        10 -> b.date.compareTo(a.date)
        11 -> a.size.compareTo(b.size)
        12 -> a.displayName.compareTo(b.displayName, ignoreCase = true)
        13 -> a.date.compareTo(b.date)
        else -> b.size.compareTo(a.size)
    }
}
