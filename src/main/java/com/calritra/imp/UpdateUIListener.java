package com.calritra.imp;

/**
 * @Description: 更新UI
 * @ClassName: UpdateUIListener.java
 * 
 */
public interface UpdateUIListener {
	/**
	 * LoginUtil casts this value to String and parses it as JSON.
	 */
	public void doComplete(Object ob);
}
