/*
 * Pairs the detail screen, which renders a fetched GroupDiscuss, with a presenter that loads one
 * by its key.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss;

import net.renvonia.haoyixue.ecp.android.activity.CommonView;
import net.renvonia.haoyixue.ecp.android.bean.GroupDiscuss;

public interface GroupDiscussDetailContract {

    interface View extends CommonView {
        void showContent(GroupDiscuss groupDiscuss);
    }

    interface Presenter {

        void loadData(long pkGroupDiscuss);

    }

}
