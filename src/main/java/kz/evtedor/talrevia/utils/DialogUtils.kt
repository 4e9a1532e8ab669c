/*
 * Builds a non-cancelable confirm dialog whose text depends on the current switch state.
 */
package kz.evtedor.talrevia.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import kz.evtedor.talrevia.R

object DialogUtils {

    /**
     * Returns the builder unshown. OK forwards the dialog and button index to the callback, and
     * the cancel button only dismisses because its listener is null.
     */
    fun createDailyPacketAskingDialog(
        context: Context?,
        isChecked: Boolean,
        dialogInterface: (DialogInterface, Int) -> Unit
    ): AlertDialog.Builder {
        val alertDialogBuilder = AlertDialog.Builder(context)
        if (isChecked) alertDialogBuilder.setMessage(R.string.daily_packet_asking_off)
        else alertDialogBuilder.setMessage(R.string.daily_packet_asking_on)
        alertDialogBuilder.setPositiveButton(android.R.string.ok) { di, i ->
            dialogInterface(di, i)
        }
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setNegativeButton(R.string.my_service_dialog_box_cancel, null)
        return alertDialogBuilder
    }

}
