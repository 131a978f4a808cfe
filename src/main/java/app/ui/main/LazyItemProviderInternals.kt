package app.ui.main

import E0.k
import G0.i0_2
import J0.X_2
import J0.d0_2
import J0.q_2
import J0.z
import V0.m_2
import V0.p_2
import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.f0_2
import app.ads2.AdManager
import app.billing.BillingManager
import app.gallery2.GalleryViewModel
import app.compare.BackPressAction
import app.ui.confirm.ConfirmTextAction
import app.ui.navigation.DismissNavigateAction
import app.ui.restart.MainScreenRestart
import app.ui.scaffold.BottomBarSlot
import app.ui.scaffold.ContentSlot
import app.ui.scaffold.TopBarSlot
import app.ui.state.StateAction
import com.arthenica.ffmpegkit.FFmpegKitConfig
import d3.C_2

// Library functions moved verbatim out of app/ui/main/LazyItemProvider.kt: Compose ui's stringResource, which
// reads the internal @Composable resources() with a hand-passed Composer, so this file stays out of the build
// (see the README). The public API is androidx.compose.ui.res.stringResource.
public object LazyItemProviderInternals {
    @JvmStatic
    fun stringResource(id: Int, composer: q_2): String {
        return u5.a_2.l(composer).getString(id)
    }

    @JvmStatic
    fun stringResource(id: Int, formatArgs: Array<Any?>, composer: q_2): String {
        return u5.a_2.l(composer).getString(id, *formatArgs)
    }
}
