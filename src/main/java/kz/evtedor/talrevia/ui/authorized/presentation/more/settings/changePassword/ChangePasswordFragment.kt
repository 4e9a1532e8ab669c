/*
 * A password-change screen that sends what the user types to the view model and shows the view
 * model's state. Each edit in the three password fields sends their current values to the view
 * model. The view model's LiveData then sets the rule icons, turns the save button on or off,
 * shows the loader and, on success, pops back. The save button and the Done key on the repeat
 * field both go through saveClicked.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changePassword

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.showKeyboard
import kz.evtedor.talrevia.databinding.FragmentChangePasswordBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.doOnTextChange
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(FragmentChangePasswordBinding::inflate) {

    private val viewModel: ChangePasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These three observers attach to the fragment's own lifecycle in onCreate, not the view
        // lifecycle, so they are registered once per fragment instance and survive view
        // recreation.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObserves()
        setListeners()
    }

    private fun setObserves() {
        // Sets one icon on all three rule images at once; the ruleOne to ruleThree observers below
        // then update each image on its own.
        viewModel.emptyText.observe(viewLifecycleOwner) { icon ->
            viewBinding.ruleOneIv.setImageResource(icon)
            viewBinding.ruleTwoIv.setImageResource(icon)
            viewBinding.ruleThreeIv.setImageResource(icon)
        }
        viewModel.ruleOne.observe(viewLifecycleOwner) { value ->
            viewBinding.ruleOneIv.setImageResource(value)
        }
        viewModel.ruleTwo.observe(viewLifecycleOwner) { value ->
            viewBinding.ruleTwoIv.setImageResource(value)
        }
        viewModel.ruleThree.observe(viewLifecycleOwner) { value ->
            viewBinding.ruleThreeIv.setImageResource(value)
        }
        // Shows the dialog on every emission, whatever value it carries; nothing in this observer
        // hides it again.
        viewModel.showLoader.observe(viewLifecycleOwner) {
            showLoadingProgressDialog()
        }
        // A disabled button is also made unclickable and drawn at 0.4 alpha, so the user can see
        // it is off; enabled restores full opacity.
        viewModel.enableChangeButton.observe(viewLifecycleOwner) { enabled ->
            viewBinding.saveBv.apply {
                isEnabled = enabled
                isClickable = enabled
            }
            if (enabled) {
                viewBinding.saveBv.alpha = 1F
            } else {
                viewBinding.saveBv.alpha = 0.4F
            }

        }
        viewModel.successChanged.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    private fun setListeners() {
        viewBinding.apply {
            headerView?.leftIcon?.setOnClickListener {
                findNavController().popBackStack()
            }
            // Each field sends all three untrimmed values, so the view model always judges the
            // whole form rather than the one field that changed.
            actualPasswordEditText.doOnTextChange {
                viewModel.onActualPasswordTextChange(
                    actualPasswordEditText.text.toString(),
                    newPasswordEditText.text.toString(),
                    repeatPasswordEditText.text.toString()
                )
            }
            newPasswordEditText.doOnTextChange {
                // Runs before onNewPasswordTextChange so the rule checks see the new password
                // first.
                viewModel.checkForPasswordText(newPasswordEditText.text.toString())
                viewModel.onNewPasswordTextChange(
                    actualPasswordEditText.text.toString(),
                    newPasswordEditText.text.toString(),
                    repeatPasswordEditText.text.toString()
                )
            }
            repeatPasswordEditText.doOnTextChange {
                viewModel.checkRepeatPassword(
                    actualPasswordEditText.text.toString(),
                    newPasswordEditText.text.toString(),
                    repeatPasswordEditText.text.toString()
                )
            }
            saveBv.setOnClickListener {
                saveClicked()
            }
            // The rules panel is shown only while the new-password field has focus and is removed
            // from the layout (GONE) otherwise.
            newPasswordEditText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    rulesView.visibility = View.VISIBLE
                } else {
                    rulesView.visibility = View.GONE
                }
            }
            // Only IME_ACTION_DONE triggers a save. Returning false leaves the action unconsumed,
            // so the keyboard's default handling still runs afterwards.
            repeatPasswordEditText.setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        saveClicked()
                    }
                }
                return@setOnEditorActionListener false
            }
        }
    }

    private fun saveClicked() {
        viewBinding.apply {
            // Values are trimmed only here at submission, so spaces at either end count in the
            // live checks but are dropped from the request.
            val repeatPassword = repeatPasswordEditText.text.toString().trim()
            val newPassword = newPasswordEditText.text.toString().trim()
            val actualPassword = actualPasswordEditText.text.toString().trim()
            viewModel.setPasswordQuery(
                currentPassword = actualPassword,
                password = newPassword,
                confirmPassword = repeatPassword
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Brings up the keyboard on the current-password field each time the screen resumes; the
        // call is skipped when the fragment has no context.
        context?.showKeyboard(viewBinding.actualPasswordEditText)
    }

    override fun onPause() {
        super.onPause()
        context.hideKeyboard(view)
    }

    override fun showLoader() {
        showLoadingProgressDialog()
    }

    override fun hideLoader() {
        dismissLoadingProgressDialog()
    }
}
