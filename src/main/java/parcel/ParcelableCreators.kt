/*
 * Fetches a Parcelable class's CREATOR by reflection, returning it as Creator<T> or throwing
 * IllegalArgumentException when the field holds no Creator; reified T lets the inline function
 * name the class at run time.
 */
@file:JvmName("ParcelableCreators")

package parcel

import android.os.Parcelable
import android.os.Parcelable.Creator
import java.lang.reflect.Field

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
inline fun <reified T : Parcelable> getCreator(): Creator<T> {
  // getDeclaredField sees only fields declared on T itself, and get(null) reads it as a static
  // field.
  var field: Field = T::class.java.getDeclaredField("CREATOR")
  var result: Creator<T>? = null
  var `object`: Any? = field.get(null)

  if (`object` is Creator<*>) {
    result = `object` as Creator<T>?
  }

  if (result == null) {
    val message = "Could not access CREATOR field in class " + T::class.simpleName
    throw IllegalArgumentException(message)
  }

  return result
}
