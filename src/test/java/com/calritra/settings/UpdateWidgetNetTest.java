package com.calritra.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.TextView;

import com.calritra.AppTest;
import com.calritra.main.MainActivity;
import com.calritra.main.R;
import com.calritra.main.SettingActivity;
import com.calritra.main.TetsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 21 and 26-28: the update check, the widget, the test screen and the network watch. */
public class UpdateWidgetNetTest extends AppTest {

	/** Taps "check for update" and waits for the answer (a dialog or a toast). */
	private static void checkForUpdate() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.checkVersion).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null || ShadowToast.getLatestToast() != null;
			}
		});
	}

	private static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			V found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void aNewerReleaseShowsTheUpdateDialogWithItsVersionAndNotes() {
		checkForUpdate();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		assertEquals("最新版本：1.1\n\n修复已知问题，优化预订流程。", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void theNewestInstalledVersionHasNoUpdate() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		checkForUpdate();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnreachableUpdateServiceTimesOut() throws Exception {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int closedPort = socket.getLocalPort();
		socket.close();
		String server = System.getProperty("calritra.server");
		System.setProperty("calritra.server", "http://127.0.0.1:" + closedPort + "/");
		try {
			checkForUpdate();
		} finally {
			System.setProperty("calritra.server", server);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("超时", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWidgetUpdateInitialisesTheImageLoader() {
		ImageLoader.getInstance().destroy();
		assertFalse(ImageLoader.getInstance().isInited());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { 1 }));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ImageLoader.getInstance().isInited());
	}

	@Test
	public void theTestScreenShowsItsLayoutAndMenu() {
		TetsActivity tets = Robolectric.buildActivity(TetsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("测试", tets.getTitle().toString());
		assertEquals(tets.getString(R.string.hello_world),
				find(tets.findViewById(android.R.id.content), TextView.class).getText().toString());
		Menu menu = find(tets.getWindow().getDecorView(), ActionMenuView.class).getMenu();
		assertEquals(tets.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void theMainScreenSaysNetErrorWithoutNetworkWhileItLives() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Net error!", ShadowToast.getTextOfLatestToast());

		main.pause().stop().destroy();
		ShadowToast.reset();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());
	}

	/** Connected, but the page NetUtil checks for comes from a server on this machine that answers nothing for 3 s. */
	@Test
	public void aSlowConnectionCheckLeavesTheMainScreenFree() throws Exception {
		final ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		new Thread() {
			public void run() {
				try {
					while (true) {
						Socket s = silent.accept();
						Thread.sleep(3000);
						s.close();
					}
				} catch (Exception e) {
					// closed by the test
				}
			}
		}.start();
		ProxySelector before = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				return Collections.singletonList("www.baidu.com".equals(uri.getHost())
						? new Proxy(Proxy.Type.HTTP, silent.getLocalSocketAddress()) : Proxy.NO_PROXY);
			}

			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		try {
			Robolectric.buildActivity(MainActivity.class).setup();
			settle();
			long start = System.currentTimeMillis();
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(System.currentTimeMillis() - start < 1000);
			waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					return "Net error!".equals(ShadowToast.getTextOfLatestToast());
				}
			});
		} finally {
			ProxySelector.setDefault(before);
			silent.close();
		}
	}
}
