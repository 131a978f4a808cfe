/*
 * Builds the tracking event compress_format, whose single parameter format carries the chosen
 * compression level's name.
 */
package com.misalio.imageconverter.data.tracking

import managers.TypedLimitParams
import app.model.CompressLevel
import androidx.annotation.Keep

@Keep
class CompressFormat(format: CompressLevel) :
    TypedLimitParams("compress_format", mapOf("format" to format.name))
