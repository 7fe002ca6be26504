/*
 * Plain data holder for one product comment, keeping the commenter's name, the text, the time and
 * a comment number as unparsed strings, so any formatting or counting is left to whoever displays
 * them.
 */
package com.calritra.bean;

/*
 *功能：商品评论
 */
public class Comment {
	private String commentName;
	private String commentContent;
	private String commentTime;
	private String commentNum;

	public String getCommentName() {
		return commentName;
	}

	public void setCommentName(String commentName) {
		this.commentName = commentName;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public void setCommnetNum(String commentNum) {
		this.commentNum = commentNum;
	}
}
