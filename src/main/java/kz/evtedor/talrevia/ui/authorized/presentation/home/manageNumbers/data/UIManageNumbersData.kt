/*
 * Builds the two menu entries for the manage-numbers screen, linked numbers and then control
 * numbers, with titles and descriptions read from string resources. The Context is held through a
 * WeakReference, and clear() drops both that reference and the captured copy.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.data

import android.content.Context
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.ManageNumbersActionType
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.UIManageNumber
import java.lang.ref.WeakReference

class UIManageNumbersData (private val contextReference: WeakReference<Context>) {
	
	/**
	 * This value is read once at construction, and only clear() sets it to null.
	 */
	var mContext: Context? = contextReference.get()
	
	fun getList(): MutableList<Any> {
		val list = mutableListOf<Any>()
		// When mContext is null, the block is skipped and an empty list is returned.
		mContext?.let { context ->
			
			list.add(
				UIManageNumber(
					title = context.getString(R.string.manage_numbers_linked_numbers),
					desc = context.getString(R.string.manage_numbers_linked_numbers_desc),
					action = ManageNumbersActionType.LINKED_NUMBERS
				)
			)
			
			// Entries keep insertion order, so control numbers always comes after linked numbers.
			list.add(
				UIManageNumber(
					title = context.getString(R.string.manage_numbers_control_numbers),
					desc = context.getString(R.string.manage_numbers_control_numbers_desc),
					action = ManageNumbersActionType.CONTROL_NUMBERS
				)
			)
			
		}
		return list
	}
	
	fun clear() {
		contextReference.clear()
		mContext = null
	}
}
