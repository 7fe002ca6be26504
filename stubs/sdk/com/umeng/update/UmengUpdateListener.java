// Replacement for Umeng's update SDK: the listener of an update check
// (0 an update, 1 none, 3 the update service could not be reached).
package com.umeng.update;

public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
