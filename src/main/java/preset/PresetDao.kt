/*
 * Stores PresetModel rows in the Preset SQLite table through one shared instance. Each public
 * method except exists is synchronized on that instance. Each of these opens a writable database
 * from the helper, runs its query, insert, update or delete, and closes the database and any
 * cursor in finally. Query results become models through cursorToPresets. Inserting a watched
 * preset then clears isWatched on the device's other presets.
 */
package preset

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import storage.LibraryInitializer

class PresetDao private constructor(context: Context) {
  /**
   * Shared by every method and reassigned at the start of each, including methods called from
   * inside another, so after a nested call it holds the reference the inner call opened.
   */
  private var database: SQLiteDatabase? = null
  /**
   * Created once per instance from the constructor context; every method takes its writable
   * database from it.
   */
  private var helper: LibraryInitializer? = LibraryInitializer(context)
  private val tableName = "Preset"
  /**
   * Reads each remaining row into a new list, one PresetModel per row; a null cursor yields an
   * empty list. The cursor is left open, so callers close it, and the column names read here must
   * match the table's columns.
   */
  private fun cursorToPresets(cursor: Cursor?): MutableList<PresetModel> {
    val results: MutableList<PresetModel> = ArrayList<PresetModel>()
    if (cursor == null) {
      return results
    }
    while (cursor.moveToNext()) {
      val model = PresetModel()
      model.presetID = cursor.getInt(cursor.getColumnIndex("presetID"))
      model.deviceID = cursor.getString(cursor.getColumnIndex("deviceID"))
      model.fileID = cursor.getString(cursor.getColumnIndex("fileID"))
      model.focalLength = cursor.getString(cursor.getColumnIndex("focalLength"))
      model.isDeleteCloudImagFlag = cursor.getInt(cursor.getColumnIndex("isDeleteCloudImagFlag"))
      model.isSyncCloud = cursor.getInt(cursor.getColumnIndex("isSyncCloud"))
      model.isSyncDeviceFileIDFlag = cursor.getInt(cursor.getColumnIndex("isSyncDeviceFileIDFlag"))
      model.name = cursor.getString(cursor.getColumnIndex("name"))
      model.isWatched = cursor.getInt(cursor.getColumnIndex("isWatched"))
      model.watchPointPollTime = cursor.getInt(cursor.getColumnIndex("watchPointPollTime"))
      results.add(model)
    }
    return results
  }

  /**
   * Writes every model field as a column and returns the row id from insert, which is -1 when
   * SQLite rejects the row and 0 when no database could be obtained.
   */
  @Synchronized
  fun insertPreset(model: PresetModel): Long {
    try {
      database = helper?.writableDatabase
      val value = ContentValues()
      value.put("fileID", model.fileID)
      value.put("deviceID", model.deviceID)
      value.put("name", model.name)
      value.put("presetID", model.presetID)
      value.put("focalLength", model.focalLength)
      value.put("isSyncCloud", model.isSyncCloud)
      value.put("isSyncDeviceFileIDFlag", model.isSyncDeviceFileIDFlag)
      value.put("isDeleteCloudImagFlag", model.isDeleteCloudImagFlag)
      value.put("isWatched", model.isWatched)
      value.put("watchPointPollTime", model.watchPointPollTime)
      val id: Long = database?.insert(this.tableName, null, value) ?: 0
      // Runs after the insert of a watched preset, on the same thread and lock, because the lock
      // is reentrant. It reopens and closes the database itself.
      if (model.isWatched()) clearWatchedOthers(model.deviceID, model.presetID)
      return id
    } finally {
      database?.close()
    }
  }

  /**
   * With an empty deviceId the device filter is dropped: findSyncedByDevice("") returns rows with
   * isSyncCloud 2 from every device, while a given id also requires deviceID to match.
   */
  @Synchronized
  fun findSyncedByDevice(deviceId: String): MutableList<PresetModel> {
    var cursor: Cursor? = null
    try {
      database = helper?.writableDatabase
      if (TextUtils.isEmpty(deviceId)) {
        cursor = database?.rawQuery("select * from " + tableName + " where isSyncCloud=?", arrayOf<String?>("2"))
      } else {
        cursor = database?.rawQuery(
          "select * from " + tableName + " where isSyncCloud=? and deviceID=?", arrayOf<String?>(
            "2",
            deviceId
          )
        )
      }
      return cursorToPresets(cursor)
    } finally {
      cursor?.close()
      database?.close()
    }
  }

  /**
   * Sets isWatched to 0 on rows matching both deviceID and presetID; presetID is bound as text, so
   * 5 is passed as "5". If no row matches, nothing changes.
   */
  @Synchronized
  fun resetWatched(deviceId: String, presetID: Int) {
    try {
      database = helper?.writableDatabase
      val value = ContentValues()
      value.put("isWatched", 0)
      database?.update(
        tableName,
        value,
        "deviceID=? and presetID=?",
        arrayOf<String?>(deviceId, presetID.toString() + "")
      )
    } finally {
      database?.close()
    }
  }

  /**
   * Matches rows as resetWatched does and writes the caller's flag into isDeleteCloudImagFlag
   * unchanged.
   */
  @Synchronized
  fun updateDeleteCloudFlag(deviceId: String, presetID: Int, flag: Int) {
    try {
      database = helper?.writableDatabase
      val value = ContentValues()
      value.put("isDeleteCloudImagFlag", flag)
      database?.update(
        tableName,
        value,
        "deviceID=? and presetID=?",
        arrayOf<String?>(deviceId, presetID.toString() + "")
      )
    } finally {
      database?.close()
    }
  }

