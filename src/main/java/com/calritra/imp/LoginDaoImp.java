/*
 * Contract for QQ and Weibo sign-in and sign-out; LoginUtil implements all four methods.
 */
package com.calritra.imp;

/**
 * @Description: 用于定义登录类
 * @ClassName: LoginDaoImp.java
 * 
 */
public abstract class LoginDaoImp {

	public abstract void loginWithQQ();

	public abstract void logoutWithQQ();

	public abstract void loginWithWEIBO();

	public abstract void logoutWithWEIBO();
}
