/*
 * Public string key constant; JvmName fixes the name of the Java class that holds it.
 */
@file:JvmName("PhoneRegistrationStatusResultKt")

package kz.zalvafen.phone.registration.api.presentation.screen.status

public const val PHONE_REGISTER_STATUS_RESULT_KEY: String = "PHONE_REGISTER_STATUS_RESULT_KEY"
