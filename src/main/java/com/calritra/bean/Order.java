/*
 * Collects the fields of an order being submitted: the user and product, the adult, child and
 * infant counts, the ticket date, the traveller's name, flight and contact details, and a remark.
 * Every value, counts and date included, is kept as a String, so nothing here checks or converts
 * them; checks such as Utils.isMobileNO, isValidDate and checkEmail can be applied before the
 * values are set.
 */
package com.calritra.bean;

/*
 *功能：提交的订单
 */
public class Order {
	private String userID;
	private String productID;
	/**
	 * The passenger counts are text, so adding them up needs parsing first, and an unset count
	 * reads back as null rather than zero.
	 */
	private String adultNum;
	private String childNum;
	private String infantNum;
	private String ticketDate;
	private String travelerName;
	private String flightNum;
	private String mobileNum;
	private String userEmail;
	private String remark;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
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

	public String getTravelderName() {
		return travelerName;
	}

	public void setTravelerName(String travelerName) {
		this.travelerName = travelerName;
	}

	public String getFlightNum() {
		return flightNum;
	}

	public void setFlightNum(String flightNum) {
		this.flightNum = flightNum;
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
}
