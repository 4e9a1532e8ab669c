package com.belrevo.core_application.utils.os

/**
 * The whole seconds of the milliseconds that are left over after the whole minutes.
 */
fun Long.convertMillisecondToSecond(): Long = (this / 1000) % 60

/**
 * The whole minutes in the milliseconds.
 */
fun Long.convertMillisecondToMinute(): Long = this / 1000 / 60
