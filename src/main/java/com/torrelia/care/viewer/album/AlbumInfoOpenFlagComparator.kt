/*
 * Ordering identical to AlbumInfoIndexComparator: ascending index, unless openFlag differs. A
 * positive openFlag comparison, as with "1" against "0", puts that album first; a negative
 * comparison puts it last.
 */
package com.torrelia.care.viewer.album

import com.hm.bean.AlbumInfo
import logging.AppLogger
import java.util.Comparator

class AlbumInfoOpenFlagComparator : Comparator<AlbumInfo> {
 override fun compare(p0: AlbumInfo, p1: AlbumInfo): Int {
  var compare = p0.getIndex().compareTo(p1.getIndex())
  val openFlagCompare = p0.openFlag.compareTo(p1.openFlag)
  AppLogger.d("getDeviceAbility", "openFlagCompare:$openFlagCompare,p0:$p0,p1:$p1")
  AppLogger.d("getDeviceAbility", "openFlagCompare:$openFlagCompare,p0:$p0,p1:$p1")
  if (openFlagCompare != 0) {
   compare = if (openFlagCompare > 0) -1 else 1
  }
  return compare
 }
}
