// Stand-in for com.privovio.basebusiness.ui.wheelview, packages the first commit holds no source
// of (only the impl that uses them): the wheel adapter contract.
package com.privovio.basebusiness.ui.wheelview.adapter;

/**
 * The items a {@link com.privovio.basebusiness.ui.wheelview.view.WheelView} scrolls through.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
