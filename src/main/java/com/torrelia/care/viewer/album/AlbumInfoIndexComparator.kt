/*
 * Orders albums by ascending index, except that when openFlags differ the album with the greater
 * openFlag (for example "1" against "0") comes first.
 */
package com.torrelia.care.viewer.album

import com.hm.bean.AlbumInfo
import logging.AppLogger
import java.util.Comparator

class AlbumInfoIndexComparator : Comparator<AlbumInfo> {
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
