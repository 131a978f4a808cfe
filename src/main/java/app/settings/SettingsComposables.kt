/*
 * Draws the settings screen's building blocks: a top bar with a back button, a card with the
 * keep-EXIF switch followed by five tappable menu rows, a confirmation dialog with a "don't show
 * again" checkbox, an upgrade banner, and a card listing active subscriptions. Each takes a
 * Composer and a changed mask and draws inside composeWith. None of them holds state. Shown values
 * and click actions arrive as parameters, so the caller owns whatever state the callbacks change
 * and must pass updated values back in.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.settings.SettingsRows.MenuRow
import app.ui3.composeWith
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.imageconverter.R
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols

// The settings screen's own pieces that the release names but does not hold (SettingsTopBar,
// SettingsOptions, KeepExifDataDialog, PremiumBanner, Placeholder). They take a Composer like the
// lowered code that calls them and draw inside app.ui3.composeWith.

/** Top bar: back and the screen title. */
class SettingsTopBar(val navController: NavController, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits of changed decide skipping here. When they read 2 and the composer
        // is skipping, the bar drawn before is kept and the body does not run.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer, 0) {
            Row(Modifier.fillMaxWidth().statusBarsPadding().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // popBackStack's Boolean result is dropped, so the tap has no visible effect when
                // there is nothing to pop.
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(painterResource(R.drawable.ic_back), stringResource(R.string.back))
                }
                // The title is a literal rather than a string resource, so it reads the same in
                // every locale.
                Text("Settings", color = ContentColors.titleText, style = ContentSymbols.titleStyle)
            }
        }
    }
}

/** Keep-EXIF switch, then the rows: manage subscription, rate, share, contact, privacy policy. */
fun SettingsOptions(
    modifier: Modifier?,
    keepExifData: Boolean,
    onKeepExifDataToggle: Function1<Any?, Unit>,
    onManageSubscription: () -> Unit,
    onRate: () -> Unit,
    onShare: () -> Unit,
    onContact: () -> Unit,
    onPrivacy: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // There is no skip check here, unlike SettingsTopBar, so the whole column is rebuilt each time
    // this runs.
    composeWith(composer, 0) {
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(
                Modifier.fillMaxWidth().background(ContentColors.surface, RoundedCornerShape(12.dp)).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight takes up all the width the Switch leaves, which pushes the Switch to
                // the right edge.
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.keep_exif_title), color = ContentColors.bodyText, style = ContentSymbols.bodyStyle)
                    Text(stringResource(R.string.note_exif), style = ContentSymbols.noteStyle)
                }
                // The new checked value goes only to the callback. The switch moves only when the
                // caller passes the updated keepExifData back in.
                Switch(keepExifData, { onKeepExifDataToggle(it) }, Modifier.testTag("keepExif"))
            }
            // Each Triple holds an icon resource, a title resource and a click action. List order
            // is on-screen order.
            val rows = listOf(
                Triple(R.drawable.ic_open, R.string.manage_subscription, onManageSubscription),
                Triple(R.drawable.ic_item_selected, R.string.rate_us, onRate),
                Triple(R.drawable.ic_share, R.string.share_app, onShare),
                Triple(R.drawable.ic_open, R.string.contact_us, onContact),
                Triple(R.drawable.ic_open, R.string.privacy_policy, onPrivacy),
            )
            for ((icon, title, onClick) in rows) {
                // The row background drawable fills MenuRow's leadingIcon slot and the icon fills
                // starResId. Colors travel as Color.value bits cast to Long, which MenuRow turns
                // back with toULong. A changed of 0 makes MenuRow compare every argument itself.
                // Defaults 0x20 forces the badge count to -1, so no badge is drawn.
                MenuRow(
                    Modifier, R.drawable.menu_row_background, icon, stringResource(title), "", 0,
                    ContentColors.iconTint.value.toLong(), ContentColors.noteText.value.toLong(), onClick,
                    currentComposer, 0, 0x20
                )
            }
        }
    }
}

/** Confirm dialog for turning keep-EXIF on, with a "don't show again" box. */
fun KeepExifDataDialog(
    modifier: Modifier?,
    dontShowAgain: Boolean,
    onDontShowAgainToggle: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composeWith(composer, 0) {
        // Cancel, a back press and a tap outside all call onDismiss, so the caller cannot tell
        // them apart.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.ok)) } },
            modifier = modifier ?: Modifier,
            dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.keep_exif_title)) },
            text = {
                Column {
                    Text(stringResource(R.string.keep_exif_message))
                    // The row and the checkbox call the same toggle without a value, so the caller
                    // must flip its own dontShowAgain state.
                    Row(Modifier.clickable(onClick = onDontShowAgainToggle), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(dontShowAgain, { onDontShowAgainToggle() })
                        Text(stringResource(R.string.dont_show_again))
                    }
                }
            }
        )
    }
}

/** Banner for free users; a tap opens the store. */
fun PremiumBanner(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) {
    composeWith(composer, 0) {
        // The clickable comes before the padding, so the 16 dp inner margin is tappable too.
        Column(
            (modifier ?: Modifier).fillMaxWidth().background(ContentColors.primary, RoundedCornerShape(12.dp))
                .clickable(onClick = onClick).padding(16.dp)
        ) {
            Text(stringResource(R.string.upgrade_title), color = ContentColors.inverseText, style = ContentSymbols.titleStyle)
            Text(stringResource(R.string.upgrade_message), color = ContentColors.inverseText, style = ContentSymbols.textStyle)
        }
    }
}

/** Card for premium users: "Pro is active" and the active subscriptions. */
fun Placeholder(modifier: Modifier?, activeItems: List<*>?, composer: Composer, changed: Int) {
    composeWith(composer, 0) {
        Column(
            (modifier ?: Modifier).fillMaxWidth().background(ContentColors.cardBackground, RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            Text(stringResource(R.string.pro_activated), color = ContentColors.titleText, style = ContentSymbols.titleStyle)
            // A null list draws only the heading. Any element that is not a ZennoToItemDetail
            // throws ClassCastException.
            activeItems?.forEach { item ->
                val detail = item as ZennoToItemDetail
                // Title and formatted price are joined by two spaces on one line.
                Text(detail.itemTitle + "  " + detail.formattedPrice, color = ContentColors.bodyText, style = ContentSymbols.textStyle)
            }
        }
    }
}
