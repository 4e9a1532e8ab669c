/*
 * Shows the bound accounts as a bottom sheet list, one inflated row per account, with the row
 * whose caption equals current in bold. Tapping a row passes that account to
 * boundAccountClickListener and closes the sheet.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.enterPassword.dialogs

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentAccountsListBinding
import kz.evtedor.talrevia.ui.authorized.data.models.BoundPhoneNumbersDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreBottomSheetFragment

class AccountsListFragment(private val accounts: List<BoundPhoneNumbersDTO>,
                           var current: String)
    : BindingCoreBottomSheetFragment<FragmentAccountsListBinding>(FragmentAccountsListBinding::inflate) {

    /**
     * Optional; when no listener is set, tapping a row only dismisses the sheet.
     */
    var boundAccountClickListener: ((BoundPhoneNumbersDTO) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        accounts.forEach { accountEntity ->
            viewBinding.parent.addView(getBoundAccountItemView(context ?: return, accountEntity))
        }
    }

    private fun getBoundAccountItemView(context: Context, item: BoundPhoneNumbersDTO): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_bound_account_item, null, false)
        view.findViewById<TextView>(R.id.accountNumber).text = item.caption
        // Matching is by exact caption string, so every row whose caption equals current is
        // bolded.
        if (item.caption == current) {
            view.findViewById<TextView>(R.id.accountNumber).typeface = Typeface.DEFAULT_BOLD
        }
        view.setOnClickListener { makeAction(item) }
        return view
    }

    private fun makeAction(action: BoundPhoneNumbersDTO) {
        boundAccountClickListener?.invoke(action)
        // The listener runs before dismissal, so it sees the chosen account while the sheet is
        // still shown.
        dismiss()
    }
}
