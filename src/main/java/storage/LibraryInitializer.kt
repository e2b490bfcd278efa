package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens the app's local preset database and creates its Preset table: one row per PTZ preset of a
 * device, with its cloud and device sync flags and watch-point settings.
 */
class LibraryInitializer(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS Preset (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "fileID TEXT, " +
                "deviceID TEXT, " +
                "name TEXT, " +
                "presetID INTEGER, " +
                "focalLength TEXT, " +
                "isSyncCloud INTEGER DEFAULT 0, " +
                "isSyncDeviceFileIDFlag INTEGER DEFAULT 0, " +
                "isDeleteCloudImagFlag INTEGER DEFAULT 0, " +
                "isWatched INTEGER DEFAULT 0, " +
                "watchPointPollTime INTEGER DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS Preset")
        onCreate(db)
    }

    companion object {
        private const val DATABASE_NAME = "preset.db"
        private const val DATABASE_VERSION = 1
    }
}
