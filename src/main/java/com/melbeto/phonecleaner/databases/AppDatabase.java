/*
 * Room database that holds the AppModel table and exposes it through appDao. getInstance creates
 * app_lock.db once per process and returns the same instance after that. Room builds the concrete
 * class.
 */
package com.melbeto.phonecleaner.databases;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.AppDao;

import com.melbeto.phonecleaner.models.AppModel;

/**
 * The app-lock database; Room builds its AppDatabase_Impl.
 */
@Database(entities = {AppModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
  // volatile ensures that a thread passing the unlocked check in getInstance sees a fully built
  // database.
  private static volatile AppDatabase instance;

  public abstract AppDao appDao();

  public static AppDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (AppDatabase.class) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a database.
        if (instance == null) {
          // Builds with the application context, so the long-lived instance keeps no reference to
          // the caller's Context, such as an activity.
          instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_lock.db").build();
        }
      }
    }
    return instance;
  }
}
