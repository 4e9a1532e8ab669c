/*
 * Declares one string constant whose value is its own identifier text.
 */
package kz.zalvafen.mfs.trust.payment.api.di

const val NAME_TRUST_PAYMENT_DVO_MAPPER = "NAME_TRUST_PAYMENT_DVO_MAPPER"
