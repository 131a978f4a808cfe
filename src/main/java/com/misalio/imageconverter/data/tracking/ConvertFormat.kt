/*
 * Builds the tracking event convert_format, whose single parameter format carries the converter
 * setting's value rather than a name.
 */
package com.misalio.imageconverter.data.tracking

import managers.TypedLimitParams
import app.model.ConverterSettings
import androidx.annotation.Keep

@Keep
class ConvertFormat(format: ConverterSettings) :
    TypedLimitParams("convert_format", mapOf("format" to format.value))
