/*
 * Queries MediaStore for external images, newest first, and groups them into Album objects keyed
 * by bucket id, then emits the resulting list once to the collector. Each cursor row becomes an
 * ImageData with a content URI built from its row id, and JPEG rows get their MIME type refined
 * from the file extension. An exception thrown while querying or reading is logged through
 * AppNavigator and an empty list is emitted instead, so the collector still receives one list on
 * failure.
 */
package app.file

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.AppNavigator

suspend fun FlowCollector<List<Album>>.loadAlbums(contentResolver: ContentResolver) {
    val albums: List<Album> = try {
        // mutableMapOf keeps insertion order, and rows arrive sorted by DATE_ADDED descending, so
        // albums come out ordered by their newest image.
        val albumsById = mutableMapOf<String, Album>()

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.DATE_ADDED,
        )

        // A null cursor skips the loop below and leads to an empty list being emitted.
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )

        cursor?.use {
            // A missing column makes getColumnIndexOrThrow throw, which lands in the catch below.
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketIdColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val albumIdColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val mimeTypeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val widthColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val heightColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)

            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val album = it.getString(bucketIdColumn)
                val albumName = it.getString(albumIdColumn) ?: "Unknown"
                val contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val title = it.getString(nameColumn) ?: "Unknown"
                val fileSize = it.getLong(sizeColumn)
                var mimeType = it.getString(mimeTypeColumn) ?: "Unknown"
                val width = it.getInt(widthColumn)
                val height = it.getInt(heightColumn)
                // DATE_ADDED is in seconds and is scaled to milliseconds, e.g. 1500 becomes
                // 1500000.
                val timestamp = it.getLong(dateAddedColumn) * 1000

                // For JPEG rows, "photo.JPG" yields ext "jpg" and type "image/jpg", "a.jpeg" keeps
                // "image/jpeg", and a name with no dot gives ext "" and leaves the type unchanged.
                if (mimeType == "image/jpeg") {
                    val ext = title.substringAfterLast(".", "").lowercase(Locale.ROOT)

                    if (ext == "jpg") {
                        mimeType = "image/jpg"
                    } else if (ext == "jpeg") {
                        mimeType = "image/jpeg"
                    }
                }

                val imageData = ImageData(
                    uri = contentUri,
                    displayName = title,
                    size = fileSize,
                    mimeType = mimeType,
                    width = width,
                    height = height,
                    date = timestamp
                )

                // The first row seen for a bucket creates its album with that row's bucket name;
                // later rows of the same bucket are only appended.
                val albumObj = albumsById.getOrPut(album) {
                    Album(
                        bucketId = album,
                        bucketName = albumName,
                        images = mutableListOf()
                    )
                }

                albumObj.images.add(imageData)
            }
        }

        albumsById.values.toList()

    } catch (e: Exception) {
        AppNavigator.logError(e)
        emptyList()
    }
    emit(albums)
}
