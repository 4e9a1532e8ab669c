/*
 * Lets the FAQ screen close itself by going up one navigation level.
 */
package kz.talrevia.tumar.impl.presentation.navigation

import androidx.navigation.NavController

class TumarFaqNavigator(
  private val navController: NavController
) {
  fun back() {
    navController.navigateUp()
  }
}
