/*
 * Draws either a custom slider track or the items of a bottom navigation bar, and the public
 * constructor used fixes which one. The private constructor packs an int and one captured object
 * whose meaning depends on kind. For the track they are a span and the slider's value range, and
 * for the bar they are the selected index and the selection callback.
 */
package app.imageconverter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.imageconverter.navigation.ImageInfoSlot
import compose.dynamic.ContentColors

class NavBarLambda private constructor(private val kind: Int, private val number: Int, private val captured: Any) {
    /**
     * For kind 1, number is the selected index and captured is the callback, which is called with
     * an item's position.
     */
    constructor(selectedIndex: Int, onItemSelected: (Int) -> Unit) : this(1, selectedIndex, onItemSelected)

    /**
     * For kind 0, number is the span that the fill fraction is divided by, and only the range
     * start is read from valueRange.
     */
    constructor(valueRange: ClosedFloatingPointRange<Float>, span: Int) : this(0, span, valueRange)

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val sliderState = scope as SliderState
                val valueRange = captured as ClosedFloatingPointRange<Float>
                // The outer box clips both layers to rounded ends. The first inner full-width box
                // is the track, and the second box is the filled part.
                Box(modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(8.dp))) {
                    Box(modifier = Modifier.fillMaxWidth().height(4.dp).background(ContentColors.track, RectangleShape))
                    // The fill fraction is (value - start) / span: value 30, start 10 and span 80
                    // give 0.25 of the width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth((sliderState.value - valueRange.start) / number)
                            .height(4.dp)
                            .background(ContentColors.accent, RectangleShape)
                    )
                }
            }

            else -> {
                val rowScope = scope as RowScope
                val onItemSelected = captured as (Int) -> Unit
                // Emits one item for each entry of navItems. An item shows as selected, with its
                // selectedIcon, only when its position equals number, and a click passes that
                // position back.
                ImageInfoSlot.navItems.forEachIndexed { index, item ->
                    rowScope.NavigationBarItem(
                        selected = number == index,
                        onClick = { onItemSelected(index) },
                        icon = {
                            Icon(
                                painter = painterResource(if (number == index) item.selectedIcon else item.icon),
                                contentDescription = null
                            )
                        },
                        label = { Text(text = stringResource(item.title)) },
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = ContentColors.primary,
                            selectedTextColor = ContentColors.primary,
                            indicatorColor = c1.t_2.f,
                            unselectedIconColor = ContentColors.unselected,
                            unselectedTextColor = ContentColors.unselected,
                            disabledIconColor = c1.t_2.g,
                            disabledTextColor = ContentColors.unselected
                        )
                    )
                }
            }
        }
    }
}
