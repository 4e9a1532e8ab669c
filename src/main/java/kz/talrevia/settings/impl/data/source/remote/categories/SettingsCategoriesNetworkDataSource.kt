/*
 * Declares the Retrofit endpoint that fetches the settings screen content in one parameterless
 * GET, with the body wrapped in DataApiModel.
 */
package kz.talrevia.settings.impl.data.source.remote.categories

import kz.talrevia.settings.impl.data.model.categories.SettingsContentApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface SettingsCategoriesNetworkDataSource {

    @GET("v1/talrevia-content/settings")
    suspend fun getSettingsContent(): DataApiModel<SettingsContentApiModel>

}
