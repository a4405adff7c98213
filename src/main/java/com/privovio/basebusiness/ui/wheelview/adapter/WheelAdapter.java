package com.privovio.basebusiness.ui.wheelview.adapter;

/**
 * The items a {@link com.privovio.basebusiness.ui.wheelview.view.WheelView} scrolls through.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
