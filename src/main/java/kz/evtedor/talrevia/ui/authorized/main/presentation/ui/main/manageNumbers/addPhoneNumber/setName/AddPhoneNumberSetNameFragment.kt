/*
 * Lets the user name an attached phone number. It shows the formatted number from the arguments in
 * the description and, on save, passes the trimmed name and the bind id to the view model. It
 * closes the host activity when the view model emits navigateTo. Status, error and success
 * observers are registered in onCreate with the fragment as owner. The navigation observer is
 * registered in onViewCreated with the view's lifecycle.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.addPhoneNumber.setName

import android.os.Bundle
import android.view.View

import org.koin.androidx.viewmodel.ext.android.viewModel

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentAddPhoneNumberSetNameBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber

class AddPhoneNumberSetNameFragment :
    BaseFragment<FragmentAddPhoneNumberSetNameBinding>(FragmentAddPhoneNumberSetNameBinding::inflate) {

    private val viewModel by viewModel<AddPhoneNumberSetNameViewModel>()

    /**
     * A missing argument yields an empty string instead of null.
     */
    private val phoneNumber: String
        get() = arguments?.getString("ARG_PHONE_NUMBER") ?: ""

    /**
     * If the argument is absent, an empty bind id is sent to saveName.
     */
    private val bindId: String
        get() = arguments?.getString("ARG_EXTRA_BIND_ID") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate against the fragment itself, so these observers are added once
        // per fragment instance and survive view recreation.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setInfo()
        setObservers()
    }

    private fun setInfo() {
        viewBinding.setNameInfoTv.text =
            getString(R.string.add_phone_number_set_name_desc, makeInFormatPhoneNumber(phoneNumber))
    }

    private fun setListeners() {
        // Closing finishes the whole host activity rather than popping this fragment.
        viewBinding.closeIv.setOnClickListener { activity?.finish() }
        viewBinding.saveBv.setOnClickListener {
            // Trimming turns a whitespace-only entry into an empty string, which the view model's
            // empty-name check then rejects.
            val name = viewBinding.nameEv.text.toString().trim()
            viewModel.saveName(bindId, name)
        }
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed. Any
        // emitted value finishes the activity.
        viewModel.navigateTo.observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }
}
