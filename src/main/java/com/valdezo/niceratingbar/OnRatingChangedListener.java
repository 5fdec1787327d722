package com.valdezo.niceratingbar;

/**
 * Told when the user sets a new rating on an enabled NiceRatingBar.
 */
public interface OnRatingChangedListener {
    void onRatingChanged(float rating);
}
