/*
 * Defines parcelable callbacks for an agreement screen, tied to one status code. Every hook except
 * buttonClicked has an empty default body, so implementations must supply only buttonClicked.
 */
package kz.zalvafen.agreements.api.presentation.behavior

import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.agreements.api.domain.model.StatusCode

interface AgreementsBehavior : Parcelable {

    val statusCode: StatusCode

    fun onUserAgreed() { }

    fun onCancelButtonClicked(navController: NavController) { }

    fun buttonClicked(navController: NavController, action: String)

    fun handleError() { }
}
