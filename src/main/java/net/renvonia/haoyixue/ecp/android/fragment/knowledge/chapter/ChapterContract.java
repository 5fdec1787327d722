/*
 * Declares the contract between the course chapter screen and its presenter. The presenter
 * requests a session for an episode and Uri and updates learn duration and state. The View methods
 * carry results back: session success with position data, an error with the Uri and an id, a state
 * update, or a saved session string.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge.chapter;

import android.net.Uri;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ChapterSessionPosition;
import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;

public interface ChapterContract {

	interface View {

		void hideMask();

		void showMask();

		void requestSessionSuccess(CourseDetail.DataBean.EpisodesBean episodesBean, ChapterSessionPosition.DataBean dataBean, Uri mVideoPath);

		void showErrorToast(Throwable e, Uri uri, int pkid);

		void updateLearnStateSuccess();

		void saveSession(String session);
	}

	interface Presenter {

		void requestSession(Map<String, String> params, CourseDetail.DataBean.EpisodesBean episodesBean, Uri uri);

		void updateLearnDuration(int courseId, int episode_id);

		void detach();

		void updateLearnState(Map<String, String> params);
	}


}
