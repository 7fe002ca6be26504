// Stand-in for the QQ SDK: the listener that sign-in and user-info calls answer.
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
