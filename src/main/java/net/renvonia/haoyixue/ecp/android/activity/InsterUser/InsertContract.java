/*
 * Declares the view, presenter and model roles for loading point items by an integer type, with
 * the model reporting a GroupName result through an HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.InsterUser;

import net.renvonia.haoyixue.ecp.android.bean.GroupName;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface InsertContract {


    interface View {


        void showsuccess(GroupName data);

        void showerrmessage();
    }


    interface Presenter {
        void getPoint(int type);
    }

    interface Modle {
        void getPoints(int type,HttpCallback<GroupName> callback);
    }

}
