/*
 * Shows where the month detailing report will be emailed, and lets the user send it or add a
 * notification email. Each time the fragment starts, the shimmer placeholder is shown and both
 * email layouts are hidden. onResume then asks the view model for the email, and the isEmailLoaded
 * and userEmail updates swap the shimmer for either the empty-email prompt or the message with the
 * highlighted address. Clicks go to the view model, which signals back through
 * showNotificationAddingActivity to open the email-adding screen.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.monthDetailing

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.showActivity
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentDetalizationMonthBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.DetailingViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.main.TAB_PAGE_MONTH
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.ChangeNotificationEmailActivity
import kz.evtedor.talrevia.utils.ext.highlightWithFontColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class MonthDetailingFragment :
    BaseFragment<FragmentDetalizationMonthBinding>(FragmentDetalizationMonthBinding::inflate) {

    private val viewModel: DetailingViewModel by viewModel()
    /**
     * Null only when the fragment has no arguments; a bundle without this key yields 0.
     */
    private val position: Int? get() = arguments?.getInt("ARG_DETAILING_PAGER_POSITION")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // These observers use the fragment itself as lifecycle owner, so they outlive view
            // recreation, unlike those in observeViewModel.
            statusLiveData.observe(this@MonthDetailingFragment, statusObserver)
            errorLiveData.observe(this@MonthDetailingFragment, errorMessageObserver)
            successMessageLiveData.observe(this@MonthDetailingFragment, successMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        observeViewModel()

        // Analytics are skipped when there are no arguments, after the listeners and observers are
        // already set.
        viewModel.sendAnalytics(position ?: return)
    }

    override fun onStart() {
        super.onStart()
        // Passing false shows the shimmer and hides both email layouts until the email arrives.
        stopShimmer(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserEmail()
    }

    private fun setClickListeners() {
        with(viewBinding) {
            sendBv.safeClickListener {
                viewModel.sendEmail(TAB_PAGE_MONTH)
            }
            emptyEmailLayout.addNotificationEmailButton.setOnClickListener {
                viewModel.addNotificationEmailButtonClick()
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            isEmailLoaded.observe(viewLifecycleOwner) {
                stopShimmer(it)
            }
            userEmail.observe(viewLifecycleOwner) {
                // The pair holds the address first and the is-empty flag second.
                val email = it.first
                val isEmailEmpty = it.second
                setEmptyLayout(isEmailEmpty)
                setView(email)
            }
            showNotificationAddingActivity.observe(viewLifecycleOwner) { email ->
                activity?.showActivity(ChangeNotificationEmailActivity(), UIActivityAnimation.RIGHT, email)
            }
        }
    }

    private fun setEmptyLayout(isEmpty: Boolean) {
        with(viewBinding) {
            emptyEmailLayout.root.isVisible = isEmpty
            emailViewGroup.isVisible = !isEmpty
        }
    }

    private fun setView(email: String) {
        val message = getString(R.string.detalization_period_will_be_send_to_email, email)
        // If the fragment is detached and has no context, the text is set to null.
        viewBinding.messageTv.text = context?.let {
            email.highlightWithFontColor(
                it,
                message,
                R.color.colorAccent,
                R.font.altelpro_medium
            )
        }
    }

    /**
     * With true, only the shimmer is hidden, and setEmptyLayout decides which email layout
     * appears.
     */
    private fun stopShimmer(isEmailLoaded: Boolean) {
        viewBinding.emailShimmerLayout.root.isVisible = !isEmailLoaded
        if (!isEmailLoaded) {
            viewBinding.emptyEmailLayout.root.isVisible = false
            viewBinding.emailViewGroup.isVisible = false
        }
    }
}
