/*
 * Login reply; data starts as an empty UserBean, never null.
 */
package com.evvonex.printer.bean;

public class LoginReturnData {

	public int code;
	public String msg;
	public UserBean data = null;

	public LoginReturnData() {
		data = new UserBean();
	}
}
