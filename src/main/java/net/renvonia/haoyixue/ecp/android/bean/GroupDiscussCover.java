/*
 * Pairs an int image resource id with a selection flag. The constructor sets only the id, so each
 * new cover starts unselected until setSelected(true) is called.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class GroupDiscussCover {

    private int imageResID;
    private boolean isSelected;

    public int getImageResID() {
        return imageResID;
    }

    public void setImageResID(int imageResID) {
        this.imageResID = imageResID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public GroupDiscussCover(int imageResID) {
        this.imageResID = imageResID;
    }
}
