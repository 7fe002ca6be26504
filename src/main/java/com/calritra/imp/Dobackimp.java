package com.calritra.imp;

/**
 * @Description: 处理返回值
 * @ClassName: Dobackimp.java
 * 
 */

public interface Dobackimp {
	/**
	 * The result is untyped; each implementation fixes its own type.
	 */
	public Object doSome();
}
