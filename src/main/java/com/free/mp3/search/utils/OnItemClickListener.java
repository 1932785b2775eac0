/*
 * Callback for list items: a tap on the whole item at position, or on the sub-element subIndex
 * inside it.
 */
package com.free.mp3.search.utils;

public interface OnItemClickListener<T> {
    void onItemClick(T t, int position);

    void onSubItemClick(T t, int subIndex, int position);
}
