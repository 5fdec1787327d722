/*
 * String keys shared by the ranking screens: *_TAG values pick a period inside a fragment,
 * *_FRAGMENT values key the activities' fragment caches, and COURSE, Appraise and HISTORY key
 * course fragments.
 */
package net.renvonia.haoyixue.ecp.android.activity.jumplist;

public interface JumpConstant {
    String MONTH_TAG = "month";
    String YEAR_TAG = "year";
    String QUARTER_TAG = "quarter";
    String MONTH_FRAGMENT = "month_fragment";
    String YEAR_FRAGMENT = "year_fragment";
    String QUARTER_FRAGMENT = "quarter_fragment";
    String TYPE_BRANCH = "type_branch";
    String TYPE_PARTY_MEMBER = "type_party_member";
    String COURSE="course";
    String Appraise="appraise";
    String HISTORY="history";
}
