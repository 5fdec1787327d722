/*
 * Fetches one page of course catalog entries over Retrofit and flattens the response into
 * CourseCatalog items for the presenter. loadKnowledge builds the query map, picks the plain or
 * JSON-tag endpoint, runs the request on the io scheduler and delivers on the main thread.
 * recombinationCourse merges folder entries and course records into one list, with folders only on
 * the first page.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge.catalog;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.CourseCatalog;
import net.renvonia.haoyixue.ecp.android.bean.CourseCategory;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

import retrofit2.Retrofit;

public class KnowledgeShareModel implements KnowledgeContract.Model {

	@Override
	public void loadKnowledge(long pkid, String searchName, final String _p, int srot_type, String tags, final HttpCallbackWithPage<List<CourseCatalog>> callback) {

		// Optional filters are added only when set: a zero sort type, empty tags, zero catalog id
		// or empty search name leaves that key out, while _p is always sent as given.
		Map<String, String> param = new HashMap<>();
		if (srot_type != 0)
			param.put("sort_type", String.valueOf(srot_type));

		if (!"".equals(tags))
			param.put("__json", tags);

		if (pkid != 0L)
			param.put("pk_catalog", String.valueOf(pkid));

		if (!TextUtils.isEmpty(searchName))
			param.put("pname", searchName);

		param.put("_p", _p);
		Log.e("courselist", pkid + _p);
		Retrofit retrofit = RetrofitFactory.createRetrofit();
		ApiService apiService = retrofit.create(ApiService.class);

		Observable<DXHttpResult<CourseCategory>> observable ;
		// Non-empty tags switch to getCourseListjson, the endpoint that receives them under
		// __json; empty tags use getCourseList.
		if ("".equals(tags))
			observable = apiService.getCourseList(param);
		else
		{
			Log.e("tags", tags);
			observable = apiService.getCourseListjson(param);
		}

		// The network call runs on the io scheduler, and results and errors are observed on the
		// Android main thread so the callback can update views directly.
		observable	.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<DXHttpResult<CourseCategory>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(DXHttpResult<CourseCategory> courseCategoryDXHttpResult) {
						CourseCategory resultBean = courseCategoryDXHttpResult.getResultBean();
						boolean successful = resultBean.isSuccessful();
						// A response whose result bean reports failure becomes a Throwable
						// carrying the server message and goes through onError, so the callback
						// treats it like a transport error.
						if (successful) {
							List<CourseCatalog> courseCatalogs = recombinationCourse(resultBean, _p);
							// The page number handed on comes from the server's courses block, not
							// from _p.
							callback.onSuccess(resultBean.getData().getCourses().getCurrentPage(), courseCatalogs);
						} else {
							onError(new Throwable(resultBean.getMessage()));
						}
					}

					@Override
					public void onError(Throwable e) {
						callback.onFailed(e);
					}

					@Override
					public void onComplete() {
					}
				});

	}

	/**
	 * Builds the flat list: folder entries flagged as dictionary come first, then one
	 * non-dictionary entry per course record, in server order.
	 */
	private List<CourseCatalog> recombinationCourse(CourseCategory resultBean, String _p) {

		CourseCategory.DataBean data = resultBean.getData();
		List<CourseCategory.DataBean.CatalogsBean> catalogs = data.getCatalogs();
		List<CourseCategory.DataBean.CoursesBean.RecordListBean> recordList = data.getCourses().getRecordList();
		// The initial capacity covers only the course records; the list grows when folders are
		// prepended.
		List<CourseCatalog> list = new ArrayList<>(recordList.size());
		CourseCatalog catalog;

		// Only the first page ("1.20") prepends the catalog folders, so folders lead the first
		// page and are not repeated on later pages.
		if (_p.startsWith("1.")) {
			for (CourseCategory.DataBean.CatalogsBean bean : catalogs) {
				catalog = new CourseCatalog();
				catalog.setDictionary(true);
				catalog.setPkid(bean.getPkid());
				catalog.setName(bean.getCode_name());
				catalog.setContain(bean.getContain());
				// A missing folder image leaves the CourseCatalog default in place instead of
				// setting null.
				if (bean.getImg_url() != null)
					catalog.setImg_url(bean.getImg_url());
				list.add(catalog);

			}
		}
		for (CourseCategory.DataBean.CoursesBean.RecordListBean bean : recordList) {
			catalog = new CourseCatalog();
			catalog.setDictionary(false);
			catalog.setPkid(bean.getPkid());
			catalog.setName(bean.getCourse_name());
			catalog.setIntroduce(bean.getIntro());
			catalog.setUrl(bean.getImg_url());

			catalog.setReaded(bean.isReaded());
			catalog.setReg_state(bean.getReg_state());
			catalog.setCoursePositions(bean.getCoursePositions());
			// forced is read as a Boolean first. A null value fails on unboxing and lands in the
			// catch, where it becomes false. A non-Boolean is parsed from its text and truncated:
			// 1.0 gives 1 and true, while 0 or 0.5 gives 0 and false.
			try {
				boolean force = (Boolean) bean.getForced();
				catalog.setForce(force);
			}
			catch (Exception ex)
			{
				// forced may arrive as a number instead of a boolean
				if (bean.getForced() != null) {
					double douforce = Double.valueOf((bean.getForced()).toString());
					int force = (int) douforce;
					catalog.setForce(force == 1);
				}
				else
				    catalog.setForce(false);
			}

			// A registration state of 2 marks the course finished; any other value leaves it
			// unfinished.
			catalog.setFinished(bean.getReg_state() == 2);
			catalog.setThumbnailsCount(bean.getThumbup_count());
			catalog.setWatchCount(bean.getRead_count());
			list.add(catalog);
		}
		return list;

	}
}
