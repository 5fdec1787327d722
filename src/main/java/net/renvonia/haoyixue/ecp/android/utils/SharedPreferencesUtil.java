/*
 * Static helpers that store app settings, login identity and cached HTTP JSON in two private
 * SharedPreferences files, and that derive user roles from the cached home response. Most settings
 * live in the file named by DEFAULT_SHARED_PREFERENCES. saveHttpCache, getHttpCache and
 * clearHttpCache use the separate CACHE file instead. HTTP cache keys are built from the URL plus
 * the stored person id and domain, so the values saved by savePersonpkid and savePkDomain decide
 * which cache entries later reads see. The role checks read the entry cached under "HomeFragment",
 * parse it with Gson and scan its role list; they return false when nothing has been cached.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;

/**
 * SharedPreferences 工具类
 * 
 */
public class SharedPreferencesUtil {

	/**
	 * Name of the preference file used by the settings methods. The type-list methods write the
	 * same name as a literal, so they read and write this same file.
	 */
	private static final String DEFAULT_SHARED_PREFERENCES = "sharedPreferences";
	/**
	 * A separate preference file for HTTP responses, so that clearHttpCache can wipe the cache
	 * without touching settings or login data.
	 */
	private static final String CACHE = "cache";

	/**
	 * Serializes the list to a JSON array with fastjson and writes it with apply. apply updates
	 * the in-memory values at once and finishes the disk write in the background.
	 */
	public static void saveExpertStudioTypeList(Context context, List<MajorType> datas) {
		SharedPreferences sp = context.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String json = JSON.toJSONString(datas);
		editor.putString("expert_studio_type_list", json);
		editor.apply();
	}

