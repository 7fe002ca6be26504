/*
 * Holds one order from the user's order history: the product's ID, name, price, description and
 * image address, plus the booking details submitted with it, such as passenger counts, ticket
 * date, contact details, remark and flight number. Unlike Order it carries no user ID or traveller
 * name but adds product display fields and an order type. All values are plain strings with no
 * checks or defaults, so an unset field reads back as null.
 */
package com.calritra.bean;

/*
 *功能：我的订单中的一条订单
 */
public class PersonOrder {
	private String orderProID;
	private String imgUrl;
	private String orderProName;
	private String orderProPrice;
	private String orderProDetail;
	/**
	 * Kept exactly as received; this class gives no meaning to its values.
	 */
	private String orderType;
	/**
	 * Counts stay strings, so comparing or adding them needs parsing, and a missing count stays
	 * null instead of becoming zero.
	 */
	private String adultNum;
	private String childNum;
	private String infantNum;
	private String ticketDate;
	private String mobileNum;
	private String userEmail;
	private String remark;
	private String flightNum;

	public String getOrderProID() {
		return orderProID;
	}

	public void setOrderProID(String orderProID) {
		this.orderProID = orderProID;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getOrderProName() {
		return orderProName;
	}

	public void setOrderProName(String orderProName) {
		this.orderProName = orderProName;
	}

	public String getOrderProPrice() {
		return orderProPrice;
	}

	public void setOrderProPrice(String orderProPrice) {
		this.orderProPrice = orderProPrice;
	}

	public String getOrderProDetail() {
		return orderProDetail;
	}

	public void setOrderProDetail(String orderProDetail) {
		this.orderProDetail = orderProDetail;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getAdultNum() {
		return adultNum;
	}

	public void setAdultNum(String adultNum) {
		this.adultNum = adultNum;
	}

	public String getChildNum() {
		return childNum;
	}

	public void setChildNum(String childNum) {
		this.childNum = childNum;
	}

	public String getInfantNum() {
		return infantNum;
	}

	public void setInfantNum(String infantNum) {
		this.infantNum = infantNum;
	}

	public String getTicketDate() {
		return ticketDate;
	}

	public void setTicketDate(String ticketDate) {
		this.ticketDate = ticketDate;
	}

	public String getMobileNum() {
		return mobileNum;
	}

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFlightNum() {
		return flightNum;
	}

	public void setFlightNum(String flightNum) {
		this.flightNum = flightNum;
	}
}
