/*
 * Holds one common question and its answer as plain strings, read by QuestionAdapter to fill each
 * row.
 */
package com.calritra.bean;

/*
 *功能：常见问题及其解答
 */
public class Question {
	private String title;
	private String answer;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