	/**
	 * Returns null, not an empty list, when nothing has been saved, because a missing key reads
	 * back as the empty default string.
	 */
	public static List<MajorType> getExpertStudioTypeList(Context context) {
		String json = context.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE).getString("expert_studio_type_list", "");
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return JSON.parseArray(json, MajorType.class);
	}

	/**
	 * login ck
	 */

	public static void saveCK(Context context, String ck) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("login_ck", ck);
		// commit writes synchronously on the calling thread. Its boolean result is dropped here,
		// unlike savePkDomain and saveServerAddress, which return it.
		editor.commit();
	}

	/**
	 * Returns the empty string when no login value has been saved.
	 */
	public static String getCK(Context context) {
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getString("login_ck",
				"");
	}

	/**
	 * 域名
	 */

	public static void saveDominNmae(Context context, String dominname) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("domin_name", dominname);
		editor.commit();
	}

	public static String getDominname(Context context) {
		// Falls back to the fixed literal below when no value has been saved, so an unset key
		// never yields null.
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getString("domin_name",
				"百名优师");
	}

	/**
	 * 保存显示提示信息的时间
	 * 
	 */

	public static void saveDialogTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Stores the wall-clock time in milliseconds at the moment of the call. Until this has run
		// once, getDialogTime reports 0.
		editor.putLong("dialog_time", System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * Returns a boxed Long that holds 0 when no time has been stored.
	 */
	public static Long getDialogTime(Context context) {
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getLong("dialog_time",
				0);
	}

	public static void saveJobType(Context context, int jobid) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("jobtype_id", jobid);
		editor.commit();
	}

	public static int getJobType(Context context) {
		// An unset job type and a stored 0 both read as 0; the class and admin ids below behave
		// the same way.
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getInt("jobtype_id", 0);
	}

	/**
	 * 保存app版本信息
	 * 
	 */

	public static void saveAppVersion(Context context, String appversion) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("app_version", appversion);
		editor.commit();
	}

	public static String getAppVersion(Context context) {
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getString("app_version", "");
	}

	/**
	 * 保存对应的班级id
	 */
	public static void saveClassid(Context context, int pkid) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("class_id", pkid);
		editor.commit();
	}

	public static int getClassid(Context context) {
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getInt("class_id", 0);
	}

	/**
	 * 
	 * 管理员id
	 */
	public static void saveadminid(Context context, int pkid) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("admin_id", pkid);
		editor.commit();
	}

	public static int getadminid(Context context) {
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getInt("admin_id", 0);
	}

	// 域名

	public static boolean savePkDomain(Context context, String pkDomain) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("domain", pkDomain);
		// Returns the commit result, so callers can tell whether the domain reached disk. The
		// stored domain also becomes the last part of every HTTP cache key.
		return editor.commit();
	}

	public static String getPkDomain(Context context) {
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getString("domain", "");
	}

	/**
	 * 登录ID
	 * 
	 * @param context
	 * @param pkid
	 */
	public static void savePersonpkid(Context context, long pkid) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("person_pkid", pkid);
		editor.commit();
	}

	public static long getPersonpkid(Context context) {
		// Defaults to -1 when no id has been saved. The HTTP cache methods then put the text "-1"
		// into their keys.
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getLong("person_pkid",-1);
	}

	// 人员 pk_person
	public static void savePersonpk_person(Context context, int pk_person) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("person_pk_person", pk_person);
		editor.commit();
	}

	public static int getPersonpk_person(Context context) {
		// Also defaults to -1 for an unset value, unlike the class and admin ids, which default to
		// 0.
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getInt("person_pk_person", -1);
	}

	/**
	 * 当前版本是否需要显示引导页面
	 */
	public static void saveGuideState(Context context, boolean needShowGuide) {
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The key is the current app version name, not a fixed string, so each version name keeps
		// its own flag.
		String versionName = SystemTool.getAppVersionName(context);
		editor.putBoolean(versionName, needShowGuide);
		editor.apply();
	}

	public static boolean getNeedShowGuide(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		String versionName = SystemTool.getAppVersionName(context);
		// A version name with no stored entry reads as true, so the flag stays true for a version
		// until saveGuideState stores false under that name.
		return preferences.getBoolean(versionName, true);
	}

	/**
	 * 用户名
	 */
	public static void saveUserName(Context context, String user_name) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userName", user_name);
		editor.commit();
	}

	public static String getUserName(Context context) {
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getString("userName", "");
	}

	/**
	 * 服务器地址
	 */
	public static boolean saveServerAddress(Context context, String address) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("server_address", address);
		return editor.commit();
	}

	public static String getServerAddress(Context context) {
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getString("server_address", "");
	}

	/**
	 * 是否下载已经完成
	 */

	public static boolean saveDownloadSuccess(Context context, String id) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Appends "s" to the id, so id "42" is stored under the key "42s". getDownloadSuccess must
		// add the same suffix to find it.
		editor.putBoolean(id + "s", true);
		return editor.commit();
	}

	public static boolean getDownloadSuccess(Context context, String id) {
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		// Returns false when no success has been recorded for this id.
		return preferences.getBoolean(id + "s", false);
	}

	/**
	 * 需要进行http缓存
	 * 
	 * @param need
	 */
	public static  boolean saveNeedHttpCache(Context context, boolean need) {
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		// Stored in the settings file rather than CACHE, so clearHttpCache leaves this flag in
		// place.
		edit.putBoolean("need_cache", need);
		return edit.commit();
	}

	/**
	 * 是否需要http缓存
	 * 
	 * 
	 * @return
	 */
	private static boolean getNeedHttpCache(Context context) {
		// Reads as true when the flag has never been saved.
		return context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE).getBoolean("need_cache", true);
	}

	/**
	 * 保存json  key=url + userid + pkdomain;
	 * @param context
	 * @param url
	 * @param json
	 */
	public static void saveHttpCache(Context context, String url, String json) {
		// An unset person id contributes "-1" to the key and an unset domain contributes nothing.
		String userId = String.valueOf(SharedPreferencesUtil.getPersonpkid(context));
		String pkDomain = SharedPreferencesUtil.getPkDomain(context);
		// The key is the url, then the id, then the domain, with no separators: url
		// "HomeFragment", id 15 and domain "abc" give "HomeFragment15abc". Changing the stored id
		// or domain makes earlier entries unreachable through getHttpCache, though they stay in
		// the file until clearHttpCache runs.
		String key = url.concat(userId).concat(pkDomain);
		SharedPreferences sp = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(key, json);
		edit.apply();
	}

	public static String getHttpCache(Context context, String url) {
		String userId = String.valueOf(SharedPreferencesUtil.getPersonpkid(context));
		String pkDomain = SharedPreferencesUtil.getPkDomain(context);
		// Must build the key exactly as saveHttpCache does, reading the stored id and domain at
		// the time of the call.
		String key = url.concat(userId).concat(pkDomain);
		SharedPreferences sp = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
		// Returns null on a miss; the role and home readers below test for this with
		// TextUtils.isEmpty.
		return sp.getString(key, null);
	}

	/**
	 * 清除http缓存
	 */
	public static boolean clearHttpCache(Context context) {
		SharedPreferences sp = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// clear removes every entry in the CACHE file, for all ids and domains. The settings file
		// is untouched.
		return edit.clear().commit();
	}

	/**
	 * 保存是否下载完成
	 */
	public static void saveLoadtrue(Context context, String str) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// str itself is the key, so it shares one namespace with the named settings keys in the
		// same file.
		editor.putBoolean(str, true);
		editor.commit();
	}

	public static void saveLoadtime(Context context, String str, String works) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(str, works);
		editor.commit();
	}

	public static String getLoadtime(Context context, String str) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		String value = null;
		// getString throws ClassCastException when the key holds a non-string value, such as a
		// boolean written by saveLoadtrue under the same key. The catch turns that into a null
		// result.
		try {
			value = sharedPreferences.getString(str, null);
		} catch (Exception e) {

		}
		return value;
	}

	public static void saveLoadflase(Context context, String str) {
		SharedPreferences sp = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(str, false);
		editor.commit();
	}

	public static boolean getLoadboolean(Context context, String str) {
		SharedPreferences preferences = context.getSharedPreferences(DEFAULT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
		// Returns false when the key has never been written.
		return preferences.getBoolean(str, false);
	}

	/**
	 * Returns true only when the cached home response has a non-empty role list that contains the
	 * literal matched by ifcontains. Returns false when no response is cached for the current id
	 * and domain.
	 */
	public static boolean ifManager(Context context) {
		boolean f = false;
		String key = "HomeFragment";
		String json = getHttpCache(context, key);
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			Home home =  gson.fromJson(json, Home.class);
			List<String> roles = home.getData().getRoles();
			if(roles!=null && roles.size()>0) {
				boolean ifcontains = ifcontains(roles);
				if (ifcontains){
					f=true;
				}
			}
		}
		return f;
	}

	/**
	 * Parses the cached home response with a new Gson instance on every call. Returns null when
	 * nothing is cached under the current key.
	 */
	public static Home getHomeData(Context context) {
		String key = "HomeFragment";
		String json = getHttpCache(context, key);
		Home home =null;
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			home =  gson.fromJson(json, Home.class);
		}
		return home;
	}
	/**
	 * Returns the logout permission object from the cached home response, or null when no response
	 * is cached.
	 */
	public static Home.DataBean.LogoutPermission getlogout(Context context) {
		String key = "HomeFragment";
		String json = getHttpCache(context, key);
		Home.DataBean.LogoutPermission logout_permission =null;
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			Home home =  gson.fromJson(json, Home.class);
			logout_permission=home.getData().getLogout_permission();
		}
		return logout_permission;
	}
	/**
	 * Same flow as ifManager, but matches the role through ifcontainsAdmin.
	 */
	public static boolean ifAdmin(Context context) {
		boolean f = false;
		String key = "HomeFragment";
		String json = getHttpCache(context, key);
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			Home home =  gson.fromJson(json, Home.class);
			List<String> roles = home.getData().getRoles();
			if(roles!=null && roles.size()>0) {
				boolean ifcontains = ifcontainsAdmin(roles);
				if (ifcontains){
					f=true;
				}
			}
		}
		return f;
	}

	/**
	 * Same flow as ifManager, but matches the role through ifcontainsAuthor.
	 */
	public static boolean ifAuthor(Context context) {
		boolean f = false;
		String key = "HomeFragment";
		String json = getHttpCache(context, key);
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			Home home =  gson.fromJson(json, Home.class);
			List<String> roles = home.getData().getRoles();
			if(roles!=null && roles.size()>0) {
				boolean ifcontains = ifcontainsAuthor(roles);
				if (ifcontains){
					f=true;
				}
			}
		}
		return f;
	}

	/**
	 * Scans the whole list without stopping early. The result is true when any element equals the
	 * literal exactly, with case counting.
	 */
	private static boolean ifcontains(List<String> rolelist) {
		boolean ff=false;
		for (String s:rolelist){
			if (s.equals("MANGER")){
				ff= true;
			}
		}
		return ff;
	}
	private static boolean ifcontainsAdmin(List<String> rolelist) {
		boolean ff=false;
		for (String s:rolelist){
			if (s.equals("ADMIN_")){
				ff= true;
			}
		}
		return ff;
	}
	private static boolean ifcontainsTeacher(List<String> rolelist) {
		boolean ff=false;
		for (String s:rolelist){
			if (s.equals("TEACHR")){
				ff=true;
			}
		}
		return ff;
	}
	private static boolean ifcontainsAdvisr(List<String> rolelist) {
		boolean ff=false;
		for (String s:rolelist){
			if (s.equals("ADVISR")){
				ff= true;
			}
		}
		return ff;
	}
	private static boolean ifcontainsAuthor(List<String> rolelist) {
		boolean ff=false;
		for (String s:rolelist){
			if (s.equals("AUTHOR")){
				ff= true;
			}
		}
		return ff;
	}
}
