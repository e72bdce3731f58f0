/*
 * Room database over the FtpClients table, exposing its DAO at version 1.
 */
package com.Tool.androidtools.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [FtpClients::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun ftpClientDao(): FtpClientsDao
}
