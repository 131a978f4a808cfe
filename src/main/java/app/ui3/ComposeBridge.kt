package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable from lowered code that holds its Composer itself. Kotlin can't pass a Composer
 * to a composable by hand, but a composable lambda is, once compiled, a (Composer, Int) function.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
