/*
 * Shows a grid of group discussions with a horizontal bar of top-level catalog tags, an optional
 * list of second-level catalogs and a search box. onRefresh picks the request: while secondpkid is
 * 0 it calls getGroupDiscussByCatalog, filtered by check_id and the search text in likes,
 * otherwise getGroupDiscussBySedCatalog for that second-level catalog. Tapping a tag or a
 * second-level entry, editing the search text, or coming back with RESULT_OK from the create or
 * detail screen updates these fields and reloads. Every list handed to the grid adapter ends with
 * a null entry, which click treats as the create tile.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.RefreshableActivity;
import net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.create.GroupDiscussCreateActivity;
import net.renvonia.haoyixue.ecp.android.adapter.GroupDiscussAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.GroupDiscussNewAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.SimpleTextAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.TagAdapter;
import net.renvonia.haoyixue.ecp.android.bean.NewsContentnew;
import net.renvonia.haoyixue.ecp.android.bean.TagBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.netmodel.GroupDiscussModel;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;

public class GroupDiscussActivity extends RefreshableActivity  implements GroupDiscussAdapter.OnItemClickListener{

    private GridView gridGroupDiscuss;
    private GroupDiscussNewAdapter groupDiscussAdapter;
    private RecyclerView recyclerView;
    private RecyclerView recyclerCatalog;
    /**
     * pk_catalog of the selected top-level tag; 0 means no catalog filter, and the value is also
     * passed to the grid adapter and to the create screen.
     */
    private int check_id=0;
    /**
     * Index of the tapped tag, handed to each TagAdapter built after a top-level reload.
     */
    private int positions=0;
    private TextView btn_back;
    private DXEditText search;
    /**
     * Current search text, sent as the title parameter; an empty string means no title filter.
     */
    private String    likes="";
    private TextView tv_title;
    /**
     * pkid of the picked second-level catalog; 0 means onRefresh uses the top-level request
     * instead.
     */
    private int secondpkid=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and all views are bound before super.onCreate, so every findViewById
        // in this class, including the one in getSwipeRefreshLayout, runs against the inflated
        // layout.
        setContentView(R.layout.activity_groupdiscuss);
        gridGroupDiscuss = (GridView) findViewById(R.id.gridGroupDiscuss);
        recyclerView=(RecyclerView) findViewById(R.id.recycler_tag);
        recyclerCatalog=(RecyclerView)findViewById(R.id.recycler_catalog);
        btn_back=(TextView)findViewById(R.id.btnBack);
        search=(DXEditText)findViewById(R.id.search);
        tv_title=(TextView)findViewById(R.id.tv_title);
        // Title comes from the launching intent's "title" extra; a missing extra leaves the
        // TextView empty.
        tv_title.setText(getIntent().getStringExtra("title"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        recyclerCatalog.setLayoutManager(new LinearLayoutManager(this));
        super.onCreate(savedInstanceState);
        onback();
        // Starts the first load; secondpkid is still 0 here, so this goes through initData.
        onRefresh();
        setHint();
        initEditext();
        requestMemoryToServer (0L, "", "联合攻关", "06") ;
    }


    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout(){
        return (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
    }


    @Override
    protected void onRefresh() {
       // One switch decides which request serves a refresh, so pull-to-refresh, search and
       // returning from a child screen all stay in the current mode.
       if (secondpkid==0){
           initData();
       }else {
           onSecondCatalogData(secondpkid);
       }
    }


    private void initData() { //获取小组讨论列表

        // Builds the query. Examples: check_id 0 and likes "" sends no parameters (param becomes
        // null); check_id 0 and likes "abc" sends {title: abc}; check_id 5 and likes "" sends
        // {pk_catalog: 5}.
        Map<String,Object> param=new HashMap<>();
        if (this.check_id==0){
            if (likes==null||likes.equals("")){
                param=null;
            }else {
                param.put("title",likes);
            }
        }else {
            param.put("pk_catalog",check_id);
            if (likes!=null&&!likes.equals("")){
                param.put("title",likes);
            }
        }

        // The spinner is switched on in onStartRequest and stopped through completeRefresh in
        // onFailure, onSuccess and onFinish.
        ServiceCaller.callCommonService("groupDiscussService", "getGroupDiscussByCatalog", param, Method.GET, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {
                getSwipeRefreshLayout().setRefreshing(true);
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                completeRefresh();
                setupAdapter(null);
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                completeRefresh();
                // The reply nests three arrays under resultBean.data. Unlike secondCatalog, the
                // groupDiscuss and firstCatalog arrays are used without a null check, so the reply
                // is expected to carry both.
                JSONArray jsonData = rawJSON.getJSONObject("resultBean").getJSONObject("data").getJSONArray("groupDiscuss");
                JSONArray jsonItem = rawJSON.getJSONObject("resultBean").getJSONObject("data").getJSONArray("firstCatalog");
                JSONArray secondCatalog = rawJSON.getJSONObject("resultBean").getJSONObject("data").getJSONArray("secondCatalog");
                List<GroupDiscussModel> groupDiscusses = new ArrayList<>();
                List<TagBean> taglist = new ArrayList<>();
                for (int i = 0; i < jsonData.size(); i++) {
                    Log.d("GroupDiscussModel", "onSuccess: " + jsonData.getJSONObject(i).toJSONString());
                    GroupDiscussModel groupDiscussModel = JSONObject.toJavaObject(jsonData.getJSONObject(i), GroupDiscussModel.class);
                    groupDiscusses.add(groupDiscussModel);
                }
                // The grid is filled before the tag bar and catalog list are rebuilt from the same
                // reply.
                setupAdapter(groupDiscusses);
                for (int i=0;i<jsonItem.size();i++){
                    TagBean tags= JSONObject.toJavaObject(jsonItem.getJSONObject(i),TagBean.class);
                     taglist.add(tags);
                }
                // A new TagAdapter is built on every top-level load with the remembered tag index,
                // replacing the previous one.
                final TagAdapter tagAdapter=new TagAdapter(GroupDiscussActivity.this,taglist,positions);
                recyclerView.setAdapter(tagAdapter);

                // Declared final because the second-level click listener below reads it to map a
                // position to a catalog.
                final List<NewsContentnew.DataBean.ArticleCatalogsBean> cataloglists = new ArrayList<>();
                if (secondCatalog!=null&&secondCatalog.size()>0){
                    recyclerCatalog.setVisibility(View.VISIBLE);
                    for (int j=0;j<secondCatalog.size();j++){
                        NewsContentnew.DataBean.ArticleCatalogsBean beans=JSONObject.toJavaObject(secondCatalog.getJSONObject(j),NewsContentnew.DataBean.ArticleCatalogsBean.class);
                        // Only the first second-level entry gets status 1; the other entries keep
                        // the status parsed from the JSON.
                        if (j==0){
                            beans.setStatus(1);
                        }
                        cataloglists.add(beans);
                    }
                    SimpleTextAdapter secondadapter=new SimpleTextAdapter(cataloglists,GroupDiscussActivity.this);
                    recyclerCatalog.setAdapter(secondadapter);
                    secondadapter.setSimpleItemClick(new SimpleTextAdapter.SimpleItemClick() {
                        @Override
                        public void onclick(int position) {
                            NewsContentnew.DataBean.ArticleCatalogsBean articleCatalogsBean = cataloglists.get(position);
                            // Storing the pkid switches later refreshes and searches to the
                            // second-level request until a tag is tapped again.
                            secondpkid=articleCatalogsBean.getPkid();
                            onSecondCatalogData(secondpkid); //获取二级目录数据
                        }
                    });
                }else {
                    // With no second-level catalogs in the reply, the list is hidden and the
                    // adapter it had before stays in place.
                    recyclerCatalog.setVisibility(View.GONE);
                }
                tagAdapter.setOnItemClickListener(new TagAdapter.ItemClickListener() {
                    @Override
                    public void onclick(int pkid,int position) {
                        // Picking a tag clears secondpkid, so the reload lists that top-level
                        // catalog and not a second-level one picked earlier.
                        check_id=pkid;
                        secondpkid=0;
                        positions=position;
                        initData();
                    }
                });

            }

            // Shared by success and failure: a null list becomes empty, so a failed request shows
            // just the create tile. The first call creates the adapter and registers this activity
            // as its click listener; later calls swap the data into the same adapter.
            private void setupAdapter(List<GroupDiscussModel> groupDiscusses) {
                if (groupDiscusses == null) {
                    groupDiscusses = new ArrayList<>();
                }
                // Appends the create-tile sentinel; for example 3 discussions give 4 grid entries,
                // the last one null.
                groupDiscusses.add(null);
                if (groupDiscussAdapter == null) {
                    groupDiscussAdapter = new GroupDiscussNewAdapter(GroupDiscussActivity.this, groupDiscusses,check_id);
                    gridGroupDiscuss.setAdapter(groupDiscussAdapter);
                    groupDiscussAdapter.setOnItemClickListener(GroupDiscussActivity.this);
                } else {
                    groupDiscussAdapter.setGroupDiscusses(groupDiscusses,check_id);
                    groupDiscussAdapter.notifyDataSetChanged();
                }

            }

            // completeRefresh also runs here, so the spinner stops whichever way the request
            // ended.
            @Override
            public void onFinish() {
                completeRefresh();
            }
        });

    }

    /**
     * Loads discussions for one second-level catalog, always sending pk_catalog plus the title
     * filter when likes is not empty. It leaves the tag bar and the catalog list unchanged.
     */
    private void onSecondCatalogData(int pkid) {
        Map<String,Object> param=new HashMap<>();
       param.put("pk_catalog",pkid);
        if (likes!=null&&!likes.equals("")){
            param.put("title",likes);
        }
        ServiceCaller.callCommonService("groupDiscussService", "getGroupDiscussBySedCatalog", param, Method.GET, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {
                getSwipeRefreshLayout().setRefreshing(true);
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                completeRefresh();
                setupAdapter(null);
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                completeRefresh();
                // Here resultBean.data is the discussion array itself, not an object holding
                // several arrays.
                JSONArray jsonData = rawJSON.getJSONObject("resultBean").getJSONArray("data");
                List<GroupDiscussModel> groupDiscusses = new ArrayList<>();
                List<TagBean> taglist = new ArrayList<>();
                for (int i = 0; i < jsonData.size(); i++) {
                    Log.d("GroupDiscussModel", "onSuccess: " + jsonData.getJSONObject(i).toJSONString());
                    GroupDiscussModel groupDiscussModel = JSONObject.toJavaObject(jsonData.getJSONObject(i), GroupDiscussModel.class);
                    groupDiscusses.add(groupDiscussModel);
                }
                setupAdapter(groupDiscusses);
            }

            // Same logic as in initData; the adapter still receives check_id, the top-level tag,
            // not the second-level pkid.
            private void setupAdapter(List<GroupDiscussModel> groupDiscusses) {
                if (groupDiscusses == null) {
                    groupDiscusses = new ArrayList<>();
                }
                groupDiscusses.add(null);
                if (groupDiscussAdapter == null) {
                    groupDiscussAdapter = new GroupDiscussNewAdapter(GroupDiscussActivity.this, groupDiscusses,check_id);
                    gridGroupDiscuss.setAdapter(groupDiscussAdapter);
                    groupDiscussAdapter.setOnItemClickListener(GroupDiscussActivity.this);
                } else {
                    groupDiscussAdapter.setGroupDiscusses(groupDiscusses,check_id);
                    groupDiscussAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFinish() {
                completeRefresh();
            }
        });

    }

    @Override
    public void click(GroupDiscussModel groupDiscussModel) {
        // The null tile is the sentinel that setupAdapter appends.
        if (groupDiscussModel == null) {//表示点击的是创建
            Intent intent = new Intent(this, GroupDiscussCreateActivity.class);
            // Gives the create screen the current top-level catalog; 0 when no tag has been
            // tapped.
            intent.putExtra("check_id",check_id);
            // Request codes 100 (create) and 101 (detail) are the ones onActivityResult checks.
            startActivityForResult(intent,100);
        } else {
            GroupDiscussDetailActivity.startActivityForResult(this ,groupDiscussModel.getPk_author() , groupDiscussModel.getPkid() , 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply reloads, and onRefresh keeps the current top-level or
        // second-level mode.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            onRefresh();
        }

        if (requestCode== 101 && resultCode == RESULT_OK) {
            onRefresh();
        }

    }

    private void onback(){
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void setHint() {
        // The first character is a placeholder that the image span below covers, so the hint shows
        // the search icon followed by the text.
        SpannableString ss = new SpannableString("a搜索"); //a占位
        Drawable d = getResources().getDrawable(R.drawable.search);
        // An ImageSpan needs the drawable's bounds set; here they come from its intrinsic size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The span covers index 0 to 1, that is, only the placeholder character.
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        search.setHint(ss);
    }

    private void initEditext() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              // Clearing the text resets likes and reloads the list without a title filter.
              if (s.toString()==null||s.toString().equals("")){
                   likes="";
                   onRefresh();
              }else {
                    // Every text change sends a new request with the updated title filter; the
                    // branch makes the same choice as onRefresh.
                    likes=s.toString();
                     if (secondpkid==0){
                         onRefresh();
                     }else {
                         onSecondCatalogData(secondpkid);
                     }
              }
            }
        });

    }

}
