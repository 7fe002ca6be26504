/*
 * Holds one favourited product for the collection list, every field a string as received.
 * MyCollectionFragment fills it from the ItemID, ItemName, FullPrice and content keys, and imgUrl
 * holds the full address already built by Utils.makeupImgUrl.
 */
package com.calritra.bean;

/*
 *功能：我的收藏中的一个商品
 */
public class CollectProduct {
	private String collectProID;
	private String collectProName;
	private String collectProPrice;
	private String collectProDetail;
	private String imgUrl;

	public String getCollectProID() {
		return collectProID;
	}

	public void setCollectProID(String collectProID) {
		this.collectProID = collectProID;
	}

	public String getCollectProName() {
		return collectProName;
	}

	public void setCollectProName(String collectProName) {
		this.collectProName = collectProName;
	}

	public String getCollectProPrice() {
		return collectProPrice;
	}

	public void setCollectProPrice(String collectProPrice) {
		this.collectProPrice = collectProPrice;
	}

	public String getCollectProDetail() {
		return collectProDetail;
	}

	public void setCollectProDetail(String collectProDetail) {
		this.collectProDetail = collectProDetail;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
