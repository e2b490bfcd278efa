package com.torrelia.care.viewer.main.multiScreen

/**
 * One-off notices of MultiScreenViewModel to its screen, sent through multiScreenEvents.
 */
sealed class MultiScreenEvent
