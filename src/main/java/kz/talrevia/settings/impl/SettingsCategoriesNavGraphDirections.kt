/*
 * Holds a single factory for an argument-free navigation action with id
 * toSettingsCategoriesScreen. The private constructor prevents instances.
 */
package kz.talrevia.settings.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SettingsCategoriesNavGraphDirections private constructor() {
    companion object {
        fun toSettingsCategoriesScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toSettingsCategoriesScreen)
    }
}
