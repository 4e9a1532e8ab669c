/*
 * Drives the new-password screen. It reads both password fields, hands them to
 * NewPasswordViewModel for checking and reacts to its LiveData. A successful check
 * (passwordSuccess) feeds the password straight into onMakeRequestAuth. authorizationPassed then
 * carries a bundle to the PIN-code screen, so the flow runs check, then auth request, then
 * navigation. Rule icons follow the typed password as it changes. Status and error observers are
 * tied to the fragment's lifecycle, the rest to the view's.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.newPassword

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.doOnTextChange
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.showKeyboard
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentPasswordNewBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewPasswordFragment :
    BaseFragment<FragmentPasswordNewBinding>(FragmentPasswordNewBinding::inflate) {

    private val viewModel: NewPasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance with the fragment as owner, unlike the observers
        // in setObserves, which are re-registered on each new view.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setObserves()
        // Runs after setObserves, so the view-bound observers already exist when the view model
        // handles the navigation arguments.
        viewModel.onViewCreated(arguments)
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            it.showKeyboard(viewBinding.passwordCreateEv)
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            it.hideKeyboard(view)
        }
    }

    private fun setupView() {
        viewBinding.headerView.getLeftIcon()?.setOnClickListener {
            findNavController().popBackStack()
        }

        viewBinding.logInBv.setOnClickListener {
            // Both inputs are trimmed, so leading or trailing spaces never reach the view model.
            viewModel.onSetPasswordQuery(
                password = viewBinding.passwordCreateEv.text.toString().trim(),
                confirmPassword = viewBinding.passwordRepeatEv.text.toString().trim(),
            )
        }
        viewBinding.passwordRepeatEv.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onSetPasswordQuery(
                    password = viewBinding.passwordCreateEv.text.toString().trim(),
                    confirmPassword = viewBinding.passwordRepeatEv.text.toString().trim(),
                )
            }
            // Returning false leaves the event unconsumed, so the system still applies its default
            // handling of the action.
            false
        }
        viewBinding.passwordCreateEv.doOnTextChange {
            // Each edit sends the trimmed text to the view model for checking.
            viewModel.onCheckForPasswordText(it.toString().trim())
        }
        // Password rules are shown only while the password field is focused
        viewBinding.passwordCreateEv.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.rulesView.isVisible = hasFocus
        }
    }

    private fun setHeaderTitle(title: String) {
        viewBinding.headerView.setTitle(title)
    }

    private fun setObserves() {
        viewModel.passwordSuccess.observe(viewLifecycleOwner) {
            viewModel.onMakeRequestAuth(
                password = it
            )
        }

        viewModel.authorizationPassed.observe(viewLifecycleOwner) {
            // The bundle emitted by the view model becomes the PIN screen's arguments.
            findNavController().navigate(R.id.action_newPasswordFragment_to_pinCodeFragment, it)
        }

        // Sets all three rule icons to the same image resource at once.
        viewModel.emptyText.observe(viewLifecycleOwner) {
            viewBinding.ruleTwoIv.setImageResource(it)
            viewBinding.ruleOneIv.setImageResource(it)
            viewBinding.ruleThreeIv.setImageResource(it)
        }

        viewModel.ruleOne.observe(viewLifecycleOwner) {
            viewBinding.ruleOneIv.setImageResource(it)
        }

        viewModel.ruleTwo.observe(viewLifecycleOwner) {
            viewBinding.ruleTwoIv.setImageResource(it)
        }

        viewModel.ruleThree.observe(viewLifecycleOwner) {
            viewBinding.ruleThreeIv.setImageResource(it)
        }

        viewModel.headerTitle.observe(viewLifecycleOwner) {
            setHeaderTitle(it)
        }
    }
}
