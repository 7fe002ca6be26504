/*
 * On each widget update, makes sure the image loader is initialised through UILApplication before
 * walking the widget ids; the shared option set uses a FakeBitmapDisplayer.
 */
package com.calritra.imageloader;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FakeBitmapDisplayer;

public class UILWidgetProvider extends AppWidgetProvider {

	static private DisplayImageOptions optionsWithFakeDisplayer = new DisplayImageOptions.Builder().displayer(
			new FakeBitmapDisplayer()).build();

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		UILApplication.initImageLoader(context);

		for (int appWidgetId : appWidgetIds) {
		}
	}

}
