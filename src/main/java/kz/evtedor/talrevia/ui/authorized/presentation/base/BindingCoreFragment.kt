/*
 * Fragment base that inflates a view binding supplied by the subclass without attaching it, holds
 * it from onCreateView until onDestroyView, and returns its root as the fragment's view.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrevo.core_application.presentation.ui.fragments.CoreFragment

@Deprecated("Use BaseComposeFragment")
abstract class BindingCoreFragment<VB: ViewBinding>(
    private val inflateMethod: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB
) : CoreFragment(-1) {

    private var _viewBinding: VB? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val viewBinding get() = _viewBinding!!

    /**
     * Renamed on the JVM because getViewBinding is already the generated getter of the viewBinding
     * property.
     */
    @JvmName("requireViewBinding")
    protected fun getViewBinding(): VB = viewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflateMethod(inflater, container, false)
        .also {
            _viewBinding = it
        }
        .run {
            root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

}
