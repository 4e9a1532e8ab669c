/*
 * Gson model wrapping an optional snackbar message that SnackbarApiModelMapper extracts.
 */
package kz.zalvafen.calllogs.impl.data.model

import com.google.gson.annotations.SerializedName

class SnackbarApiModel(@SerializedName("snackbar") val snackbar: SnackbarMessage?) {

    class SnackbarMessage(@SerializedName("message") val message: String?)

}
