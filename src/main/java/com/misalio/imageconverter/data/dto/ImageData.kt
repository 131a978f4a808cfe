/*
 * Describes one image and can be passed through a Parcel. Computed getters derive a format, a base
 * name, a size text and a resolution from the stored fields.
 */
package com.misalio.imageconverter.data.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.ConverterSettings
import app.navigation.AppNavigator
import java.util.Locale

@Keep
data class ImageData(
    var uri: Uri = Uri.parse(""),
    var displayName: String = "",
    val size: Long = 0,
    val mimeType: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val date: Long = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageData> = object : Parcelable.Creator<ImageData> {
            // Fields are read back in the same order writeToParcel writes them, so the two methods
            // must change together.
            override fun createFromParcel(source: Parcel): ImageData = ImageData(
                source.readParcelable(Uri::class.java.classLoader)!!, source.readString()!!, source.readLong(),
                source.readString()!!, source.readInt(), source.readInt(), source.readLong()
            )

            override fun newArray(size: Int): Array<ImageData?> = arrayOfNulls(size)
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    /**
     * For "image/png" this gives "png". A MIME type without a slash is returned whole.
     */
    val formatInLowercase: String
        get() = mimeType.substringAfter("/")

    /**
     * Gives "-" when no ConverterSettings entry has exactly this MIME type.
     */
    val format: String
        get() = ConverterSettings.entries
            .firstOrNull { it.mimeType == mimeType }?.extension?.uppercase(Locale.ROOT) ?: "-"
    /**
     * Only the text after the last dot is removed, so "a.b.jpg" becomes "a.b".
     */
    val displayNameWithoutType: String
        get() = displayName.substringBeforeLast(".")

    fun getSizeWithUnit(): String {
        return AppNavigator.formatSize(size)
    }
    fun getResolution(): String {
        // For a width of 1920 and a height of 1080 this returns "1920x1080". A -1 in either
        // dimension returns "Unknown".
        if (width != -1 && height != -1) {
            return "${width}x${height}"
        }
        return "Unknown"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(displayName)
        dest.writeLong(size)
        dest.writeString(mimeType)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(date)
    }

}
