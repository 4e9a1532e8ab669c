package kz.zalvafen.mfs.credit.car.impl.domain.model

/**
 * Domain model of car models
 */
data class CarModel(
    val id: String,
    val name: String,
    val price: String,
)
