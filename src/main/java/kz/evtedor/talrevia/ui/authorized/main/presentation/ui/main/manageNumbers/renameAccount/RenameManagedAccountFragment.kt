/*
 * Shows a screen for renaming a linked account passed in the fragment arguments under
 * ARG_EXTRA_ACCOUNT. When the view is created, it fills the description and name field from that
 * account and wires the close and save buttons. Save sends the trimmed name and the account to the
 * view model, and any navigateTo emission pops the back stack.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.renameAccount

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentRenameManagedAccountBinding
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.LinkedNumbersAccountDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.renameAccount.RenameManagedAccountViewModel
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber
import org.koin.androidx.viewmodel.ext.android.viewModel

class RenameManagedAccountFragment: BaseFragment<FragmentRenameManagedAccountBinding>(FragmentRenameManagedAccountBinding::inflate) {

    private val viewModel: RenameManagedAccountViewModel by viewModel()

    /**
     * Reads the argument again on each call and returns null when the arguments or the entry are
     * absent; callers pass that null along unchanged.
     */
    private fun getAccount(): LinkedNumbersAccountDTO? {
        return arguments?.getParcelable("ARG_EXTRA_ACCOUNT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the owner here, so these observers stay registered across view
        // recreation, unlike navigateTo below.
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
        with(viewBinding) {
            // The formatted msisdn fills the string resource's format argument.
            setNameInfoTv.text = getString(R.string.add_phone_number_set_name_desc,
                makeInFormatPhoneNumber(getAccount()?.msisdn))
            nameEv.setText(getAccount()?.name)
        }
    }

    private fun setListeners() {
        with(viewBinding) {
            closeIv.setOnClickListener {
                findNavController().popBackStack()
            }
            saveBv.setOnClickListener {
                // Trimming turns "  Ann " into "Ann", and an all-blank field is sent as an empty
                // string.
                viewModel.renameUser(nameEv.text.toString().trim(), getAccount())
            }
        }
    }

    private fun setObservers() {
        // The observer is tied to viewLifecycleOwner, so it is dropped with the view; any emitted
        // value closes the screen, whatever it holds.
        viewModel.navigateTo.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
