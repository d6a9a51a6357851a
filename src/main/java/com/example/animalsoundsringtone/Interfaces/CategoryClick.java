/*
 * Callback that reports a tapped item by its adapter position.
 */
package com.example.animalsoundsringtone.Interfaces;

public interface CategoryClick {
    void onItemClick(int position);
}
