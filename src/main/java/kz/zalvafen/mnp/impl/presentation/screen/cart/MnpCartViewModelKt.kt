/*
 * Declares a file-private constant of 10, named as a phone number length.
 */
package kz.zalvafen.mnp.impl.presentation.screen.cart

private const val PHONE_NUMBER_LENGTH = 10
