/*
 * A base runtime exception that keeps the fragment it concerns for whoever catches it.
 */
package app.fragment

import androidx.fragment.app.Fragment

abstract class FragmentException(
    fragment: Fragment,
    message: String?,
) : RuntimeException(message) {

    @JvmField
    val fragment: Fragment = fragment

}