  /**
   * Writes the new fileID and its sync flag in one update, so both change in the same statement.
   */
  @Synchronized
  fun updateFileId(deviceId: String, presetID: Int, fileID: String, flag: Int) {
    try {
      database = helper?.writableDatabase
      val value = ContentValues()
      value.put("isSyncDeviceFileIDFlag", flag)
      value.put("fileID", fileID)
      database?.update(
        tableName,
        value,
        "deviceID=? and presetID=?",
        arrayOf<String?>(deviceId, presetID.toString() + "")
      )
    } finally {
      database?.close()
    }
  }

  /**
   * Returns rows of every device whose isDeleteCloudImagFlag equals 2.
   */
  @Synchronized
  fun findDeleteCloudPending(): MutableList<PresetModel> {
    var cursor: Cursor? = null
    try {
      database = helper?.writableDatabase
      cursor = database?.rawQuery("select * from " + tableName + " where isDeleteCloudImagFlag=?", arrayOf("2"))
      return cursorToPresets(cursor)
    } finally {
      cursor?.close()
      database?.close()
    }
  }

  /**
   * deviceID may be null here; null or empty drops the device filter, as in findSyncedByDevice.
   */
  @Synchronized
  fun findFileIdSyncPending(deviceID: String?): MutableList<PresetModel> {
    var cursor: Cursor? = null
    try {
      database = helper?.writableDatabase
      if (TextUtils.isEmpty(deviceID)) {
        cursor = database?.rawQuery("select * from " + tableName + " where isSyncDeviceFileIDFlag=?", arrayOf("2"))
      } else {
        cursor = database?.rawQuery(
          "select * from " + tableName + " where isSyncDeviceFileIDFlag=? and deviceID=?", arrayOf<String?>(
            "2",
            deviceID
          )
        )
      }

      return cursorToPresets(cursor)
    } finally {
      cursor?.close()
      database?.close()
    }
  }

  /**
   * Example: a device has watched presets 1 and 3; clearWatchedOthers(device, 3) resets preset 1
   * and leaves 3 watched. With an empty deviceId the scan covers the whole table, so every device
   * loses its watched flags except rows carrying presetID.
   */
  @Synchronized
  fun clearWatchedOthers(deviceId: String, presetID: Int) {
    var cursor: Cursor? = null
    try {
      database = helper?.writableDatabase
      if (TextUtils.isEmpty(deviceId)) {
        cursor = database?.rawQuery("select * from " + tableName, null)
      } else {
        cursor = database?.rawQuery(
          "select * from " + tableName + " where deviceID=?", arrayOf<String?>(
            deviceId
          )
        )
      }

      // The rows are copied into a list before the loop, so resetWatched can open and close the
      // database without working over a live cursor. Every row of the device is visited,
      // whatever its sync flags. Every row with the given presetID is skipped, so the row just inserted keeps
      // its isWatched value.
      for (item in cursorToPresets(cursor)) {
        if (presetID == item.presetID) continue
        if (item.isWatched()) {
          resetWatched(item.deviceID, item.presetID)
        }
      }
    } finally {
      cursor?.close()
      database?.close()
    }
  }

  /**
   * Sets isSyncCloud to the given flag on rows matching both deviceID and presetID;
   * findSyncedByDevice later picks up the rows whose value is 2.
   */
  @Synchronized
  fun updateSyncCloud(deviceId: String, presetID: Int, flag: Int) {
    try {
      database = helper?.writableDatabase
      val value = ContentValues()
      value.put("isSyncCloud", flag)
      database?.update(
        tableName,
        value,
        "deviceID=? and presetID=?",
        arrayOf<String?>(deviceId, presetID.toString() + "")
      )
    } finally {
      database?.close()
    }
  }

  /**
   * Removes every row matching both deviceID and presetID; when none match, nothing is deleted.
   */
  @Synchronized
  fun deletePreset(deviceId: String, presetID: Int) {
    try {
      database = helper?.writableDatabase
      database?.delete(tableName, "deviceID=? and presetID=?", arrayOf<String?>(deviceId, presetID.toString() + ""))
    } finally {
      database?.close()
    }
  }

  /**
   * Not synchronized itself; the lock is taken inside findByDeviceAndPreset, so true means at
   * least one matching row existed when that query ran.
   */
  fun exists(deviceId: String, presetID: Int): Boolean {
    val existing: Collection<PresetModel>? = findByDeviceAndPreset(deviceId, presetID)
    return !(existing == null || existing.isEmpty())
  }

  /**
   * Returns every row matching both deviceID and presetID, as an empty list when none match.
   */
  @Synchronized
  fun findByDeviceAndPreset(deviceId: String, presetID: Int): MutableList<PresetModel> {
    var cursor: Cursor? = null
    try {
      database = helper?.writableDatabase
      cursor = database?.rawQuery(
        "select * from " + tableName + " where deviceID=? and presetID=?",
        arrayOf<String?>(deviceId, presetID.toString() + "")
      )
      return cursorToPresets(cursor)
    } finally {
      cursor?.close()
      database?.close()
    }
  }

  companion object {
    private var instance: PresetDao? = null

    /**
     * Double-checked under the class lock; later calls return the existing instance whatever
     * context they pass.
     */
    @JvmStatic
    fun obtain(context: Context): PresetDao {
      if (getInstance() == null) {
        synchronized(PresetDao::class.java) {
          if (getInstance() == null) {
            setInstance(PresetDao(context))
          }
        }
      }

      return getInstance()!!
    }

    private fun getInstance(): PresetDao? {
      return instance
    }

    private fun setInstance(instance: PresetDao?) {
      PresetDao.instance = instance
    }
  }
}
