package com.calritra.imp;

/**
 * @Description: 用户输入类
 * @ClassName: GetInputStatus.java
 * 
 */
public interface GetInputStatus {
	/**
	 * 是否所有输入框都有输入
	 * 
	 * @param ifInput
	 */
	public void ifAllInput(boolean ifInput);
}
