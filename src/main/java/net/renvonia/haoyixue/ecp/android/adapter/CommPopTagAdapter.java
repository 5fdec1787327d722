/*
 * Backs a popup list that has one row per tag group plus a final footer row with back and confirm
 * buttons. A group row shows its bold title and a three-column grid of that group's course tags,
 * driven by SelectCheckAdapter. Check changes from every grid feed one shared list of tag pkids.
 * Tapping back or confirm passes 0 or 1 and that list to the callback set through
 * setBackOrConfigClick.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.CourseTagBean;

public class CommPopTagAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private List<CourseTagBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Tag pkids checked in any group, in check order; the adapter keeps it and passes this same
     * list to the callback.
     */
    private List<Integer> list=new ArrayList<>();
    Context context;
    public CommPopTagAdapter(Context context,List<CourseTagBean.DataBean> mDatas) {
        this.mDatas = mDatas;
        this.context=context;
        // 作用是将xml转化为View
        mInflater = LayoutInflater.from(context);
    }

    private OnBackOrConfigClick backOrConfigClick;
    private LayoutInflater mInflater;

    public interface OnBackOrConfigClick{
     /**
      * b is 0 for back and 1 for confirm; ids is the shared selection list.
      */
     void backorconfig(int b,List<Integer> ids);
    }

    public void setBackOrConfigClick(OnBackOrConfigClick backOrConfigClick){
        this.backOrConfigClick=backOrConfigClick;
    }

    @Override
    public int getCount() {
        // The extra count is the footer row, placed at index mDatas.size().
        return mDatas.size()+1;
    }

    @Override
    public Object getItem(int i) {
        // Only indexes below mDatas.size() map to a group; the footer position has no item here.
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // New rows inflate and cache their views in the tag; recycled rows reuse the cached
        // holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.common_popup_tag_item, null);
            viewHolder.mTitleTv = convertView.findViewById(R.id.tv_common_listpop_title);
            viewHolder.tvcofig = convertView.findViewById(R.id.tv_cofig);
            viewHolder.tvback = convertView.findViewById(R.id.tv_back);
            viewHolder.l01 = convertView.findViewById(R.id.ll_l01);
            viewHolder.l02 = convertView.findViewById(R.id.ll_l02);
            viewHolder.recyclerView = convertView.findViewById(R.id.recycler_select);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

       // The footer hides the group layout and shows the button layout; the other branch does the
       // reverse, since rows are recycled.
       if(i==mDatas.size()){
            viewHolder.l01.setVisibility(View.GONE);
            viewHolder.l02.setVisibility(View.VISIBLE);
       }else {
           viewHolder.mTitleTv.setText(mDatas.get(i).getCode_name());
           viewHolder.mTitleTv.getPaint().setFakeBoldText(true);
           viewHolder.mTitleTv.setTextColor(context.getResources().getColor(R.color.black));


           // A fresh layout manager and grid adapter are built on every bind from the group's
           // course tags.
           GridLayoutManager manager = new GridLayoutManager(context.getApplicationContext(), 3);
           viewHolder.recyclerView.setLayoutManager(manager);
           SelectCheckAdapter checkAdapter=new SelectCheckAdapter(context, mDatas.get(i).getCourseTags());
           viewHolder.recyclerView.setAdapter(checkAdapter);
           viewHolder.l01.setVisibility(View.VISIBLE);
           viewHolder.l02.setVisibility(View.GONE);

           checkAdapter.setOnCheckChangeLisnters(new SelectCheckAdapter.OnCheckChangeLisnters() {
               @Override
               public void onchange(int pkid, boolean ischecked) {

                   // remove(i) takes an int, so it removes by position. For example, unchecking 7
                   // with [4, 7] matches at i = 1 and leaves [4].
                   if(ischecked){
                       list.add(pkid);
                   }else {
                       for(int i=0;i<list.size();i++){
                           if(list.get(i)==pkid)
                           list.remove(i);
                       }
                   }
               }
           });
       }
       // Both buttons get listeners on every row. The callback must be set before a button is
       // tapped, since it is called without a null check.
       viewHolder.tvback.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               backOrConfigClick.backorconfig(0,list);
           }
       });

       viewHolder.tvcofig.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                backOrConfigClick.backorconfig(1,list);
           }
       });

        return convertView;
    }

    public class  ViewHolder{
        LinearLayout l01;
        LinearLayout l02;
        TextView mTitleTv,tvback,tvcofig;
        RecyclerView recyclerView;
    }



}
