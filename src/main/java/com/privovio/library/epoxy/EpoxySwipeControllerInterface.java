/*
 * Supplies a swipe layout view id per item id, plus a refresh hook.
 */
package com.privovio.library.epoxy;

public interface EpoxySwipeControllerInterface {
    public void notifyDataSetChanged();
    public int getSwipeLayoutResourceId(long id);
}
