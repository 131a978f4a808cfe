/*
 * Bundles the arguments of one of four composable content calls so they can be run later as a
 * two-argument function. The kind field is fixed at construction and picks which call invoke
 * makes. Every other field is stored untyped and cast back to the type that call expects, so a
 * field's meaning depends on kind. The first invoke argument is used as the composer and the
 * second is ignored. flags is combined with 1 and passed through J0.d_2.d0 to make the last
 * argument.
 */
package app.flow

import app.ads2.AdManager
import app.billing.BillingManager
import com.google.android.gms.ads.nativead.NativeAd
import managers.DailyLimitManager
import managers.InAppReviewManager
import app.navigation.AppNavigator
import app.model.ConverterSettings
import app.model.SizeFilter
import platform.SettingsScreen
import app.settings.prefs.SettingsPrefs
import screens.UriUtils
import ui.SettingsOptions

class ActionLambda(
    val host: V0.p_2,
    val flag: Boolean,
    val onAction: Function1<Any?, Unit>,
    val preference: Any?,
    val items: Any?,
    val selector: Any?,
    val onAccept: Any?,
    val ad: Any?,
    val flags: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the argument shapes used by kinds 1 and 2 (a list, a selected enum value and a
     * NativeAd) and reorders them into the primary constructor's field order.
     */
    constructor(
        host: V0.p_2,
        items: List<*>,
        selector: Enum<*>,
        onAction: Function1<Any?, Unit>,
        onAccept: Function1<Any?, Unit>,
        preference: Function0<Unit>,
        flag: Boolean,
        ad: NativeAd,
        flags: Int,
        kind: Int,
    ) : this(host, flag, onAction, preference, items, selector, onAccept, ad, flags, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as J0.q_2
                // Setting the lowest bit of flags before J0.d_2.d0 is the same step in all four
                // branches.
                val changed = J0.d_2.d0(flags or 1)
                SettingsOptions(host, flag, onAction, preference as Function0<Unit>, items as Function0<Unit>, selector as Function0<Unit>, onAccept as Function0<Unit>, ad as Function0<Unit>, composer, changed)
            }
            1 -> { val composer = p1 as J0.q_2; val changed = J0.d_2.d0(flags or 1); UriUtils.ConverterOptions(host, items as List<*>, selector as ConverterSettings, onAction, onAccept as Function1<Any?, Unit>, preference as Function0<Unit>, flag, ad as NativeAd, composer, changed) }
            2 -> { val composer = p1 as J0.q_2; val changed = J0.d_2.d0(flags or 1); AppNavigator.SizeOptions(host, items as List<*>, selector as SizeFilter, onAction, onAccept as Function1<Any?, Unit>, preference as Function0<Unit>, flag, ad as NativeAd, composer, changed) }
            else -> { val composer = p1 as J0.q_2; val prefs = preference as SettingsPrefs; val bill = items as BillingManager; val limit = selector as DailyLimitManager; val inApp = onAccept as InAppReviewManager; val ads = ad as AdManager; val changed = J0.d_2.d0(flags or 1); SettingsScreen.Content(host, flag, onAction, prefs, bill, limit, inApp, ads, composer, changed) }
        }
        // The result of the chosen call is discarded; Unit is returned once it completes.
        return Unit
    }
}
