package com.calritra.imp;

/**
 * @Description: 用于更改登录后的UI状态
 * @ClassName: LoginStatus.java
 * 
 */
public interface LoginStatus {

	/**
	 * 是否登录成功
	 * 
	 * @param ifLogin
	 * @param value
	 */
	public void ifLogin(boolean ifLogin, String value);
}
