/*
 * Room DAO for table_app_lock: reads all AppModel rows, inserts one from a coroutine and deletes
 * rows by package name.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melbeto.phonecleaner.models.AppModel

@Dao
interface AppDao {

    @get:Query("SELECT * FROM table_app_lock")
    val apps: List<AppModel>?

    @Insert
    suspend fun insert(appModel: AppModel)

    @Query("DELETE FROM table_app_lock WHERE packageName = :packageName")
    fun deleteByPackage(packageName: String?)
}
