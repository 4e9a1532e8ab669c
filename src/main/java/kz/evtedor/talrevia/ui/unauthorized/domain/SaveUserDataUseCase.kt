/*
 * Copies the access token, refresh token and session from an auth response into the shared user
 * data holder.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.ui.unauthorized.data.models.AuthRefreshTokenDTO
import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class SaveUserDataUseCase(
    private val authorizedUserDataHolder: AuthorizedUserDataHolder
) {
    /**
     * A null response clears all three holder fields to null.
     */
    fun saveData(userData: AuthRefreshTokenDTO?) {
        authorizedUserDataHolder.accessToken = userData?.access_token
        authorizedUserDataHolder.refreshToken = userData?.refresh_token
        authorizedUserDataHolder.session = userData?.session
    }
}
