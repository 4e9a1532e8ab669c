/*
 * Immutable data for the car credit main screen: header image and title, brand entries, and a
 * titled step list.
 */
package kz.zalvafen.mfs.credit.car.impl.domain.model

data class MainPage(
    val imageLink: String,
    val title: String,
    val brands: List<Brand>,
    val stepsTitle: String,
    val steps: List<String>
) {
    /**
     * Price is kept as a ready-to-show string, not a number.
     */
    data class Brand(
        val id: String,
        val name: String,
        val price: String,
        val imageLink: String
    )
}
