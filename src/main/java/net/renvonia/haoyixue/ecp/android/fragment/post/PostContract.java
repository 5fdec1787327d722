/*
 * Declares how a post list view and its presenter split the work: the presenter loads, thumbs up,
 * comments on and deletes posts, while the view receives a loaded array through showList or asks
 * for a reload through refreshData.
 */
package net.renvonia.haoyixue.ecp.android.fragment.post;

import android.app.Dialog;

import net.renvonia.haoyixue.ecp.android.activity.CommonView;
import net.renvonia.haoyixue.ecp.android.adapter.PostListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Post;

public interface PostContract {
    String WENDA = "ecp_wenda";//问答
    String GROUP_DISCUSS = "ecp_group_discuss";//小组讨论

    interface Presenter {
        void loadList(long pkParent, String objectType);

        void doThumbup(Post post, PostListAdapter.ViewHolder holder);

        void publishComment(long pkComment, long pkidPost, long pkParent, String content, Dialog dialog);

        void deletePost(long pkidPost, int type);
    }

    interface View extends CommonView {
        void showList(Post[] posts);

        void refreshData();
    }
}
