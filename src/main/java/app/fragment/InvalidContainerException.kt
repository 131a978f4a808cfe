/*
 * Reports a fragment added to an unsuitable container and keeps that container. Type 1 gives the
 * non-FragmentContainerView message, and every other type value gives the <fragment> tag message.
 */
package app.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class InvalidContainerException(
    fragment: Fragment,
    @JvmField val container: ViewGroup?,
    type: Int
) : FragmentException(
    fragment = fragment,
    message =
        when (type) {
            1 -> "Attempting to add fragment $fragment to container $container which is " +
                    "not a FragmentContainerView"

            else -> "Attempting to use <fragment> tag to add fragment $fragment to " +
                    "container $container"
        }
)
