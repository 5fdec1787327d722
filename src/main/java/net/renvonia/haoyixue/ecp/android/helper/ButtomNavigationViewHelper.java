package net.renvonia.haoyixue.ecp.android.helper;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Turns off the "shifting" look of a BottomNavigationView with more than three items: every item
 * keeps its label and its place when selected (support design library 28 API).
 */
public class ButtomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
