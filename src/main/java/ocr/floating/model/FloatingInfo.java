/*
 * Pairs an activity with a title; plain data, no logic.
 */
package ocr.floating.model;

import android.app.Activity;

public class FloatingInfo {
	public Activity activity;
	public String title;
}
