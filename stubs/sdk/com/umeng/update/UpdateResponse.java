// Replacement for Umeng's update SDK: a release the update service offers.
package com.umeng.update;

public class UpdateResponse {

	public String version;
	public int versionCode;
	/** Release notes. */
	public String updateLog;
	/** Download URL. */
	public String path;
}
