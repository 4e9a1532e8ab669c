/*
 * Collects a new notification email and passes each edit and the submit tap to the view model,
 * then reacts to its LiveData. Validity and enable flags drive the error text and the button, and
 * navigation signals redirect, pop the back stack or finish the host activity.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.utils.extensions.doOnTextChange
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.setStateEnable
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.databinding.FragmentChangeNotificationEmailBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeNotificationEmailFragment :
    BaseFragment<FragmentChangeNotificationEmailBinding>(FragmentChangeNotificationEmailBinding::inflate) {

    private val viewModel: ChangeNotificationEmailViewModel by viewModel()

    /**
     * Read again on each access and null when arguments or the parcelable are absent, so the view
     * model calls then get null.
     */
    private val sourceType get() = arguments?.getParcelable<ParcelableString>("ARG_SOURCE_TYPE_FOR_TRANSITION")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as owner, so these survive view recreation and are registered
        // once per fragment.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObserves()
        setListeners()

        // Runs after observers and listeners are attached and hands over the raw arguments bundle.
        viewModel.changeView(arguments)
    }

    private fun setObserves() {
        viewModel.isNewEmailCorrect.observe(viewLifecycleOwner) {
            viewBinding.newEmailErrorText.isVisible = !it
        }

        viewModel.enableChangeButton.observe(viewLifecycleOwner) {
            viewBinding.changeBv.setStateEnable(it)
        }

        viewModel.redirectFragment.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(it.first, it.second)
        })

        viewModel.finishActivity.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        viewModel.popBackStack.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    private fun setListeners() {
        with(viewBinding) {
            // headerView and its icon may be null, and then no back handler is attached.
            headerView?.leftIcon?.setOnClickListener { viewModel.onBackClick(sourceType?.data) }

            // Sends the whole current text on every edit, not just the change.
            newEmailEditText.doOnTextChange {
                viewModel.onNewEmailTextChange(newEmailEditText.text.toString())
            }

            // Reads the field at tap time and sends it with the optional source type.
            changeBv.safeClickListener {
                viewModel.sendChangeEmailRequest(newEmailEditText.text.toString(), sourceType?.data)
            }
        }
    }
}
