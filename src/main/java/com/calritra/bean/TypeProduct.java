/*
 * Describes one product category on the home screen: an ID, an image and a type name, all kept as
 * unchecked strings.
 */
package com.calritra.bean;

/*
 *功能：首页的商品分类
 */
public class TypeProduct {
	private String id;
	private String img;
	private String typename;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}
}
