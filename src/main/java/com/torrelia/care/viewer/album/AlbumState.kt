package com.torrelia.care.viewer.album

/**
 * Lasting state of the album screen that observers read per property; the screen keeps none of
 * its own yet, everything it shows comes through AlbumEvent.
 */
class AlbumState
