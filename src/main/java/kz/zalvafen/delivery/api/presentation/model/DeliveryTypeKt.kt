/*
 * Integer delivery type ids, exposed to Java as static members of DeliveryTypeKt.
 */
@file:JvmName("DeliveryTypeKt")

package kz.zalvafen.delivery.api.presentation.model

const val DELIVERY_TYPE_SELF_PICK_UP_ID = 2

const val DELIVERY_TYPE_BY_COURIER_ID = 1
