/*
 * Lazily builds one shared Room database named ftpClient.db and routes add, list, delete and
 * update calls for saved FTP clients through its DAO. Every helper calls get first, so the
 * database is created on whichever call comes first and then reused; callers only pass a Context.
 */
package com.Tool.androidtools.database

import android.content.Context
import androidx.room.Room

class FtpClientManager private constructor() {

    companion object {
        private var mAppDatabase: AppDatabase? = null

        /**
         * 获取数据库
         * @param context
         * @return
         */
        fun get(context: Context): AppDatabase {
            // Only the first call builds the database; later calls return the cached instance,
            // even when given a different Context.
            if (mAppDatabase == null) {
                // Queries run on the calling thread, main thread included; a version change
                // without a migration drops the tables and the saved clients.
                mAppDatabase = Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "ftpClient.db"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return mAppDatabase!!
        }

        /**
         * 添加FtpClient
         * @param context 上下文
         * @param ftpClients ftpClient 实体类
         */
        fun addFtpClient(context: Context, ftpClients: FtpClients) {
            get(context).ftpClientDao().insertFtpClient(ftpClients)
        }

        /**
         * 获取所有FtpClient
         *
         * @param context 上下文
         */
        fun getAllFtpClients(context: Context): MutableList<FtpClients> {
            return get(context).ftpClientDao().getAllFtpList()
        }

        /**
         * 删除FtpClient
         *
         * @param context 上下文
         * @param ftpClients FtpClient
         */
        fun deleteFtpClient(context: Context, ftpClients: FtpClients) {
            get(context).ftpClientDao().deleteFtpClient(ftpClients)
        }

        /**
         * 更新FtpClient
         *
         * @param context 上下文
         * @param ftpClients FtpClient
         */
        fun updateFtpClient(context: Context, ftpClients: FtpClients) {
            get(context).ftpClientDao().updateFtpClient(ftpClients)
        }
    }
}
