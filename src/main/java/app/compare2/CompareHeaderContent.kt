/*
 * Draws a comparison screen's top area as a Compose lambda object: a column with an ad banner,
 * shown only while hidden is false and isPremium() returns false, placed above a header picked by
 * variant.
 */
package app.compare2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ads.AdBanner
import app.premium.isPremium
import app.ui.header.BackHeader
import app.ui.topbar.TopActionBar

class CompareHeaderContent(
    private val variant: Int,
    private val hidden: MutableState<Boolean>,
    private val navController: NavController,
) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        Column(
            modifier = Modifier,
        ) {
            if (!hidden.value && !isPremium()) {
                AdBanner(null)
            }
            // Variant 1 gets TopActionBar; 0 and every other value get BackHeader, and each header
            // calls navController.o() from its callback.
            when (variant) {
                0 -> BackHeader(null) { navController.o() }
                1 -> TopActionBar { navController.o() }
                else -> BackHeader(null) { navController.o() }
            }
        }
    }
}
