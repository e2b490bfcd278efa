package wheel

import com.hm.contrarywind.adapter.WheelAdapter

/**
 * Wheel items taken from a list, shown as their text.
 */
class ListWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T? = items.getOrNull(index)

    override fun indexOf(o: T): Int = items.indexOf(o)
}
