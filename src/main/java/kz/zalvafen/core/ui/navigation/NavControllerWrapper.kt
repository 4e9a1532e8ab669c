/*
 * Holds a NavController so Koin can register and resolve it by this type.
 */
package kz.zalvafen.core.ui.navigation

import androidx.navigation.NavController

class NavControllerWrapper(val navController: NavController)
