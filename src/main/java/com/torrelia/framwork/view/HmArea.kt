/*
 * A region drawn over the video (for example a privacy region): its id on the camera and its
 * corners in view pixels, in outline order.
 */
package com.torrelia.framwork.view

class HmArea {
    var regionId: Int = 0
    val points: MutableList<HmPoint> = mutableListOf()
}
