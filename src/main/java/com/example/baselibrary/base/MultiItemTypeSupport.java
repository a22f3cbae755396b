package com.example.baselibrary.base;

/**
 * Tells MultiItemCommonAdapter the view type of each item and the layout of each type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int viewType);

    int getItemViewType(int position, T t);
}
