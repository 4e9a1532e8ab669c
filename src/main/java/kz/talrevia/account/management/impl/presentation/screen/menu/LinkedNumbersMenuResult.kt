/*
 * Carries which menu option was picked, rename or delete, paired with a fixed result key.
 */
package kz.talrevia.account.management.impl.presentation.screen.menu

internal class LinkedNumbersMenuResult(val type: Type) {

    enum class Type {
        Rename,
        Delete,
    }

    companion object {

        const val RESULT_KEY: String = "linked_numbers_menu_result"
    }
}
