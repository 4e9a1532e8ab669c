package kz.talrevia.tariff.impl.presentation.screen.constructor
