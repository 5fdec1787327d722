/*
 * A plain mutable holder with one unchecked getter and setter per field; anything never set reads
 * as null, 0 or false.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;

import java.util.List;

/**
 * Person info that the home page posts on the EventBus for the settings page. allowed and message
 * say whether the user may log out and why not.
 */
public class User {
    /**
     * Stored and returned as the same reference, so a change made through the setter's list or the
     * getter's list shows in the other.
     */
    private List<NameValuePair> pair;
    private String userName;
    private String personName;
    private String address;
    private String phone;
    private String image_url;
    /**
     * A primitive, so it reads 0 until set and is never null.
     */
    private int studypoint;
    /**
     * Defaults to false, so a User whose sender never calls setAllowed reads as not allowed to log
     * out.
     */
    private boolean allowed;
    /**
     * Holds the reason shown when allowed is false; nothing here ties it to allowed, so it may be
     * null either way.
     */
    private String message;

    public List<NameValuePair> getPair() {
        return pair;
    }

    public void setPair(List<NameValuePair> pair) {
        this.pair = pair;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getStudypoint() {
        return studypoint;
    }

    public void setStudypoint(int studypoint) {
        this.studypoint = studypoint;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
