/*
 * Converts between the app's ColorModel values and android.graphics.ColorSpace. The known named
 * models map one-to-one onto ColorSpace.Named entries in both directions; other RGB models are
 * rebuilt as ColorSpace.Rgb from primaries, white point and either parametric transfer values or
 * curve functions, and the reverse path reads those back out of a ColorSpace.Rgb. Anything
 * unmatched falls back to sRGB.
 */
package colorspace

import android.graphics.ColorSpace
import colorspace.model.Chromaticity
import colorspace.model.ColorModel
import colorspace.model.NamedColorModels
import colorspace.model.RgbColorModel
import colorspace.model.TransferCurve

/**
 * Branches are tried in order and compare by equality, so a named model that is also an
 * RgbColorModel takes its Named branch instead of being rebuilt.
 */
fun ColorModel.toColorSpace() = when (this) {
    NamedColorModels.srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
    NamedColorModels.aces -> ColorSpace.get(ColorSpace.Named.ACES)
    NamedColorModels.acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
    NamedColorModels.adobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    NamedColorModels.bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
    NamedColorModels.bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
    NamedColorModels.cieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
    NamedColorModels.cieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    NamedColorModels.dciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
    NamedColorModels.displayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    NamedColorModels.extendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    NamedColorModels.linearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    NamedColorModels.linearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    NamedColorModels.ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
    NamedColorModels.proPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    NamedColorModels.smpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
    is RgbColorModel -> {
        val whitePoint = this.whitePoint.toArray()
        // Android's TransferParameters takes gamma last, whereas TransferCurve in fromColorSpace
        // is built with g first, so the field order differs in the two directions.
        val transferParameters = this.transferParameters?.run {
            ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, gamma)
        }

        if (transferParameters != null) {
            ColorSpace.Rgb(name, primaries, whitePoint, transferParameters)
        } else {

            // Without parametric values, oetf and eotf are wrapped as DoubleUnaryOperator and the
            // model's own min and max range is passed explicitly.
            ColorSpace.Rgb(
                name,
                primaries,
                whitePoint,
                DoubleUnaryWrapper(oetf, 0),
                DoubleUnaryWrapper(eotf, 1),
                minValue,
                maxValue,
            )
        }
    }

    else -> ColorSpace.get(ColorSpace.Named.SRGB)
}

/**
 * Each named space is recognised by its id equalling the ordinal of its ColorSpace.Named entry.
 */
fun fromColorSpace(colorSpace: ColorSpace): ColorModel = when (colorSpace.id) {
    ColorSpace.Named.SRGB.ordinal -> NamedColorModels.srgb
    ColorSpace.Named.ACES.ordinal -> NamedColorModels.aces
    ColorSpace.Named.ACESCG.ordinal -> NamedColorModels.acescg
    ColorSpace.Named.ADOBE_RGB.ordinal -> NamedColorModels.adobeRgb
    ColorSpace.Named.BT2020.ordinal -> NamedColorModels.bt2020
    ColorSpace.Named.BT709.ordinal -> NamedColorModels.bt709
    ColorSpace.Named.CIE_LAB.ordinal -> NamedColorModels.cieLab
    ColorSpace.Named.CIE_XYZ.ordinal -> NamedColorModels.cieXyz
    ColorSpace.Named.DCI_P3.ordinal -> NamedColorModels.dciP3
    ColorSpace.Named.DISPLAY_P3.ordinal -> NamedColorModels.displayP3
    ColorSpace.Named.EXTENDED_SRGB.ordinal -> NamedColorModels.extendedSrgb
    ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> NamedColorModels.linearExtendedSrgb
    ColorSpace.Named.LINEAR_SRGB.ordinal -> NamedColorModels.linearSrgb
    ColorSpace.Named.NTSC_1953.ordinal -> NamedColorModels.ntsc1953
    ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> NamedColorModels.proPhotoRgb
    ColorSpace.Named.SMPTE_C.ordinal -> NamedColorModels.smpteC
    else -> if (colorSpace is ColorSpace.Rgb) {
        val transferParameters = colorSpace.transferParameters
        // The stored range is that of component 0 only, and a non-parametric space yields a null
        // transferParameters and so a null TransferCurve.
        RgbColorModel(
            colorSpace.name,
            colorSpace.primaries,
            colorSpace.whitePoint.let {
                // A three-element white point is XYZ and is normalised to xy: X 0.95, Y 1.0, Z
                // 1.09 gives sum 3.04, so x ≈ 0.3125 and y ≈ 0.3289; a two-element point is used
                // as is.
                if (it.size == 3) {
                    val sum = it[0] + it[1] + it[2]
                    Chromaticity(it[0] / sum, it[1] / sum)
                } else {
                    Chromaticity(it[0], it[1])
                }
            },
            colorSpace.transform,
            ColorSpaceTransform(colorSpace, 0),
            ColorSpaceTransform(colorSpace, 1),
            colorSpace.getMinValue(0),
            colorSpace.getMaxValue(0),
            transferParameters?.run { TransferCurve(g, a, b, c, d, e, f) },
            colorSpace.id,
        )
    } else {
        // A non-RGB space with an unmatched id becomes the sRGB model, and none of its own data is
        // kept.
        NamedColorModels.srgb
    }
}
