package com.imagepicker.manager;

import java.util.ArrayList;

/**
 * The paths selected in the picker, in selection order, up to maxCount.
 */
public class SelectionManager {

    private static final SelectionManager INSTANCE = new SelectionManager();

    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private int maxCount = 9;

    private SelectionManager() {
    }

    public static SelectionManager getInstance() {
        return INSTANCE;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Adds a path not yet selected. Returns false once maxCount paths are selected.
     */
    public boolean addSelectedPath(String path) {
        if (selectedPaths.contains(path)) {
            return true;
        }
        if (selectedPaths.size() >= maxCount) {
            return false;
        }
        selectedPaths.add(path);
        return true;
    }

    public void removeSelectedPath(String path) {
        selectedPaths.remove(path);
    }

    public boolean isSelected(String path) {
        return selectedPaths.contains(path);
    }

    public void removeAll() {
        selectedPaths.clear();
    }
}
