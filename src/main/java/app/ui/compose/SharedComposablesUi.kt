/*
 * Emits shared Compose UI by driving a Composer directly. Functions with a restart group fold
 * their changed flags into a dirty mask of three bits per parameter, using composer comparisons,
 * and skip all emission when every parameter matches and composer.D() returns true. Otherwise they
 * emit a layout node, remember values in composer slots and pass realigned flags to the library
 * calls. Each then stores a restart object built from its arguments in the d field of the scope
 * from composer.u(). The image helper opens no group, has no skip path and always calls through.
 */
package app.ui.compose

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.misalio.imageconverter.R
import app.theme.AppColors
import app.theme.AppTypography
import app.header.InvokeAction
import app.header.HeaderRestart
import app.dialogs.DialogBody
import app.dialogs.DialogRestart
import app.loading.LoadingRestart

// App composables moved verbatim from app/ui/compose/UiHelpers.kt that several features use (the
// Coil image wrapper, the icon-and-text banner, the Lottie loading column, the dialog wrapper).
// The functions here call @Composable library functions with a hand-passed Composer (which the Compose compiler
// rejects) and need app classes nobody has written yet, so this file stays out of the build for
// the screen helpers of the next wave.
object SharedComposablesUi {

    @JvmStatic
    fun showUriImage(
        uri: Uri?,
        contentDescription: String?,
        modifier: V0.p_2,
        contentScale: s1.O_2,
        composer: J0.q_2,
        changed: Int,
        defaults: Int
    ) {
        val transform = S3.q_2.u
        val alignment = V0.b_2.e
        // Bit 0x40 of defaults marks contentScale as not supplied, and s1.k.b is used in its
        // place.
        val scale = if ((defaults and 0x40) != 0) s1.k.b else contentScale
        val imageLoader = R3.y_2.a(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
        val shifted = changed shl 3
        // Flags are realigned for ia.l_2.c: bits 0x70 pass unchanged, and groups shifted left here
        // are shifted right again below, so they land where they began. With changed = 0x180,
        // shifted is 0xC00, dirty is 0xC00 and dirtyShifted is 0x180, so 0x180 is passed on. Bits
        // 0x0e stay in dirty but are never passed on.
        val dirty = (changed and 0x7e) or (shifted and 0x1c00) or (shifted and 0x1c00000)
        val dirtyShifted = dirty shr 3
        val request = T3.a_2(uri, composer.l(S3.z.a) as S3.d_2, imageLoader)
        ia.l_2.c(
            request, contentDescription, modifier, transform, null, alignment, scale, 1f, null, 1, true,
            composer, (dirty and 0x70) or (dirtyShifted and 0x380) or (0x380000 and dirtyShifted), 0
        )
    }

    @JvmStatic
    fun showIconWithText(
        changed: Int,
        defaults: Int,
        composer: J0.q_2,
        modifier: V0.p_2,
        text: String,
        onClick: w9.a_2<*>
    ) {
        composer.Z(-773374590)
        // The modifier slot is always marked with 6. When bit 2 of defaults is set, the text slot
        // is marked as well (0x36), and label becomes "" once emission starts, so the default
        // shows only the icon.
        var dirty = changed or 6
        val textDefault = defaults and 2
        var label: String
        if (textDefault != 0) {
            dirty = changed or 0x36
            label = text
        } else if ((changed and 0x70) == 0) {
            label = text
            dirty = dirty or (if (composer.g(text)) 32 else 16)
        } else {
            label = text
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 256 else 128)
        }
        val resultModifier: V0.p_2
        // 146 is 2 + 16 + 128, the bits set when composer.g(text) and composer.i(onClick) both
        // return false. For example, dirty 6 | 32 | 128 = 0xA6 masks to 0x82, not 146, so a new
        // text is emitted.
        if ((dirty and 0x2db) == 146 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val companion = V0.m_2.c
            if (textDefault != 0) {
                label = ""
            }
            val boxModifier = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.b(companion, 1.0f),
                    AppColors.surface,
                    colorspace.J_2.a
                ),
                16f,
                13f
            )
            val boxPolicy = t0.p_2.e(V0.b_2.e, false)
            val compositeKey = composer.P
            val localMap = composer.n()
            val materialized = V0.a_2.d(composer, boxModifier)
            val factory = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
                throw NullPointerException()
            }
            // The node is built in a fixed order: b0(), then m(factory) while composer.O is set or
            // k0() otherwise, then the policy, local map, composite key and modifier setters. The
            // closing q(true) comes after the children.
            composer.b0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, boxPolicy, u1.i_2.f)
            J0.d_2.Z(composer, localMap, u1.i_2.e)
            val setCompositeKey = u1.i_2.i
            // The composite key setter runs only while composer.O is set or when the slot read by
            // N() differs from compositeKey.
            if (composer.O || composer.N() != compositeKey) {
                com.mbridge.msdk.activity.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
            }
            J0.d_2.Z(composer, materialized, u1.i_2.c)
            val iconModifier = androidx.compose.foundation.layout.b_2.a.a(companion, V0.b_2.d)
            composer.X(-652637515)
            val clickChanged = (dirty and 0x380) == 256
            var remembered = composer.N()
            // A new InvokeAction is stored only when onClick's bit 256 is set or the slot holds
            // J0.m_2.a. Otherwise the previous one is reused, so the clickable icon keeps the same
            // handler object while onClick stays the same.
            if (clickChanged || remembered === J0.m_2.a) {
                remembered = InvokeAction(onClick, 6)
                composer.h0(remembered)
            }
            val clickHandler = remembered as w9.a_2<*>
            composer.q(false)
            val clickableIcon = a.a_2.u0(iconModifier, clickHandler)
            y9.a_2.l(
                u3.a_2.d(2131165429, composer, 0), u8.f_2.f(2131886364, composer), clickableIcon,
                null, null, 0.0f, null, composer, 8, 120
            )
            composer.X(-652631836)
            if (label.length > 0) {
                // ((dirty shr 3) and 0xe) moves the text slot from 0x70 to the first slot of
                // G0.l1_2.b. For example, dirty 0xA6 gives 0x4, so 0x184 is passed.
                G0.l1_2.b(
                    label, null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, AppTypography.body, composer, ((dirty shr 3) and 0xe) or 0x180, 1572864, 65530
                )
            }
            resultModifier = companion
            composer.q(false)
            composer.q(true)
        }
        // resultModifier is the companion after emission and the caller's modifier when skipped.
        // HeaderRestart receives it along with label, which is already "" when the text was
        // defaulted.
        val scope = composer.u()
        if (scope != null) {
            scope.d = HeaderRestart(resultModifier, label, onClick, changed, defaults)
        }
    }

    @JvmStatic
    fun showLoadingScreen(
        modifier: V0.p_2,
        text: String,
        size: Long,
        color: Long,
        content: w9.a_2<*>,
        composer: J0.q_2,
        changed: Int
    ) {
        composer.Z(-400927743)
        // The slots are text 0x70, size 0x380, color 0x1c00 and content 0xe000, and the modifier
        // slot is always marked with 6.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(text)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.f(size)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.f(color)) 2048 else 1024)
        }
        val dirty2 = if ((changed and 0xe000) == 0) {
            dirty or (if (composer.i(content)) 16384 else 8192)
        } else {
            dirty
        }
        val resultModifier: V0.p_2
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the bits set when text, size, color and content all
        // match, so the column is skipped only then.
        if ((dirty2 and 0xb6db) == 9362 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val companion = V0.m_2.c
            val composition = N3.f_2.H(k4.p_2(2131820566), composer)
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val centerHorizontally = V0.b_2.n
            val columnPolicy = t0.t_2.a(t0.k.d, centerHorizontally, composer, 54)
            val compositeKey = composer.P
            val localMap = composer.n()
            val materialized = V0.a_2.d(composer, fillMaxSize)
            val factory = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
            J0.d_2.Z(composer, localMap, u1.i_2.e)
            val setCompositeKey = u1.i_2.i
            if (composer.O || composer.N() != compositeKey) {
                com.mbridge.msdk.activity.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
            }
            J0.d_2.Z(composer, materialized, u1.i_2.c)
            val animation = composition.value as g4.i_2
            val animationSize = 122f
            G.h_2.f(
                animation,
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.k(companion, animationSize),
                    animationSize
                ),
                false, false, 0.0f, Int.MAX_VALUE, false, false, false, false, null, false, false, null, null,
                false, false, null, false, null, composer, 1572920, 0, 0, 4194236
            )
            val progressText = u8.f_2.f(R.string.text_progress_bar, composer)
            val titleStyle = AppTypography.title
            // The title's flags are the constant 384, because the progress string is read from
            // resources and not taken from a parameter.
            G0.l1_2.b(
                progressText, null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 384, 1572864, 65530
            )
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 16f))
            // The call takes text, color, size and content in that order, so two slots swap. Color
            // moves from 0x1c00 to 0x380 and size from 0x380 to 0x1c00, while text (0x70) and
            // content (0xe000) stay. For example, dirty2 with size bit 256 set passes 2048.
            ia.l_2.j(
                null, text, color, size, content, composer,
                (dirty2 and 0x70) or ((dirty2 shr 3) and 0x380) or ((dirty2 shl 3) and 0x1c00) or (dirty2 and 0xe000),
                1
            )
            composer.q(true)
            resultModifier = companion
        }
        val scope = composer.u()
        if (scope != null) {
            // LoadingRestart receives the original changed value, not dirty2.
            scope.d = LoadingRestart(resultModifier, text, size, color, content, changed)
        }
    }

    @JvmStatic
    fun showDialogContent(
        changed: Int,
        defaults: Int,
        composer: J0.q_2,
        modifier: V0.p_2,
        text: String,
        onDismiss: w9.a_2<*>,
        onConfirm: w9.a_2<*>
    ) {
        composer.Z(1088514303)
        // Text defaulting works as in showIconWithText, and onDismiss uses slot 0x380 and
        // onConfirm slot 0x1c00.
        var dirty = changed or 6
        val textDefault = defaults and 2
        var label: String
        if (textDefault != 0) {
            dirty = changed or 0x36
            label = text
        } else if ((changed and 0x70) == 0) {
            label = text
            dirty = dirty or (if (composer.g(text)) 32 else 16)
        } else {
            label = text
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onDismiss)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(onConfirm)) 2048 else 1024)
        }
        val resultModifier: V0.p_2
        // 1170 is 2 + 16 + 128 + 1024, the bits set when text, onDismiss and onConfirm all match.
        if ((dirty and 0x16db) == 1170 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val companion = V0.m_2.c
            if (textDefault != 0) {
                label = ""
            }
            // ((dirty shr 6) and 0xe) moves onDismiss from 0x380 to the first slot, which matches
            // its first position in this call. For example, dirty with bit 256 set gives 0x4 |
            // 0x1b0 = 0x1b4. The dialog body is wrapped by R0.f_2.b under key 347249224, and
            // DialogBody receives label, onDismiss and onConfirm.
            y9.a_2.i(
                onDismiss, U1.r_2(3),
                R0.f_2.b(347249224, DialogBody(companion, label, onDismiss, onConfirm, 1), composer),
                composer, ((dirty shr 6) and 0xe) or 0x1b0, 0
            )
            resultModifier = companion
        }
        val scope = composer.u()
        if (scope != null) {
            // DialogRestart receives label, which is already "" when the text was defaulted,
            // together with the original changed and defaults.
            scope.d = DialogRestart(resultModifier, label, onDismiss, onConfirm, changed, defaults, 1)
        }
    }
}
