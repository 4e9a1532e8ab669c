/*
 * Navigates by action id from the view's nearest NavController, with the new screen sliding in
 * from the right over a held one and sliding back out on pop.
 */
package kz.evtedor.talrevia.utils.navigation

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import kz.evtedor.talrevia.R

fun View.navigateWithAnimation(actionId: Int, bundle: Bundle?) {
    val options = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.hold_exit_animation)
        .setPopEnterAnim(R.anim.hold_enter_animation)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()

    findNavController().navigate(actionId, bundle, options)
}
