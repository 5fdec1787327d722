/*
 * Holds three version and device strings and an int client type, filled either all at once through
 * the four-argument constructor or one by one through the setters.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class operatinglogBean {

	private String app_version;
	private String client_version;
	private String device_id;
	private int client_type;

	/**
	 * The no-argument constructor leaves the Strings null and client_type at 0, so a caller using
	 * it must set each value it needs.
	 */
	public operatinglogBean(){

	}
	public operatinglogBean(String app_version, String client_version, String device_id, int client_type) {
		this.app_version = app_version;
		this.client_version = client_version;
		this.device_id = device_id;
		this.client_type = client_type;
	}

	public String getApp_version() {
		return app_version;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	public String getClient_version() {
		return client_version;
	}

	public void setClient_version(String client_version) {
		this.client_version = client_version;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public int getClient_type() {
		return client_type;
	}

	public void setClient_type(int client_type) {
		this.client_type = client_type;
	}
}
