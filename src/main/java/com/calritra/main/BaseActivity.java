/*
 * Abstract activity base giving subclasses the ImageLoader singleton through a protected field.
 */
package com.calritra.main;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {

    protected ImageLoader imageLoader = ImageLoader.getInstance();

}
