/*
 * Maps an integer status code to Disable (0) or Enable, so every nonzero value becomes Enable.
 */
package com.valdezo.niceratingbar;

public enum RatingStatus {
    Disable(0),
    Enable(1);

    int mStatus;
    RatingStatus(int status) {
        mStatus = status;
    }

    public static RatingStatus getStatus(int status) {
        return status == Disable.mStatus? Disable : Enable;
    }
}
