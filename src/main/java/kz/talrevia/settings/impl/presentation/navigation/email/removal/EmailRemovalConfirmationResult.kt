package kz.talrevia.settings.impl.presentation.navigation.email.removal

/**
 * Контракт для коммуникации объекта удаляемой почты.
 * */
object EmailRemovalConfirmationResult
