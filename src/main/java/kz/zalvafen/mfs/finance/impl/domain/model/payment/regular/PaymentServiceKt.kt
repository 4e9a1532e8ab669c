/*
 * Names the Java facade PaymentServiceKt, which holds the invalid template id sentinel -1.
 */
@file:JvmName("PaymentServiceKt")

package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

const val INVALID_TEMPLATE_ID: Int = -1
