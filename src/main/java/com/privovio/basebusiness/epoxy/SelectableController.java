/*
 * Tracks selected model ids for an Epoxy controller and lets subclasses decide through
 * isSelectable which models may be picked. toggleSelection is the main entry point: it checks the
 * mode, then routes to addSelection or removeSelection, and both read and write one synchronized
 * sorted set of ids. clearSelection empties that set and asks Epoxy to rebuild models. Two
 * protected flags are read through getters that also schedule their own reset on the main thread.
 */
package com.privovio.basebusiness.epoxy;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * An {@link EpoxyController} that supports selecting, clearing the selection, and knowing which
 * items are selected.
 */
public abstract class SelectableController extends EpoxyController {

    @SuppressWarnings({"unused", "WeakerAccess"})
    private static final String TAG = "SelectableController";

    private Handler mHandler = new Handler(Looper.getMainLooper());
    protected boolean mSelectAll = false;
    protected boolean mLastItemInActionMode = false;

    /**
     * will lock in concurrency case.
     */
    private final Set<Long> mSelectedModels = Collections.synchronizedSet(new TreeSet<Long>());

    // 0 is the default mode; in mode 1 only one item can be selected at a time.
    private int mMode = 0;

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Only the switch from mode 1 back to mode 0 clears the selection; every other transition
        // keeps the stored ids.
        if (mMode == 1 && mode == 0) {
            clearSelection();
        }
        mMode = mode;
        // Modes 0 and 1 both set this flag true; only mode 2 sets it false.
        mLastItemInActionMode = mode != 2;
    }

    public boolean isSelectAll() {
        resetActionModeFlags();
        return mSelectAll;
    }

    public boolean isLastItemInActionMode() {
        resetActionModeFlags();
        return mLastItemInActionMode;
    }

    /**
     * If either flag is true, posts a main-thread task that sets both to false 200 ms later, so a
     * getter keeps returning true only for a short window after the flag was raised.
     */
    private void resetActionModeFlags() {
        if (mSelectAll || mLastItemInActionMode) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSelectAll = false;
                    mLastItemInActionMode = false;
                }
            }, 200);
        }
    }

    public boolean isSelected(EpoxyModel model) {
        return mSelectedModels.contains(model.id());
    }

    public void toggleSelection(EpoxyModel model) {
        if (model == null)
            return;
        // In mode 1 the set is emptied first, so the contains check below is then false and the
        // model goes through addSelection.
        if (mMode == 1)               // 保证只有一个选中
            clearSelection();
        if (mSelectedModels.contains(model.id())) {
            removeSelection(model);
        } else {
            addSelection(model);
        }
    }

    public final boolean addSelection(EpoxyModel model) {
        if (!isSelectable(model)) {
            return false;
        }
        // Returns false when the id is already in the set, since duplicates are not stored.
        return mSelectedModels.add(model.id());
    }

    /**
     * Unlike addSelection, this skips the isSelectable check.
     */
    final boolean addAdjustedSelection(EpoxyModel model) {
        return mSelectedModels.add(model.id());
    }

    public final boolean removeSelection(EpoxyModel model) {
        return mSelectedModels.remove(model.id());
    }

    public void clearSelection() {
        // Holding the set's own lock keeps other synchronized calls on it from adding ids between
        // the clear and the rebuild request.
        synchronized (mSelectedModels) {
            mSelectedModels.clear();
            requestModelBuild();
        }
    }

    abstract public boolean isSelectable(EpoxyModel model);

    public int getSelectedItemCount() {
        return mSelectedModels.size();
    }

}
