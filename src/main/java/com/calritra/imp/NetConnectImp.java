package com.calritra.imp;

/**
 * @Description: 定义网络通信状态
 * @ClassName: NetConnectImp.java
 * 
 */
public interface NetConnectImp {
	/**
	 * The status arrives untyped; receivers must know what to cast to.
	 */
	public void netConnectStatus(Object ob);
}
