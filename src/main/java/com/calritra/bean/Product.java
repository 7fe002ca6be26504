/*
 * Holds one product for the home recommendations and the category lists, each field a string as
 * received. Callers can read the ID, name, full price, collection and comment numbers and
 * fengmian, while itemType and content have setters but no getters here, so they cannot be read
 * back through this class. Nothing is parsed, so prices and counts stay text.
 */
package com.calritra.bean;

/*
 *功能：首页推荐及分类列表中的商品
 */
public class Product {
	private String itemID;
	private String itemName;
	private String itemType;
	private String fullPrice;
	private String collectionNum;
	private String commentNum;
	private String content;
	private String fengmian;

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getFullPrice() {
		return fullPrice;
	}

	public void setFullPrice(String fullPrice) {
		this.fullPrice = fullPrice;
	}

	public String getCollectionNum() {
		return collectionNum;
	}

	public void setCollectionNum(String collectionNum) {
		this.collectionNum = collectionNum;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFengmian() {
		return fengmian;
	}

	public void setFengmian(String fengmian) {
		this.fengmian = fengmian;
	}
}
