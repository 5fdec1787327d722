/*
 * Carries out the post list's server work: each method builds a parameter map, sends it through
 * ServiceCaller to a named service and method, and on success reports to the view given at
 * construction. A list load passes the parsed posts to view.showList; publishing a comment or
 * deleting a post or comment ends with view.refreshData, so the whole list reloads; a thumb-up
 * changes the post object and its row in place. Each callback is an AbstractServiceCallback built
 * with the view, and only onSuccess is handled in this class.
 */
package net.renvonia.haoyixue.ecp.android.fragment.post;

import android.app.Dialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.adapter.PostListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Post;
import net.renvonia.haoyixue.ecp.android.rpc.AbstractServiceCallback;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;

public class PostPresenter implements PostContract.Presenter{

    /**
     * Held for the presenter's lifetime and used by every callback.
     */
    PostContract.View view;

    public PostPresenter(PostContract.View view){
        this.view = view;
    }

    @Override
    public void loadList(long pkid,String type) {
        Map<String, Object> param = new HashMap<>();
        param.put("object_type",type);
        param.put("pk_object",pkid);
        // The list load is a GET; every other call here is a POST.
        ServiceCaller.callCommonService("postService", "doService", param, Method.GET, new AbstractServiceCallback(view) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                Post[] posts = extractPosts(rawJSON);
                // A null result leaves the view unchanged; an empty array still reaches showList,
                // which then shows the empty state.
                if (posts != null) {
                    view.showList(posts);
                }
            }
        });
    }

    @Override
    public void publishComment(long pkComment, long pkPost, long pkParent, String content, final Dialog dialog) {
        Map<String, Object> param = new HashMap<>();
        param.put("pk_post", pkPost);
        param.put("pk_postparent", pkParent);
        param.put("content", content);
        // pk_comment is sent only when pkComment differs from -10000; with that value the request
        // carries only post, parent and content.
        if (pkComment != -10000) {
            param.put("pk_comment", pkComment);
        }
        ServiceCaller.callCommonService("postCommentService", "addPostComment", param, Method.POST, new AbstractServiceCallback(view) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The dialog closes only on success, so after a failed publish the typed text is
                // still there.
                dialog.dismiss();
                view.refreshData();
            }
        });
    }

    @Override
    public void doThumbup(Post post, final PostListAdapter.ViewHolder holder) {
        Map<String, Object> param = new HashMap<>();
        param.put("pkid", post.getPkid());
        // Sends the opposite of the current agree flag, so each call toggles it: a post with
        // is_agree true sends false.
        param.put("is_agree", !post.getIs_agree());
        ServiceCaller.callCommonService("thumbsupService", "postThumbsup", param, Method.POST, new AbstractServiceCallback(view) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The data field is used as the new count; the local flag flips only after
                // success, keeping the post and its row in step with the server.
                int thumbupCount = rawJSON.getJSONObject("resultBean").getIntValue("data");
                post.setIs_agree(!post.getIs_agree());
                holder.setThumbupInfo(post.getIs_agree(), thumbupCount);
            }
        });
    }

    @Override
    public void deletePost(long pkidPostOrComment, final int type) {
        Map<String, Object> param = new HashMap<>();
        // 2 matches PostListNewFragment.DELETE_POST; every other type, DELETE_COMMENT included,
        // deletes a comment.
        if (type == 2) {//delete post
            param.put("pk_post", pkidPostOrComment);
            ServiceCaller.callCommonService("postService", "deletePost", param, Method.POST, new AbstractServiceCallback(view) {
                @Override
                public void onSuccess(JSONObject rawJSON) {
                    view.refreshData();
                }
            });
        } else {//delete comment
            param.put("pk_postcomment", pkidPostOrComment);
            ServiceCaller.callCommonService("postCommentService", "deletePostComment", param, Method.POST, new AbstractServiceCallback(view) {
                @Override
                public void onSuccess(JSONObject rawJSON) {
                    view.refreshData();
                }
            });
        }
    }

    /**
     * Reads the array at resultBean.data and maps it to Post objects with fastjson.
     */
    private Post[] extractPosts(JSONObject rawJSON) {
        JSONObject resultBean = rawJSON.getJSONObject("resultBean");
        JSONArray jsonData = resultBean.getJSONArray("data");
        return com.alibaba.fastjson.JSONObject.toJavaObject(jsonData, Post[].class);
    }
}
