/*
 * Builds either a clickable tile or a floating button as a three-argument composable lambda, and
 * kind picks which. Kinds 0 and 1 run the same steps: they test the change flags, keep one
 * ClickCallback per onClick across calls, and emit a box node whose modifier chain carries that
 * callback and the accent color. They then fill the box through y9.a_2.l. They differ only in the
 * key given to composer.X and in the ClickCallback kind. Any other kind hands onClick straight to
 * FloatingButtons.floatingButton.
 */
package app.imageselect

import fab.FloatingButtons
import compose.dynamic.ContentColors
import ui.Widgets

class ImageItemComposable(
    @JvmField val onClick: kotlin.jvm.functions.Function0<kotlin.Unit>,
    @JvmField val kind: Int
) : kotlin.jvm.functions.Function3<Any, Any, Any, Any> {
    override fun invoke(scope: Any, composerArg: Any, changed: Any): Any {
        when (kind) {
            0 -> {
                scope as v0.j
                val composer = composerArg as J0.q_2
                val changedFlags = (changed as Number).toInt()
                // With changed = 16 the mask 0x51 leaves 16, so if composer.D() also returns true
                // only composer.S() runs and nothing is emitted. With changed = 17 the mask gives
                // 17 and the tile is built.
                if ((changedFlags and 0x51) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = V0.m_2.c
                    // This composer.X call is paired with composer.q(false) below, and the
                    // callback lookup sits between them.
                    composer.X(-970757162)
                    val onClick = this.onClick
                    val onClickChanged = composer.g(onClick)
                    var remembered = composer.N()
                    // A new ClickCallback is built and stored through composer.h0 only when
                    // composer.g reports true for onClick or composer.N() returns J0.m_2.a.
                    // Otherwise the stored instance is reused, so the modifier gets the same
                    // callback object while onClick stays the same.
                    if (onClickChanged || remembered === J0.m_2.a) {
                        remembered = ClickCallback(onClick, 1)
                        composer.h0(remembered)
                    }
                    val clickAction = remembered as kotlin.jvm.functions.Function0<kotlin.Unit>
                    composer.q(false)
                    // The chain starts from V0.m_2.c with the click wrapper, then applies .h, then
                    // the 1.0f call, and finally the accent color with colorspace.J_2.a.
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.b(
                            Widgets.withClick(modifier, clickAction).h(androidx.compose.foundation.layout.c_2.c),
                            1.0f
                        ),
                        ContentColors.accent,
                        colorspace.J_2.a
                    )
                    val measurePolicy = t0.p_2.e(V0.b_2.e, false)
                    // The key hash and locals are read before the node is opened because the
                    // updaters below write them into it.
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = V0.a_2.d(composer, boxModifier)
                    val factory = u1.i_2.b
                    // Emit the box node: create it or reuse it, then apply its updaters.
                    if (composer.a !is J0.e_2) {
                        J0.d_2.M()
                        throw NullPointerException()
                    }
                    composer.b0()
                    // composer.O chooses between creating the node from factory and calling
                    // composer.k0(). The updaters below run in both cases.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.k0()
                    }
                    J0.d_2.Z(composer, measurePolicy, u1.i_2.f)
                    J0.d_2.Z(composer, locals, u1.i_2.e)
                    val setKeyHash = u1.i_2.i
                    // The key hash is written only when composer.O is true or composer.N() returns
                    // a different value, so an unchanged reused node is not written again.
                    if (composer.O || composer.N() != keyHash) {
                        com.mbridge.msdk.activity.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, materialized, u1.i_2.c)
                    y9.a_2.l(u3.a_2.d(2131165437, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                    // This composer.q(true) pairs with the composer.b0() call above.
                    composer.q(true)
                }
            }
            1 -> {
                scope as v0.j
                val composer = composerArg as J0.q_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = V0.m_2.c
                    // Same steps as kind 0; only this composer.X key and ClickCallback kind 2
                    // differ.
                    composer.X(1501762993)
                    val onClick = this.onClick
                    val onClickChanged = composer.g(onClick)
                    var remembered = composer.N()
                    if (onClickChanged || remembered === J0.m_2.a) {
                        remembered = ClickCallback(onClick, 2)
                        composer.h0(remembered)
                    }
                    val clickAction = remembered as kotlin.jvm.functions.Function0<kotlin.Unit>
                    composer.q(false)
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.b(
                            Widgets.withClick(modifier, clickAction).h(androidx.compose.foundation.layout.c_2.c),
                            1.0f
                        ),
                        ContentColors.accent,
                        colorspace.J_2.a
                    )
                    val measurePolicy = t0.p_2.e(V0.b_2.e, false)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = V0.a_2.d(composer, boxModifier)
                    val factory = u1.i_2.b
                    // Emit the box node: create it or reuse it, then apply its updaters.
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
                    J0.d_2.Z(composer, measurePolicy, u1.i_2.f)
                    J0.d_2.Z(composer, locals, u1.i_2.e)
                    val setKeyHash = u1.i_2.i
                    if (composer.O || composer.N() != keyHash) {
                        com.mbridge.msdk.activity.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    J0.d_2.Z(composer, materialized, u1.i_2.c)
                    y9.a_2.l(u3.a_2.d(2131165437, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                    composer.q(true)
                }
            }
            else -> {
                // These casts only check types. The changed flags are not read, and floatingButton
                // always gets null as its first argument and 0 as its last.
                scope as m0.s_2
                val composer = composerArg as J0.q_2
                changed as Number
                FloatingButtons.floatingButton(null, onClick, composer, 0)
            }
        }
        // Every kind returns Unit, including the path where only composer.S() ran.
        return Unit
    }
}
