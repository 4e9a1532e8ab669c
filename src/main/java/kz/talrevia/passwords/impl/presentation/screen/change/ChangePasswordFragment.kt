/*
 * Runs the password-change form. Each keystroke in any of the three fields sends a snapshot of all
 * three texts to the view model. The view model sends back a UI state that controls the progress
 * dialog, the three rule icons, the rules panel and the save button. It also sends one-shot
 * effects that close the screen or show a snackbar. Saving starts from the button or from the
 * keyboard's done action on the repeat field. The keyboard opens on resume and closes on pause.
 */
package kz.talrevia.passwords.impl.presentation.screen.change

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.talrevia.passwords.impl.databinding.FragmentChangePasswordBinding
import kz.talrevia.passwords.impl.presentation.navigation.ChangePasswordNavigator
import kz.talrevia.passwords.impl.presentation.utils.getRuleImageRes
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.hideKeyboard
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.showKeyboard
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ChangePasswordFragment : LegacyBaseFragment<FragmentChangePasswordBinding>(
    FragmentChangePasswordBinding::inflate,
    kz.talrevia.passwords.impl.R.layout.fragment_change_password,
) {

    private val args: ChangePasswordFragmentArgs by navArgs()

    /**
     * The launcher value from the navigation arguments goes to the view model as a Koin parameter,
     * so the arguments must be readable when the view model is first accessed in onViewCreated.
     */
    private val viewModel: ChangePasswordViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: ChangePasswordNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State and effects are both tied to the view lifecycle owner, so collection stops with
        // the view and does not touch the binding after the view is destroyed.
        viewModel.uiState.onEach(::handleUiState).launchWithLifecycle(viewLifecycleOwner)
        viewLifecycleOwner.lifecycleScope.launch { observeEffect(viewModel.effect, ::handleEffect) }

        setupView()
    }

    override fun onResume() {
        super.onResume()
        // The current-password field gets focus and the keyboard each time the screen resumes,
        // including after returning from the background.
        context?.showKeyboard(binding.actualPasswordEditText)
    }

    override fun onPause() {
        super.onPause()
        // The null check on view covers a pause that happens when no view is attached.
        view?.let { context?.hideKeyboard(it) }
    }

    private fun handleUiState(uiState: ChangePasswordUiState) {
        // The dialog is shown or dismissed on every emission, so every state must carry the right
        // flag or a stale dialog stays on screen.
        if (uiState.isProgressVisible) {
            showLoadingProgressDialog()
        } else {
            dismissLoadingProgressDialog()
        }

        binding.ruleOneIv.setImageResource(getRuleImageRes(uiState.isRuleOneSuccess))
        binding.ruleTwoIv.setImageResource(getRuleImageRes(uiState.isRuleTwoSuccess))
        binding.ruleThreeIv.setImageResource(getRuleImageRes(uiState.isRuleThreeSuccess))

        binding.rulesView.visibility = if (uiState.isRulesVisible) View.VISIBLE else View.GONE

        // A disabled button is both disabled and unclickable, and it is dimmed to 40% opacity;
        // when enabled, opacity returns to full.
        binding.saveBv.isEnabled = uiState.enableChangeButton
        binding.saveBv.isClickable = uiState.enableChangeButton
        binding.saveBv.alpha = if (uiState.enableChangeButton) 1f else 0.4f
    }

    private fun handleEffect(effect: ChangePasswordEffect) {
        when (effect) {
            is ChangePasswordEffect.CloseScreen -> navigator.closeScreen()

            is ChangePasswordEffect.ShowSnackbar -> {
                showSnackbar(effect.message.toStringValue(resources), effect.snackbarType)
            }
        }
    }

    private fun setupView() {
        binding.headerView.leftIcon?.setOnClickListener {
            viewModel.action(ChangePasswordAction.OnCloseClick)
        }

        binding.actualPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The watcher reads all three fields instead of using s, so the view model always gets
            // a full snapshot; only the action type shows which field changed. These texts are not
            // trimmed, unlike the ones sent on save.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.action(
                    ChangePasswordAction.OnActualPasswordChanged(
                        binding.actualPasswordEditText.text.toString(),
                        binding.newPasswordEditText.text.toString(),
                        binding.repeatPasswordEditText.text.toString(),
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.action(
                    ChangePasswordAction.OnNewPasswordChanged(
                        binding.actualPasswordEditText.text.toString(),
                        binding.newPasswordEditText.text.toString(),
                        binding.repeatPasswordEditText.text.toString(),
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.repeatPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.action(
                    ChangePasswordAction.OnRepeatPasswordChanged(
                        binding.actualPasswordEditText.text.toString(),
                        binding.newPasswordEditText.text.toString(),
                        binding.repeatPasswordEditText.text.toString(),
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.saveBv.setOnClickListener { saveClicked() }

        // Only the new-password field reports focus gains and losses.
        binding.newPasswordEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.action(ChangePasswordAction.OnPasswordFocusChanged(hasFocus))
        }

        binding.repeatPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) saveClicked()
            // Returning false leaves the event unconsumed, so the keyboard's default handling for
            // the action still runs after the save request.
            false
        }
    }

    /**
     * Each text is trimmed before it is sent. For example, " abc " arrives as "abc", while live
     * validation saw the untrimmed text.
     */
    private fun saveClicked() {
        viewModel.action(
            ChangePasswordAction.OnSaveClick(
                binding.actualPasswordEditText.text.toString().trim(),
                binding.newPasswordEditText.text.toString().trim(),
                binding.repeatPasswordEditText.text.toString().trim(),
            )
        )
    }

}
