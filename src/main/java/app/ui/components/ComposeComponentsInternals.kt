package app.ui.components

import G0.F_2
import G0.l1_2
import J0.e_2
import J0.m_2
import J0.q_2
import V0.p_2
import app.ui.click.ClickAction
import app.ui.rows.RowRestartAction
import java.io.Closeable
import s1.k
import t0.Q_2
import t0.T_2
import t0.t_2
import u1.i_2

// Library function moved verbatim out of app/ui/components/ComposeComponents.kt: SkippableItem is foundation's
// private lazy-layout SkippableItem; it calls the @Composable SaveableStateProvider with a hand-passed Composer
// and uses foundation-internal lambda classes, so this file stays out of the build (see the README).
public object ComposeComponentsInternals {
    @JvmStatic
    fun SkippableItem(itemProvider: w0.t_2, stateHolder: Any?, index: Int, key: Any?, composer: q_2, changed: Int) {
        composer.Z(1439843069)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(itemProvider)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(stateHolder)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.e(index)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(key)) 2048 else 1024)
        }
        // 1170 is 0x492: bit 0 clear and the low bit set in each field at bits 1, 4, 7 and 10
        // under mask 0x493. Only then, with composer.D() true, is the body bypassed.
        if ((dirty and 0x493) == 1170 && composer.D()) {
            composer.S()
        } else {
            (stateHolder as S0.c_2).b(key, R0.f_2.b(980966366, A0.i_2(index, key, itemProvider), composer), composer, 48)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = T1.l_2(itemProvider, stateHolder, index, key, changed)
        }
    }
}
