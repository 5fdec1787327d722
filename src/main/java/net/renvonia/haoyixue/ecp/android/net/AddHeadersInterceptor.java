/*
 * OkHttp interceptor that rebuilds each request with extra headers before passing it on. It adds
 * ck and domainid from stored values, and a client-info header built from the app's version name
 * and code. A header is added only when its value is non-empty. A domainid already on the request
 * is kept instead of the stored one.
 */
package net.renvonia.haoyixue.ecp.android.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddHeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // 添加请求头标记是否为手机端，将域id信息传到后台供获取相应
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String ck = Utils.getCK();
        if (!TextUtils.isEmpty(ck))
            builder.addHeader("ck", ck);
        String pkDomain = Utils.getPkDomain();
        if (!TextUtils.isEmpty(pkDomain)) {
            // addHeader appends, so without this check a request could carry two domainid headers.
            if (TextUtils.isEmpty(request.header("domainid"))){
                builder.addHeader("domainid", pkDomain);
            }
        }
        String app_version = SystemTool.getAppVersionName(AppContext.getContext());
        int app_code = SystemTool.getAppVersionCode(AppContext.getContext());
        if (!TextUtils.isEmpty(app_version)){
            // For version name 2.1 and code 35 this yields version=2.1;buildno=35;type=android.
            String clientinfo="version="+app_version+";buildno="+app_code+";type=android";
            Log.e("addhead",clientinfo);
            builder.addHeader("client-info", clientinfo);
        }
        return chain.proceed(builder.build());
    }
}
