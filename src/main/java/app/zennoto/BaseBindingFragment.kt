/*
 * A fragment base that inflates one fixed layout through DataBinding only once and keeps its root
 * view. Later onCreateView calls return that same view. onFirstViewCreated runs only on the first
 * onViewCreated, guarded by bound.
 */
package app.zennoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

// Base Fragment class
abstract class BaseBindingFragment<VB : ViewDataBinding> : Fragment() {
    // DataBinding related properties
    var binding: VB? = null
    var rootView: View? = null
    var bound = false

    // Called only the first time the view is created
    open fun onFirstViewCreated() {}

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A non-null rootView means inflation already happened, so the existing binding and views
        // are returned unchanged.
        if (rootView == null) {
            // The cast to VB is not checked at runtime because of type erasure. A mismatch only
            // fails later, where the binding is used as VB.
            binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                2131492920,
                container,
                false
            ) as VB
            rootView = binding!!.root
            binding!!.lifecycleOwner = this
            binding!!.executePendingBindings()
        }
        return rootView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!bound) {
            onFirstViewCreated()
            bound = true
        }
    }
}
