/*
 * Wraps composable content in a Box of the given fixed height, and can itself be used wherever a
 * plain composable function is expected.
 */
package app.imageconverter.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class PaddedContentLambda(private val height: Dp, private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.height(height)) { content() }
    }
}
