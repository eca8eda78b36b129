/*
 * Wraps a list item with its position and an enalbe flag, which starts false until a caller sets
 * it.
 */
package com.alvolio.music.modules.practice.beans;

public class ItemWrapper<T> {
    public int index;
    public T item;
    public boolean enalbe;

    public ItemWrapper(int index, T item) {
        this.index = index;
        this.item = item;
    }
}
