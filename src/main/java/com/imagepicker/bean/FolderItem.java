package com.imagepicker.bean;

import java.util.ArrayList;

/**
 * A media folder (bucket) and its items, newest first; the first item is the cover.
 */
public class FolderItem {

    private final String name;
    private final ArrayList<ImageItem> images = new ArrayList<>();

    public FolderItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public ImageItem getCover() {
        return images.isEmpty() ? null : images.get(0);
    }
}
