/*
 * Fragment result helpers that go through the activity's fragment manager, so fragments under the
 * same activity share keys. requireActivity throws if the fragment is not attached.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import android.os.Bundle

import androidx.fragment.app.Fragment

internal const val DELAY_300ML = 300L

internal fun Fragment.setFragmentResult(key: String, result: Bundle) {
    requireActivity().supportFragmentManager.setFragmentResult(key, result)
}

/**
 * The listener is bound to viewLifecycleOwner, so this call must happen while the fragment's view
 * exists, or it throws.
 */
internal fun Fragment.setFragmentResultListener(key: String, listener: (Bundle) -> Unit) {
    requireActivity().supportFragmentManager.setFragmentResultListener(
        key,
        viewLifecycleOwner,
    ) { _, bundle ->
        listener(bundle)
    }
}
