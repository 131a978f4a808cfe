/*
 * Chooses a color scheme from the device API level and then composes the caller's content under
 * it. From API 34 the scheme's slots are filled from the platform's named system role colors. On
 * API 31 to 33 they come from accent and neutral palette resources, plus values derived from
 * neutral2_600 through b0_2.g. Below 31 the static defaultColorScheme is used. Two C_2 values
 * built from ColorValues.gradientStart and gradientEnd, in opposite orders, are paired and passed
 * through LocalProvidedValues.factory, and DynamicThemeContent receives the scheme and content. A
 * DynamicThemeRestart holding the call's arguments is attached to the composer's scope.
 */
package compose.dynamic;

import G0.b0_2;
import G0.m_2;
import G0.n_2;
import G0.p_2;

import J0.b1_2;
import J0.q_2;
import J0.u0_2;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import colorspace.C_2;
import colorspace.t_2;

import j9.j;

public abstract class DynamicColors {
    /**
     * Scheme used whenever SDK_INT is below 31. It is built once in the static initializer and
     * shared by every call.
     */
    public static final n_2 defaultColorScheme;

    static {
        long primary = ColorValues.primary;
        b1_2 schemeLocal = p_2.a;
        int tokenValue = I0.a_2.a;
        // Only the first, sixth and tenth of the 32 color slots get ColorValues colors (primary,
        // secondary, tertiary). Every other color slot is passed 0L.
        defaultColorScheme = p_2.e(primary, 0L, 0L, 0L, 0L, ColorValues.secondary, 0L, 0L, 0L, ColorValues.tertiary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -546, 15);
    }

