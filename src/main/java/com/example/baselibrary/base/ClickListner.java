package com.example.baselibrary.base;

/**
 * Click callback of the title bar's left and right parts.
 */
public interface ClickListner {
    void onClick();
}
