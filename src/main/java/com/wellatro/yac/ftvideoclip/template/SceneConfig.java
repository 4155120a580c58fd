/*
 * Parcelable list of scenes with a width:height aspect ratio, plus a scene count captured at
 * construction. Parceling writes the scene count, then each scene inline, then the two ratios. The
 * creator reads them back in that order and rebuilds through the three-argument constructor, which
 * recomputes totalCount from the list.
 */
package com.wellatro.yac.ftvideoclip.template;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class SceneConfig implements Parcelable {

    private List<Scene> scenes;
    private int widthRatio;
    private int heightRatio;
    /**
     * Taken from scenes.size() at construction and not parceled. setScenes leaves it unchanged, so
     * after replacing the list it keeps the old size until setTotalCount is called.
     */
    private int totalCount;

    /**
     * scenes must be non-null, because its size is read immediately.
     */
    public SceneConfig(List<Scene> scenes, int widthRatio, int heightRatio){
        this.scenes = scenes;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.totalCount = this.scenes.size();
    }

    // mask 中置位的参数取默认比例 9:16
    public SceneConfig(List<Scene> scenes, int widthRatio, int heightRatio, int mask, DefaultConstructorMarker marker) {
        // Bit 2 selects width and bit 4 selects height; marker is ignored. For example, mask 6
        // gives 9:16 whatever ratios were passed, and mask 2 keeps the given height.
        this(scenes, (mask & 2) != 0 ? 9 : widthRatio, (mask & 4) != 0 ? 16 : heightRatio);
    }

    public final int getHeightRatio() {
        return this.heightRatio;
    }

    public final List<Scene> getScenes() {
        return this.scenes;
    }

    public final int getWidthRatio() {
        return this.widthRatio;
    }

    public final void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
    }

    public final void setScenes(List<Scene> scenes) {
        this.scenes = scenes;
    }

    public final void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static void totalCount$annotations() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel( Parcel parcel, int flags) {
        // The count prefix tells the creator how many scenes to read. Scenes are written inline,
        // so the list and each element must be non-null.
        parcel.writeInt(this.scenes.size());
        for (Scene scene : this.scenes) {
            scene.writeToParcel(parcel, 0);
        }

        parcel.writeInt(this.widthRatio);
        parcel.writeInt(this.heightRatio);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public Object createFromParcel( Parcel in) {
            int count = in.readInt();
            ArrayList<Scene> scenes = new ArrayList<>(count);

            // Counts down from the prefix. For example, a count of 3 reads three scenes before the
            // two ratio ints, and a count of 0 skips the loop entirely.
            for(int remaining = count; remaining != 0; --remaining) {
                scenes.add((Scene) Scene.CREATOR.createFromParcel(in));
            }

            // widthRatio is read before heightRatio, left to right, matching the write order.
            return new SceneConfig(scenes, in.readInt(), in.readInt());
        }

        public Object[] newArray(int size) {
            return new SceneConfig[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new SceneConfig.Creator();
}