    /**
     * The scheme chosen depends only on SDK_INT. The dynamicColor argument is not read when
     * choosing it; it is only handed on to the restart object at the end.
     */
    public static final void dynamicTheme(boolean dynamicColor, R0.a_2 content, q_2 composer, int changed) {
        composer.Z(744257646);
        int dirty = changed | 6;
        // dirty always has bits 0x2 and 0x4 set. If the caller left bits 0x70 of changed clear,
        // composer.i(content) adds 32 when true or 16 when false. Example: changed = 0 and i false
        // gives 22, and 22 & 0x5b = 18, so the body is skipped via composer.S() if composer.D() is
        // true. With i true, dirty is 38, 38 & 0x5b = 2, and the body runs.
        if ((((changed & 0x70) == 0 ? dirty | (composer.i(content) ? 32 : 16) : dirty) & 0x5b) == 18 && composer.D()) {
            composer.S();
        } else {
            composer.X(2121635804);
            int sdkInt = Build.VERSION.SDK_INT;
            n_2 colorScheme;
            // Dynamic system colors are only available from API 31.
            if (sdkInt >= 31) {
                // The Context comes from a composition local read through composer.l, so every
                // resource lookup below resolves against the current composition's Context.
                Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
                m_2 colorResolver = m_2.a;
                // API 34 and up: each of the 32 color slots except the 25th is a direct lookup of
                // a named system role color through m_2.a, with nothing derived.
                if (sdkInt >= 34) {
                    long primaryLight = colorResolver.a(context, android.R.color.system_primary_light);
                    long onPrimaryLight = colorResolver.a(context, android.R.color.system_on_primary_light);
                    long primaryContainerLight = colorResolver.a(context, android.R.color.system_primary_container_light);
                    long onPrimaryContainerLight = colorResolver.a(context, android.R.color.system_on_primary_container_light);
                    // This branch reads light variants except for primary_dark, which goes to slot
                    // 5, and surface_dark and on_surface_dark, which go to slots 21 and 22.
                    long primaryDark = colorResolver.a(context, android.R.color.system_primary_dark);
                    long secondaryLight = colorResolver.a(context, android.R.color.system_secondary_light);
                    long onSecondaryLight = colorResolver.a(context, android.R.color.system_on_secondary_light);
                    long secondaryContainerLight = colorResolver.a(context, android.R.color.system_secondary_container_light);
                    long onSecondaryContainerLight = colorResolver.a(context, android.R.color.system_on_secondary_container_light);
                    long tertiaryLight = colorResolver.a(context, android.R.color.system_tertiary_light);
                    long onTertiaryLight = colorResolver.a(context, android.R.color.system_on_tertiary_light);
                    long tertiaryContainerLight = colorResolver.a(context, android.R.color.system_tertiary_container_light);
                    long onTertiaryContainerLight = colorResolver.a(context, android.R.color.system_on_tertiary_container_light);
                    long backgroundLight = colorResolver.a(context, android.R.color.system_background_light);
                    long onBackgroundLight = colorResolver.a(context, android.R.color.system_on_background_light);
                    long surfaceLight = colorResolver.a(context, android.R.color.system_surface_light);
                    long onSurfaceLight = colorResolver.a(context, android.R.color.system_on_surface_light);
                    long surfaceVariantLight = colorResolver.a(context, android.R.color.system_surface_variant_light);
                    long onSurfaceVariantLight = colorResolver.a(context, android.R.color.system_on_surface_variant_light);
                    long surfaceDark = colorResolver.a(context, android.R.color.system_surface_dark);
                    long onSurfaceDark = colorResolver.a(context, android.R.color.system_on_surface_dark);
                    long outlineLight = colorResolver.a(context, android.R.color.system_outline_light);
                    long outlineVariantLight = colorResolver.a(context, android.R.color.system_outline_variant_light);
                    long surfaceBrightLight = colorResolver.a(context, android.R.color.system_surface_bright_light);
                    long surfaceDimLight = colorResolver.a(context, android.R.color.system_surface_dim_light);
                    long surfaceContainerLight = colorResolver.a(context, android.R.color.system_surface_container_light);
                    long surfaceContainerHighLight = colorResolver.a(context, android.R.color.system_surface_container_high_light);
                    long surfaceContainerHighestLight = colorResolver.a(context, android.R.color.system_surface_container_highest_light);
                    long surfaceContainerLowLight = colorResolver.a(context, android.R.color.system_surface_container_low_light);
                    long surfaceContainerLowestLight = colorResolver.a(context, android.R.color.system_surface_container_lowest_light);
                    // Slot 20 resolves system_primary_light a second time instead of reusing
                    // primaryLight, and slot 25 gets 0L.
                    colorScheme = p_2.e(primaryLight, onPrimaryLight, primaryContainerLight, onPrimaryContainerLight, primaryDark, secondaryLight, onSecondaryLight, secondaryContainerLight, onSecondaryContainerLight, tertiaryLight, onTertiaryLight, tertiaryContainerLight, onTertiaryContainerLight, backgroundLight, onBackgroundLight, surfaceLight, onSurfaceLight, surfaceVariantLight, onSurfaceVariantLight,
                            colorResolver.a(context, android.R.color.system_primary_light), surfaceDark, onSurfaceDark, outlineLight, outlineVariantLight, 0L, surfaceBrightLight, surfaceContainerLight, surfaceContainerHighLight,
                            surfaceContainerHighestLight, surfaceContainerLowLight, surfaceContainerLowestLight, surfaceDimLight, 331350016, 0);
                } else {
                    // The named role colors used above are API 34 resources, so this branch builds
                    // the slots from palette shades. Only lookups assigned to locals below are
                    // passed to p_2.e.
                    colorResolver.a(context, android.R.color.system_neutral1_0);
                    colorResolver.a(context, android.R.color.system_neutral1_10);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 98.0F);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 96.0F);
                    colorResolver.a(context, android.R.color.system_neutral1_50);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 94.0F);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 92.0F);
                    colorResolver.a(context, android.R.color.system_neutral1_100);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 87.0F);
                    colorResolver.a(context, android.R.color.system_neutral1_200);
                    colorResolver.a(context, android.R.color.system_neutral1_300);
                    colorResolver.a(context, android.R.color.system_neutral1_400);
                    colorResolver.a(context, android.R.color.system_neutral1_500);
                    colorResolver.a(context, android.R.color.system_neutral1_600);
                    colorResolver.a(context, android.R.color.system_neutral1_700);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 24.0F);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 22.0F);
                    colorResolver.a(context, android.R.color.system_neutral1_800);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 17.0F);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 12.0F);
                    colorResolver.a(context, android.R.color.system_neutral1_900);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 6.0F);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral1_600), 4.0F);
                    colorResolver.a(context, android.R.color.system_neutral1_1000);
                    long neutral2Shade0 = colorResolver.a(context, android.R.color.system_neutral2_0);
                    colorResolver.a(context, android.R.color.system_neutral2_10);
                    // Each ToneN local is b0_2.g applied to the neutral2_600 resource with the
                    // number N. Each ShadeN local is a direct palette lookup.
                    long neutral2Tone98 = b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 98.0F);
                    long neutral2Tone96 = b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 96.0F);
                    long neutral2Shade50 = colorResolver.a(context, android.R.color.system_neutral2_50);
                    long neutral2Tone94 = b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 94.0F);
                    long neutral2Tone92 = b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 92.0F);
                    long neutral2Shade100 = colorResolver.a(context, android.R.color.system_neutral2_100);
                    // Tone 98 fills slots 14, 16 and 26, and tone 87 fills slot 32. In the 34+
                    // call those slots hold background, surface, surface_bright and surface_dim.
                    long neutral2Tone87 = b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 87.0F);
                    long neutral2Shade200 = colorResolver.a(context, android.R.color.system_neutral2_200);
                    colorResolver.a(context, android.R.color.system_neutral2_300);
                    colorResolver.a(context, android.R.color.system_neutral2_400);
                    long neutral2Shade500 = colorResolver.a(context, android.R.color.system_neutral2_500);
                    colorResolver.a(context, android.R.color.system_neutral2_600);
                    long neutral2Shade700 = colorResolver.a(context, android.R.color.system_neutral2_700);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 24.0F);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 22.0F);
                    long neutral2Shade800 = colorResolver.a(context, android.R.color.system_neutral2_800);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 17.0F);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 12.0F);
                    long neutral2Shade900 = colorResolver.a(context, android.R.color.system_neutral2_900);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 6.0F);
                    b0_2.g(colorResolver.a(context, android.R.color.system_neutral2_600), 4.0F);
                    long neutral2Shade1000 = colorResolver.a(context, android.R.color.system_neutral2_1000);
                    // Each accent palette supplies shades 0, 100, 600 and 900 to the scheme, and
                    // accent1 also supplies shade 200.
                    long accent1Shade0 = colorResolver.a(context, android.R.color.system_accent1_0);
                    colorResolver.a(context, android.R.color.system_accent1_10);
                    colorResolver.a(context, android.R.color.system_accent1_50);
                    long accent1Shade100 = colorResolver.a(context, android.R.color.system_accent1_100);
                    long accent1Shade200 = colorResolver.a(context, android.R.color.system_accent1_200);
                    colorResolver.a(context, android.R.color.system_accent1_300);
                    colorResolver.a(context, android.R.color.system_accent1_400);
                    colorResolver.a(context, android.R.color.system_accent1_500);
                    long accent1Shade600 = colorResolver.a(context, android.R.color.system_accent1_600);
                    colorResolver.a(context, android.R.color.system_accent1_700);
                    colorResolver.a(context, android.R.color.system_accent1_800);
                    long accent1Shade900 = colorResolver.a(context, android.R.color.system_accent1_900);
                    colorResolver.a(context, android.R.color.system_accent1_1000);
                    long accent2Shade0 = colorResolver.a(context, android.R.color.system_accent2_0);
                    colorResolver.a(context, android.R.color.system_accent2_10);
                    colorResolver.a(context, android.R.color.system_accent2_50);
                    long accent2Shade100 = colorResolver.a(context, android.R.color.system_accent2_100);
                    colorResolver.a(context, android.R.color.system_accent2_200);
                    colorResolver.a(context, android.R.color.system_accent2_300);
                    colorResolver.a(context, android.R.color.system_accent2_400);
                    colorResolver.a(context, android.R.color.system_accent2_500);
                    long accent2Shade600 = colorResolver.a(context, android.R.color.system_accent2_600);
                    colorResolver.a(context, android.R.color.system_accent2_700);
                    colorResolver.a(context, android.R.color.system_accent2_800);
                    long accent2Shade900 = colorResolver.a(context, android.R.color.system_accent2_900);
                    colorResolver.a(context, android.R.color.system_accent2_1000);
                    long accent3Shade0 = colorResolver.a(context, android.R.color.system_accent3_0);
                    colorResolver.a(context, android.R.color.system_accent3_10);
                    colorResolver.a(context, android.R.color.system_accent3_50);
                    long accent3Shade100 = colorResolver.a(context, android.R.color.system_accent3_100);
                    colorResolver.a(context, android.R.color.system_accent3_200);
                    colorResolver.a(context, android.R.color.system_accent3_300);
                    colorResolver.a(context, android.R.color.system_accent3_400);
                    colorResolver.a(context, android.R.color.system_accent3_500);
                    long accent3Shade600 = colorResolver.a(context, android.R.color.system_accent3_600);
                    colorResolver.a(context, android.R.color.system_accent3_700);
                    colorResolver.a(context, android.R.color.system_accent3_800);
                    long accent3Shade900 = colorResolver.a(context, android.R.color.system_accent3_900);
                    colorResolver.a(context, android.R.color.system_accent3_1000);
                    // The argument order mirrors the 34+ call. Each accent gives 600, 0, 100 and
                    // 900 where that call passes the role, on-role, container and on-container
                    // colors. accent1_200 fills slot 5 (primary_dark there), and accent1_600
                    // repeats in slot 20. neutral2_800 and neutral2_50 fill slots 21 and 22
                    // (surface_dark and on_surface_dark there). Slots 27 to 31 get tone 94, tone
                    // 92, shade 100, tone 96 and shade 0, and slot 25 gets neutral2_1000 where the
                    // 34+ call passes 0L.
                    colorScheme = p_2.e(accent1Shade600, accent1Shade0, accent1Shade100, accent1Shade900, accent1Shade200, accent2Shade600, accent2Shade0, accent2Shade100, accent2Shade900, accent3Shade600, accent3Shade0, accent3Shade100, accent3Shade900, neutral2Tone98, neutral2Shade900, neutral2Tone98, neutral2Shade900, neutral2Shade100,
                            neutral2Shade700, accent1Shade600, neutral2Shade800, neutral2Shade50, neutral2Shade500, neutral2Shade200, neutral2Shade1000, neutral2Tone98, neutral2Tone94, neutral2Tone92, neutral2Shade100, neutral2Tone96, neutral2Shade0, neutral2Tone87, 62914560, 0);
                }
            } else {
                // Below API 31 no system color resource is resolved and the static scheme is
                // reused as is.
                colorScheme = DynamicColors.defaultColorScheme;
            }
            composer.q(false);
            t_2[] reversedColors = new t_2[2];
            t_2[] gradientColors = new t_2[2];
            // Both C_2 values use the same two ColorValues colors wrapped as t_2 and the same
            // F.n_2.f arguments. Only the order of the two colors differs.
            long gradientStart = ColorValues.gradientStart;
            gradientColors[0] = new t_2(gradientStart);
            long gradientEnd = ColorValues.gradientEnd;
            gradientColors[1] = new t_2(gradientEnd);
            C_2 gradient = F5.e_2.t(k9.m_2.c0(gradientColors), F.n_2.f(0.0F, 0.0F), F.n_2.f(0.0F, Float.POSITIVE_INFINITY));
            reversedColors[0] = new t_2(gradientEnd);
            reversedColors[1] = new t_2(gradientStart);
            C_2 reversedGradient = F5.e_2.t(k9.m_2.c0(reversedColors), F.n_2.f(0.0F, 0.0F), F.n_2.f(0.0F, Float.POSITIVE_INFINITY));
            // The start-first value is the pair's first element. The pair goes to
            // LocalProvidedValues.factory.a, whose result is J0.d_2.a's first argument.
            j gradients = new j(gradient, reversedGradient);
            // DynamicThemeContent, with kind 0, carries the chosen scheme and the caller's
            // content. R0.f_2.b receives it with a fixed key, and J0.d_2.a gets the result with
            // the int 56.
            J0.d_2.a(LocalProvidedValues.factory.a(gradients), R0.f_2.b(1200905518, new DynamicThemeContent(0, colorScheme, content), composer), composer, 56);
            // Set only on this path, so a restart after a full run passes true, while a skipped
            // run passes the original argument.
            dynamicColor = true;
        }
        // Runs on both paths. When composer.u() returns a scope, its d field gets a
        // DynamicThemeRestart built from dynamicColor, content and the original changed value, not
        // dirty.
        u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DynamicThemeRestart(dynamicColor, content, changed);
        }
    }
}
