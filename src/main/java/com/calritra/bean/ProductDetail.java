/*
 * Carries the full detail of one product between screens; being Serializable lets it travel as an
 * intent extra. Besides string fields for ID, name, type, prices, comment count, text and notes,
 * it keeps an ordered list of image addresses that addImgUrls appends to.
 */
package com.calritra.bean;

import java.io.Serializable;
import java.util.ArrayList;

/*
 *功能：商品详情，通过intent的"productDetail"在界面之间传递
 */
public class ProductDetail implements Serializable {
	/**
	 * A fixed value lets a serialized instance still be read back after compatible field changes,
	 * instead of failing on a recomputed class version.
	 */
	private static final long serialVersionUID = 1L;
	private String itemID;
	private String itemName;
	private String itemType;
	private String fullPrice;
	private String childre;//儿童价，"0"表示没有儿童票
	private String commentNum;
	private String content;
	private String beizhu;
	private String shoucang;
	private String pinlun;//最新一条评论(JSON字符串)
	/**
	 * Created with the object so addImgUrls never meets null; getImgUrls hands out this same list,
	 * so a caller's changes to it show up here.
	 */
	private ArrayList<String> imgUrls = new ArrayList<String>();//图片地址，依次为翻页的顺序

	public void addImgUrls(String imgUrl) {
		imgUrls.add(imgUrl);
	}

	public ArrayList<String> getImgUrls() {
		return imgUrls;
	}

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

	public String getItemType() {
		return itemType;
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

	public String getChildre() {
		return childre;
	}

	public void setChildre(String childre) {
		this.childre = childre;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBeizhu() {
		return beizhu;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public void setShoucang(String shoucang) {
		this.shoucang = shoucang;
	}

	public String getPinlun() {
		return pinlun;
	}

	public void setPinlun(String pinlun) {
		this.pinlun = pinlun;
	}
}
