/*
 * Builds a dialog with a dismiss action, two further actions and an animation loaded from a
 * resource. The change bits for the three actions are merged into a dirty mask. When the mask
 * shows no change and composer.D() is true, the body is skipped. Otherwise the defaulted actions
 * are filled in and the dialog is emitted. In both cases a restart block holding the original
 * changed and defaults is stored.
 */
package app.home

/**
 * App composables moved verbatim out of w4/ComposeHelpers.kt (home/main: rate-the-app dialog).
 * They need screen classes no one has written yet, so this file stays out of the build.
 */
object HomeComposables {
        @JvmStatic
        fun ActionDialog(
            changed: Int,
            defaults: Int,
            composer: J0.q_2,
            modifier: V0.p_2?,
            onDismiss: w9.a_2?,
            onFirstAction: w9.a_2?,
            onSecondAction: w9.a_2?
        ) {
            composer.Z(-2141726472)
            // Bit 6 marks the modifier slot. A defaulted action sets both bits of its slot (0x30,
            // 0x180 or 0xc00). A passed action is checked only if the caller left its slot at
            // zero, and gets the upper bit only when composer.i reports it.
            var dirty = changed or 6
            val dismissDefault = defaults and 2
            var dismissAction = onDismiss
            if (dismissDefault != 0) {
                dirty = changed or 0x36
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 32 else 16)
            }
            val firstDefault = defaults and 4
            var firstAction = onFirstAction
            if (firstDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onFirstAction)) 256 else 128)
            }
            val secondDefault = defaults and 8
            var secondAction = onSecondAction
            if (secondDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onSecondAction)) 2048 else 1024)
            }
            val usedModifier: V0.p_2?
            if ((dirty and 0x16db) == 1170 && composer.D()) {
                composer.S()
                usedModifier = modifier
            } else {
                val companion = V0.m_2.c
                if (dismissDefault != 0) {
                    dismissAction = E8.c_2(7)
                }
                if (firstDefault != 0) {
                    firstAction = E8.c_2(7)
                }
                if (secondDefault != 0) {
                    secondAction = E8.c_2(7)
                }
                val animation = N3.f_2.H(k4.p_2(2131820573), composer)
                // A passed dismiss action's bits 16 or 32 shift to 2 or 4 for the callee's first
                // slot. A defaulted one gives 0x30 shr 3 = 6, so the flags become 0x1b6.
                y9.a_2.i(
                    dismissAction,
                    U1.r_2(3),
                    R0.f_2.b(
                        -1978670513,
                        V7.c_2(companion, animation, dismissAction, firstAction, secondAction, 2),
                        composer
                    ),
                    composer,
                    ((dirty shr 3) and 0xe) or 0x1b0,
                    0
                )
                usedModifier = companion
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = W7.b_2(usedModifier, dismissAction, firstAction, secondAction, changed, defaults, 3)
            }
        }
}
