/*
 * Holds an id, title and banner URL; isAllServices is true only when id is exactly allServices.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class Vas(val id: String,
               val title: String,
               val bannerUrl: String){

    val isAllServices = id == "allServices"
}
