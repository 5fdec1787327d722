/*
 * Shows a vertical list of courses for one expert and opens the knowledge detail screen when a
 * course is tapped. The expert id must be set through setPk_expert before onActivityCreated,
 * because loadData reads it there. The request runs on an io thread and delivers to the main
 * thread, where showData builds the adapter. onDestroyView disposes the pending request before
 * unbinding the views, so no late result reaches the RecyclerView. getScrollableView gives that
 * same RecyclerView to MultiScrollableViewHelper.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge.knowlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.CourseListByTeacherAdapter;
import net.renvonia.haoyixue.ecp.android.bean.CourseListByTeacherBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

public class KnowListFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer {

    /**
     * Expert key sent to getCourseByTeacher; it stays 0 unless setPk_expert is called before
     * onActivityCreated.
     */
    private int pk_expert;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    Unbinder unbinder;
    /**
     * Handle of the in-flight request, assigned in onSubscribe and disposed in onDestroyView; null
     * until the subscription has started.
     */
    private Disposable disposable;

    public void setPk_expert(int pk_expert) {
        this.pk_expert = pk_expert;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_know_list, container, false);
        // Binding has to happen before loadData runs, since showData writes to recyclerList; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the single request, using whatever expert id was set beforehand.
        loadData(pk_expert);
    }

    private void showData(List<CourseListByTeacherBean.DataBean> dataBeans) {
        // A null or empty list leaves the RecyclerView with no adapter, so nothing is drawn and no
        // message is shown.
        if (dataBeans != null && dataBeans.size() > 0) {
            recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
            CourseListByTeacherAdapter adapter = new CourseListByTeacherAdapter(getActivity(), dataBeans);
            recyclerList.setAdapter(adapter);
            adapter.setListener(new CourseListByTeacherAdapter.ItemClickListener() {
                @Override
                public void onclick(CourseListByTeacherBean.DataBean dataBean) {
                    // Opens the detail screen keyed by the tapped course's pkid.
                    KnowledgeDetailedActivity.start(getActivity(), dataBean.getPkid());
                }
            });
        }
    }

    private void loadData(int pk_expert) {
        // A new Retrofit service is built on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<CourseListByTeacherBean>> courseByTeacher = apiService
                .getCourseByTeacher(pk_expert);
        // The network call runs on an io thread; observeOn moves onNext and onError to the main
        // thread so showData and the toast can touch views.
        courseByTeacher.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<CourseListByTeacherBean>>
                () {
            // The Disposable is stored so the request is cancelled when the view is destroyed.
            @Override public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override public void onNext(DXHttpResult<CourseListByTeacherBean> courseListByTeacherBeanDXHttpResult) {
                // Responses are only delivered while the view is bound; the request is disposed in
                // onDestroyView.
                if (courseListByTeacherBeanDXHttpResult.getResultBean().isSuccessful()) {
                    showData(courseListByTeacherBeanDXHttpResult.getResultBean().getData());
                } else {
                    ToastUtil.showMessage("获取数据失败");
                }
            }

            @Override public void onError(Throwable e) {
                ToastUtil.showMessage("获取数据失败");
            }

            @Override public void onComplete() {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view is destroyed before onSubscribe has run.
        if (disposable != null) {
            disposable.dispose();
        }
        // Unbinding comes after dispose so that no result arriving later can reach the cleared
        // recyclerList.
        unbinder.unbind();
    }

    @Override public View getScrollableView() {
        return recyclerList;
    }
}
