/*
 * Picking modes; PhotoPicker maps each one to a Target.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

public enum HowPicker {
    CAMERA,
    ALBUM,
    ELSE
}
