/*
 * Declares the three roles of the e-book list screen: a View that shows loading, catalogs, book
 * lists, errors and delete success; a Presenter the screen calls for catalog, all-books, my-books
 * and history actions; and a Model that runs those requests and reports back through HttpCallback.
 * EbookListActivity implements View and EbookListModel implements Model.
 */
package net.renvonia.haoyixue.ecp.android.activity.ebooklist;

import net.renvonia.haoyixue.ecp.android.bean.EbookCatalog;
import net.renvonia.haoyixue.ecp.android.bean.EpubDataBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface EbookListContract {

    interface View {
        void showloading();

        void hideloading();

        void showEbookList(EpubDataBean epubDataBean);

        void showEbookCatalog(EbookCatalog ebookCatalog);

        void showErrorToast(String errorMsg);

        void showDeleteSuccess();
    }

    interface Presenter {
        void getEbookCatalog();

        /**
         * pkid picks the catalog category; page and keywords are passed as strings.
         */
        void getAllData(String page, String keywords,int pkid);

        void getMyData(String page, String keywords);

        void detach();

        void addHistory(int pkid);

        void deleteHistory(int pk_ebook_history);
    }

    interface Model {
        void getEbookCatalog(HttpCallback<EbookCatalog> callback);

        void getAllData(String page, String questerm,int pkid, HttpCallback<EpubDataBean> callback);

        void getMyData(String page, String questerm, HttpCallback<EpubDataBean> callback);

        void addHistory(int pkid, HttpCallback<HttpResult> callback);

        void deleteHistory(int pkid, HttpCallback<HttpResult> callback);
    }
}
