/*
 * Parcelable Room entity for one saved FTP connection, keyed by id.
 */
package com.Tool.androidtools.database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FtpClients(
    @PrimaryKey
    val id: Int,
    val ftpUrl: String?,
    val ftpUserName: String?,
    val ftpUserPassWd: String?,
    val ftpName: String?,
    val ftpPort: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: id, then five nullable strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Same order as read by the Parcel constructor
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(ftpUrl)
        parcel.writeString(ftpUserName)
        parcel.writeString(ftpUserPassWd)
        parcel.writeString(ftpName)
        parcel.writeString(ftpPort)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<FtpClients> {
        override fun createFromParcel(parcel: Parcel): FtpClients {
            return FtpClients(parcel)
        }

        /**
         * Returns size empty slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<FtpClients?> {
            return arrayOfNulls(size)
        }
    }
}
