/*
 * Groups the images of one media bucket under its id and name.
 */
package com.misalio.imageconverter.data.dto

import androidx.annotation.Keep

@Keep
data class Album(
    val bucketId: String = "",
    val bucketName: String = "",
    val images: MutableList<ImageData> = mutableListOf()
)
