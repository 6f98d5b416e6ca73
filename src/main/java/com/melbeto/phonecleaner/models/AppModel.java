/*
 * Room entity for one app in the app-lock list; the constructor sets all four columns, and only
 * the lock flag can change afterwards, through setLock.
 */
package com.melbeto.phonecleaner.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An app of the app-lock list; a row of table_app_lock while it is locked.
 */
@Entity(tableName = "table_app_lock")
public class AppModel {
  /**
   * With autoGenerate, Room treats an id of 0 as unset, and SQLite assigns the next key on insert.
   */
  @PrimaryKey(autoGenerate = true)
  private long id;

  @ColumnInfo(name = "app_name")
  private String appName;

  /**
   * This field has no ColumnInfo name, so its column is called packageName, which is the name raw
   * SQL must use.
   */
  private String packageName;

  @ColumnInfo(name = "is_lock")
  private boolean isLock;

  public AppModel(long id, String appName, String packageName, boolean isLock) {
    this.id = id;
    this.appName = appName;
    this.packageName = packageName;
    this.isLock = isLock;
  }

  public long getId() {
    return id;
  }

  public String getAppName() {
    return appName;
  }

  public String getPackageName() {
    return packageName;
  }

  public boolean isLock() {
    return isLock;
  }

  public void setLock(boolean isLock) {
    this.isLock = isLock;
  }
}
