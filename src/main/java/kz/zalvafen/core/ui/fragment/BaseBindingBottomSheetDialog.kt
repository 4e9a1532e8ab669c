package kz.zalvafen.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose view comes from a view binding. [binding] is available from onCreateView
 * until onDestroyView. With isExpanded, the sheet opens fully expanded instead of at its peek
 * height.
 */
abstract class BaseBindingBottomSheetDialog<T : ViewBinding>(
    private val inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> T,
    @LayoutRes contentLayoutId: Int,
    private val isExpanded: Boolean = false,
) : BottomSheetDialogFragment(contentLayoutId) {

    private var _binding: T? = null

    /**
     * Throws IllegalStateException outside of the view's lifetime.
     */
    protected val binding: T
        get() = checkNotNull(_binding) { "Binding is only available while the view exists" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewBinding = inflateMethod(inflater, container, false)
        _binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isExpanded) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
