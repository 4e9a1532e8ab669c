/*
 * Declares an empty class with no fields, constructor arguments or behaviour.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models

class UIRegisterDevice
