/*
 * Bottom sheet that lists the menu items it is given in a RecyclerView. Tapping an item closes the
 * sheet first and then passes the item to controlMenuAction. Its caller supplies both the list and
 * the callback.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.linkedNumbers

import android.os.Bundle
import android.view.View

import com.belrevo.multiAdapter.MultiTypeAdapter

import kz.evtedor.talrevia.databinding.DialogLinkedNumbersMenuBinding
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.UILinkedNumberMenu
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders.LinkedNumbersMenuViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseBottomSheetFragment

/**
 * Shows whatever menuList is passed in. Only UILinkedNumberMenu items have a binder registered.
 * The defaults are what the system passes when it re-creates the sheet, which then closes.
 */
class LinkedNumbersMenuBottomDialog(
    val menuList: List<Any> = emptyList(),
    val controlMenuAction: ((UILinkedNumberMenu) -> Unit)? = null
) : BaseBottomSheetFragment<DialogLinkedNumbersMenuBinding>(
    inflatedMethod = DialogLinkedNumbersMenuBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() does not return early, so setAdapter still runs on a sheet that is already
        // closing.
        if (controlMenuAction == null) dismiss()
        setAdapter()
    }

    private fun setAdapter() {
        // The adapter is rebuilt each time the view is created, using the menuList given to this
        // instance.
        viewBinding.menuRv.adapter = MultiTypeAdapter().apply {
            register(
                UILinkedNumberMenu::class.java,
                LinkedNumbersMenuViewBinder(
                    {
                        // Dismissing before the callback runs means every choice closes the sheet,
                        // including CANCEL, which the view model ignores.
                        dismiss()
                        controlMenuAction?.invoke(it)
                    },
                )
            )
            setItems(menuList)
        }
    }
}
