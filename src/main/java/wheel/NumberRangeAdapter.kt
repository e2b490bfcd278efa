/*
 * Maps wheel positions to min..max. For 0..23, index 5 gives 5, indexOf(24) gives -1, and an index
 * outside the range gives null.
 */
package wheel

import com.hm.contrarywind.adapter.WheelAdapter

/**
 * Wheel items min..max, both included (0..23 for hours).
 */
class NumberRangeAdapter(private val min: Int, private val max: Int) : WheelAdapter<Int> {
    override fun getItemsCount(): Int = max - min + 1

    override fun getItem(index: Int): Int? = if (index in 0 until getItemsCount()) min + index else null

    override fun indexOf(o: Int): Int = if (o in min..max) o - min else -1
}
