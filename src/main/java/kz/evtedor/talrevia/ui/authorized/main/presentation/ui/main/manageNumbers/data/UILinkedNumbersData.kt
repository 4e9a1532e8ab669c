/*
 * Builds the action menu for a linked number, pairing three localized labels with the rename,
 * delete and cancel action types. The context is held through a WeakReference but is also read
 * once into mContext when the object is created. getMenuList draws its labels from mContext, and
 * clear() empties only the weak reference, so mContext keeps whatever value it read at
 * construction.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.data

import android.content.Context

import java.lang.ref.WeakReference

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.LinkedNumbersActionType
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.UILinkedNumberMenu

class UILinkedNumbersData(private val contextReference: WeakReference<Context>) {

    /**
     * Read once at construction, so clearing contextReference later leaves this field unchanged.
     */
    var mContext: Context? = contextReference.get()

    /**
     * Items always come in the order rename, delete, cancel; if mContext is null the run block is
     * skipped and an empty list is returned.
     */
    fun getMenuList(): List<Any> {
        return arrayListOf<Any>().apply {
            mContext?.run {
                add(
                    UILinkedNumberMenu(
                        getString(R.string.manage_numbers_menu_one),
                        LinkedNumbersActionType.RENAME
                    )
                )
                add(
                    UILinkedNumberMenu(
                        getString(R.string.manage_numbers_menu_two),
                        LinkedNumbersActionType.DELETE
                    )
                )
                add(
                    UILinkedNumberMenu(
                        getString(R.string.manage_numbers_menu_three),
                        LinkedNumbersActionType.CANCEL
                    )
                )
            }
        }
    }

    fun clear(){
        contextReference.clear()
    }

}
