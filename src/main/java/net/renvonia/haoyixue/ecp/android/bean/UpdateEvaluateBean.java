/*
 * Holds one list of grade strings behind a getter and setter; the list is stored and returned
 * without copying, and it is null until set.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class UpdateEvaluateBean {

    private List<String> gradeArray;

    public List<String> getGradeArray() {
        return gradeArray;
    }

    public void setGradeArray(List<String> gradeArray) {
        this.gradeArray = gradeArray;
    }
}
