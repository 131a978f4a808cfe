package app.zennoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

// Base Fragment class
abstract class BaseBindingFragment<VB : I2.f_2> : Fragment() {
    // DataBinding related properties
    var binding: VB? = null
    var rootView: View? = null
    var bound = false

    // Called only the first time the view is created
    open fun onFirstViewCreated() {}

    /**
     * Generic erasure leaves the VB cast unchecked, so a type mismatch surfaces later where
     * binding is used.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and binding happen once; later calls return the same rootView, so the binding
        // outlives view re-creation.
        if (rootView == null) {
            val view = inflater.inflate(2131492920, container, false)
            binding = I2.b_2.a.b(
                2131492920,
                view
            ) as VB
            rootView = binding!!.e
            binding!!.B0(this)
            binding!!.w0()
        }
        return rootView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag makes onFirstViewCreated run once per fragment instance, even when
        // onViewCreated runs again.
        if (!bound) {
            onFirstViewCreated()
            bound = true
        }
    }
}
