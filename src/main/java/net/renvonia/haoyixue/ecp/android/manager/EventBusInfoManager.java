/*
 * String keys, held as interface constants, that tag home-content loading and question-list
 * changes.
 */
package net.renvonia.haoyixue.ecp.android.manager;

public interface EventBusInfoManager {
    /*
        加载首页的内容
     */
    String HOME_LOAD_DATA = "home_load_data";
    /*
        问题列表资源更改
    */
    String QUESTION_LIST_CHANGE = "question_list_change";
}
