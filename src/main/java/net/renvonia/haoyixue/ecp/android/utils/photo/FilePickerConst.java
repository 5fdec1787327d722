/*
 * Shared keys and codes: intent extras, default request codes, and the loader ids MediaStoreHelper
 * uses.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

public interface FilePickerConst {
    String EXTRA_FILE_TYPE = "extra_file_type";
    String PHOTO_RESULT = "photo";
    int ALBUM_REQUEST_CODE = 2000;
    int CAMERA_REQUEST_CODE = 1000;
    int MEDIA_TYPE_IMAGE = 1;
    int MEDIA_TYPE_VIDEO = 2;


}
