package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * Orders events newest first.
 */
class CreateTimeComparator : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        // Swapping the operands sorts larger `createTime` values first. For example, with left 100
        // and right 200, the result is positive, so 200 sorts first. Non-`EventBean` items throw
        // `ClassCastException`.
        val leftCreateTime = (right as EventBean).createTime
        val rightCreateTime = (left as EventBean).createTime
        return compareValues(leftCreateTime, rightCreateTime)
    }
}
