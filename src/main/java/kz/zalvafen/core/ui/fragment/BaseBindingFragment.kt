package kz.zalvafen.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view comes from a view binding. [binding] is available from onCreateView until
 * onDestroyView. With a menuRes, that menu is added to the activity's app bar while the view
 * exists.
 */
abstract class BaseBindingFragment<T : ViewBinding>(
    private val inflatedMethod: (LayoutInflater, ViewGroup?, Boolean) -> T,
    @LayoutRes contentLayoutId: Int,
    @MenuRes private val menuRes: Int? = null,
) : Fragment(contentLayoutId) {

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
        val viewBinding = inflatedMethod(inflater, container, false)
        _binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuRes?.let { menuResId ->
            requireActivity().addMenuProvider(
                object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(menuResId, menu)
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
                },
                viewLifecycleOwner,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
