/*
 * A base fragment that inflates its views with an operator-specific theme and shows dismissible
 * snackbars. Koin supplies both collaborators lazily on first access. themeProvider is read in
 * onGetLayoutInflater, so its binding must exist before any view is inflated. A Throwable is
 * turned into a message and then passed to the String overload, which builds the snackbar.
 */
package kz.zalvafen.libraries.common.presentation.theme

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.fragment.BaseBindingFragment
import kz.zalvafen.core.ui.view.BaseSnackbar
import kz.zalvafen.eshop.libraries.common.R

import org.koin.android.ext.android.inject

abstract class EshopBaseFragment<T: ViewBinding>(
    inflatedMethod: (layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> T,
    private val contentLayoutId: Int,
    private val menuRes: Int? = null
) : BaseBindingFragment<T>(inflatedMethod, contentLayoutId, menuRes) {

    val themeProvider: EshopThemeProvider by inject()
    private val errorMessageFactory: ErrorMessageFactory by inject()

    /**
     * Wraps the default inflater's context in the provider's theme. Every view inflated through
     * this inflater then resolves attributes from that style.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper =
            ContextThemeWrapper(requireContext(), themeProvider.getTheme())
        return defaultLayoutInflater.cloneInContext(contextThemeWrapper)
    }

    fun showColoredSnackBar(error: Throwable, snackBarType: SnackbarType = SnackbarType.Error) {
        // A BaseError's own message wins, then the factory's message. Any other error falls back
        // to a generic string resource when its message is null.
        val message = if (error is BaseError) {
            error.message ?: errorMessageFactory.getErrorMessageOrDefault(error)
        } else {
            error.message ?: getString(R.string.eshop_something_went_wrong_warning)
        }
        showColoredSnackBar(message, snackBarType)
    }

    fun showColoredSnackBar(message: String, snackBarType: SnackbarType = SnackbarType.Error) {
        // requireView throws before onCreateView or after the view is destroyed, so call this only
        // while the view exists. The snackbar shows for 3000 time units, hides the start icon and
        // closes when the end icon is clicked.
        val snackbar = BaseSnackbar(requireView(), message, DEFAULT_BASE_SNACK_BAR_MESSAGE_TIME)
        snackbar.setType(snackBarType)
        snackbar.setOnEndIconClickListener {
            snackbar.dismiss()
        }
        snackbar.setStartIconVisibility(false)
        snackbar.show()
    }

}

private const val DEFAULT_BASE_SNACK_BAR_MESSAGE_TIME = 3000
