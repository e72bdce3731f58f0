/*
 * Room DAO for the FtpClients table: insert, update, delete and select all.
 */
package com.Tool.androidtools.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Rows are matched by the primary key id; inserting an existing id overwrites that row, while
 * updating an id with no row changes nothing.
 */
@Dao
interface FtpClientsDao {
    //添加
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFtpClient(ftpClient: FtpClients)

    //    完全更新
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFtpClient(ftpClient: FtpClients)

    //删除
    @Delete
    fun deleteFtpClient(ftpClient: FtpClients)

    //查询所有
    @Query("SELECT * FROM FtpClients")
    fun getAllFtpList(): MutableList<FtpClients>
}
