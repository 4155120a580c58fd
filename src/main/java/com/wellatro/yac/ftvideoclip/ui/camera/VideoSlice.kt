/*
 * A parcelable slice, so that it can be passed in intents and bundles. The parcel constructor must
 * read the values in exactly the order writeToParcel writes them.
 */
package com.wellatro.yac.ftvideoclip.ui.camera

import android.os.Parcel
import android.os.Parcelable
import com.wellatro.yac.ftvideoclip.template.CarmeraState

/**
 * One recorded scene: the clip files of one take (several when the take was paused) and the
 * camera state it was shot with.
 */
class VideoSlice() : Parcelable {

    var sliceCount = 0
    var videoList = arrayListOf<String>()
    var cameraState = CarmeraState(0, 0)

    constructor(parcel: Parcel) : this() {
        sliceCount = parcel.readInt()
        parcel.readStringList(videoList)
        // Kotlin evaluates the arguments left to right, so the first int read becomes screenState
        // and the second facingState, matching writeToParcel.
        cameraState = CarmeraState(parcel.readInt(), parcel.readInt())
    }

    fun addVideoPath(path: String) {
        videoList.add(path)
    }

    fun clearPath() {
        videoList.clear()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sliceCount)
        parcel.writeStringList(videoList)
        parcel.writeInt(cameraState.screenState)
        parcel.writeInt(cameraState.facingState)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoSlice> {
        override fun createFromParcel(parcel: Parcel): VideoSlice = VideoSlice(parcel)

        override fun newArray(size: Int): Array<VideoSlice?> = arrayOfNulls(size)
    }
}
