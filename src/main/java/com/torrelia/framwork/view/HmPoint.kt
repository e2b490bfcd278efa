/*
 * A corner of a detection region in view pixels, with its place (from 0) in the region's outline.
 */
package com.torrelia.framwork.view

class HmPoint(x: Float, y: Float) : AreaPoint(x, y) {
    var index: Int = 0
}
