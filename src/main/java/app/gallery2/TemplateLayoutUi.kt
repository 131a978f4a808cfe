package app.gallery2

import composables.SharedComposables
import convert.TemplateLayoutRestart
import templates.TemplateLayouts

// App composable moved verbatim from app/ui/UiHelpers.kt (photo-grid merge templates). It needs the
// template composables and TemplateLayoutRestart, which nobody has written yet, so this file stays
// out of the build for the photo grid screen's helper.
object TemplateLayoutUi {

    // Shows the layout template that belongs to the given drawable id.
    @JvmStatic
    fun TemplateLayout(modifier: V0.p_2?, images: List<*>, templateRes: Int, composer: J0.q_2, changed: Int) {
        composer.Z(80082771)
        if ((changed and 0x380) == 0) {
            composer.e(templateRes)
        }
        val base = V0.m_2.c
        val boxModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.b(base, 1.0F), 1.0F)
        val boxPolicy = t0.p_2.e(V0.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val boxMaterialized = V0.a_2.d(composer, boxModifier)
        val constructor = u1.i_2.b
        if (composer.a !is J0.e_2) {
            J0.d_2.M()
            throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.k0()
        }
        J0.d_2.Z(composer, boxPolicy, u1.i_2.f)
        J0.d_2.Z(composer, boxLocals, u1.i_2.e)
        val setKeyHash = u1.i_2.i
        if (composer.O || composer.N() != boxKeyHash) {
            com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        J0.d_2.Z(composer, boxMaterialized, u1.i_2.c)
        if (templateRes == 2131165470) {
            composer.X(-1866439996)
            SharedComposables.FirstTemplate(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165471) {
            composer.X(-1866305983)
            TemplateLayouts.SecondTemplate(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165472) {
            composer.X(-1866169025)
            m7.k.i(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165473) {
            composer.X(-1866030238)
            pa.b_2.k(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165474) {
            composer.X(-1865894551)
            ia.d_2.f(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165475) {
            composer.X(-1865765281)
            ia.l_2.i(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165476) {
            composer.X(-1865626711)
            a.a_2.K(null, images, composer, 64)
            composer.q(false)
        } else if (templateRes == 2131165477) {
            composer.X(-1865497782)
            m1.c_2.f(null, images, composer, 64)
            composer.q(false)
        } else {
            // An id that matches none of the templates leaves the box empty.
            composer.X(-1865407138)
            composer.q(false)
        }
        composer.q(true)
        val scope = composer.u()
        if (scope != null) {
            scope.d = TemplateLayoutRestart(base, images, templateRes, changed)
        }
    }
}
