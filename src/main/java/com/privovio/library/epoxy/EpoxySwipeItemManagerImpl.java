/*
 * Tracks which swipeable rows are open, by item id, and keeps each SwipeLayout in step with that
 * state. bind finds a row's SwipeLayout and attaches, once per layout, a SwipeMemory that records
 * user opens and closes, and an OnLayoutListener that reapplies the stored state on each layout
 * pass. Single mode keeps one open id in mOpenPosition; Multiple mode keeps a set. openItem and
 * closeItem edit that state and ask the controller to redraw.
 */
package com.privovio.library.epoxy;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes$Mode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EpoxySwipeItemManagerImpl  {
    /**
     * Reapplies the stored state on every layout pass, so a reused view shows the state of the id
     * it is now bound to.
     */
    class OnLayoutListener implements SwipeLayout.OnLayout {

        private long id;

        OnLayoutListener(long id) {
            this.id = id;
        }

        public void setPosition(long id) {
            this.id = id;
        }

        @Override
        public void onLayout(SwipeLayout v) {
            // Example: in Single mode with mOpenPosition 7, the layout bound to id 7 opens and the
            // others close.
            if (isOpen(id)) {
                v.open(false, false);
            } else {
                v.close(false, false);
            }
        }
    }

    /**
     * Stored as the layout's tag under the resource id, so bind can retarget the listeners already
     * attached to a reused layout.
     */
    class ValueBox  {
        SwipeMemory swipeMemory;
        OnLayoutListener onLayoutListener;
        long id;

        ValueBox(long id, SwipeMemory swipeMemory, OnLayoutListener onLayoutListener) {
            this.swipeMemory = swipeMemory;
            this.onLayoutListener = onLayoutListener;
            this.id = id;
        }
    }

    private EpoxySwipeControllerInterface mEpoxySwipeControllerInterface;

    public final int INVALID_POSITION = -1;

    protected long mOpenPosition = -1;

    /**
     * Touched only in Multiple mode; mOpenPosition serves every other mode.
     */
    protected Set<Long> mOpenPositions = new HashSet<Long>();

    /**
     * Holds every layout bound so far until removeShownLayouts drops it; both close-all methods
     * walk it.
     */
    protected Set<SwipeLayout> mShownLayouts = new HashSet<SwipeLayout>();

    private Attributes$Mode mode = Attributes$Mode.Single;


    class SwipeMemory extends SimpleSwipeListener {
        private long id;

        SwipeMemory(long id) {
            this.id = id;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (mode == Attributes$Mode.Multiple) {
                mOpenPositions.remove(id);
            } else {
                mOpenPosition = INVALID_POSITION;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // In Single mode the other rows start closing as soon as this one starts opening, and
            // again once it is open.
            if (mode == Attributes$Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes$Mode.Multiple) {
                mOpenPositions.add(id);
            } else {
                closeAllExcept(layout);
                mOpenPosition = id;
            }
        }

        public void setPosition(long id) {
            this.id = id;
        }
    }

    public EpoxySwipeItemManagerImpl(EpoxySwipeControllerInterface epoxySwipeControllerInterface) {
        mEpoxySwipeControllerInterface = epoxySwipeControllerInterface;
    }


    public void bind(View view, long id) {
        int resupdv = mEpoxySwipeControllerInterface.getSwipeLayoutResourceId(id);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(resupdv);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }

        // A layout without the tag is new and gets its listeners once. A tagged layout is being
        // reused for another id, so only the stored ids change, which avoids stacking duplicate
        // listeners.
        if (swipeLayout.getTag(resupdv) == null) {
            OnLayoutListener onLayoutListener = new OnLayoutListener(id);
            SwipeMemory swipeMemory = new SwipeMemory(id);
            swipeLayout.addSwipeListener(swipeMemory);
            swipeLayout.addOnLayoutListener(onLayoutListener);
            swipeLayout.setTag(resupdv, new ValueBox(id, swipeMemory, onLayoutListener));
            mShownLayouts.add(swipeLayout);
        } else {
            ValueBox valueBox = (ValueBox) swipeLayout.getTag(resupdv);
            valueBox.swipeMemory.setPosition(id);
            valueBox.onLayoutListener.setPosition(id);
            valueBox.id = id;
        }
    }

    /**
     * Only the stored state changes here; the rows are updated through the controller's
     * notifyDataSetChanged. In Single mode this replaces any earlier open id.
     */
    public void openItem(long id) {
        if (mode == Attributes$Mode.Multiple) {
            if (!mOpenPositions.contains(id))
                mOpenPositions.add(id);
        } else {
            mOpenPosition = id;
        }
        mEpoxySwipeControllerInterface.notifyDataSetChanged();
    }

    public void closeItem(long id) {
        if (mode == Attributes$Mode.Multiple) {
            mOpenPositions.remove(id);
        } else {
            // Closing an id that is not the open one leaves the open row alone.
            if (mOpenPosition == id)
                mOpenPosition = INVALID_POSITION;
        }
        mEpoxySwipeControllerInterface.notifyDataSetChanged();
    }

    /**
     * Closes layouts by reference without changing the recorded ids.
     */
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : mShownLayouts) {
            if (s != layout)
                s.close();
        }
    }

    public void closeAllItems() {
        if (mode == Attributes$Mode.Multiple) {
            mOpenPositions.clear();
        } else {
            mOpenPosition = INVALID_POSITION;
        }
        for (SwipeLayout s : mShownLayouts) {
            s.close();
        }
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    public List<Long> getOpenItems() {
        if (mode == Attributes$Mode.Multiple) {
            return new ArrayList<Long>(mOpenPositions);
        } else {
            // Single mode always returns one element, which is -1 when nothing is open.
            return Collections.singletonList(mOpenPosition);
        }
    }

    /**
     * Returns every shown layout, open or closed, as a copy.
     */
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<SwipeLayout>(mShownLayouts);
    }

    public boolean isOpen(long id) {
        if (mode == Attributes$Mode.Multiple) {
            return mOpenPositions.contains(id);
        } else {
            return mOpenPosition == id;
        }
    }

    public Attributes$Mode getMode() {
        return mode;
    }

    public void setMode(Attributes$Mode mode) {
        this.mode = mode;
    }
}
