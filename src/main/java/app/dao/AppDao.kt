package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melbeto.phonecleaner.models.AppModel

@Dao
interface AppDao {

    /**
     * Returns every stored row.
     */
    @Query("SELECT * FROM SELECTED_APPS_TABLE")
    fun getApps(): List<AppModel>?

    @Insert
    suspend fun insert(appModel: AppModel)

    /**
     * A null packageName matches no row, since SQL equality with NULL is never true.
     */
    @Query("DELETE FROM SELECTED_APPS_TABLE WHERE packageName = :packageName")
    fun deleteByPackage(packageName: String?)
}
