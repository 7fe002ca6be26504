package com.calritra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** Base of the app's tests: the backend replacement on this machine and a granted phone state. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

	protected static BackendServer backend;

	@Before
	public void startBackend() {
		// The port comes from the same property the app's URLs are built from, so the server
		// listens where the app sends its requests.
		backend = BackendServer.start(URI.create(System.getProperty("calritra.server")).getPort());
		// PostData sends the device id with every request
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	/** Runs the main looper until the condition holds (background work included), or fails. */
	public static void waitUntil(Callable<Boolean> condition) {
		// Gives up after 15 seconds, checking about every 20 ms.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (System.currentTimeMillis() < end) {
				// Idling runs the work posted to the main looper, such as AsyncTask results,
				// before the condition is checked.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// Any exception from the condition, interruption included, fails the test.
			throw new AssertionError(e);
		}
		fail("condition not met in time");
	}

	/** Runs the main looper until no AsyncTask is left running or waiting. */
	public static void settle() {
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Only three quiet rounds in a row count; main-looper work can hand out new tasks after
		// the pool looked empty.
		for (int quiet = 0; quiet < 3;) {
			waitUntil(new Callable<Boolean>() {
				public Boolean call() throws InterruptedException {
					// a task just handed to a worker is for a moment neither queued nor active:
					// spaced checks let it show up as active, or as done through the main looper
					Thread.sleep(50);
					return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
				}
			});
			// Pending main-looper work may still queue further tasks, so the count starts again
			// from zero.
			quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
		}
	}

	/**
	 * Static because the helpers are static; every latch is counted down and the list is emptied
	 * after each test.
	 */
	private static final List<CountDownLatch> held = new ArrayList<CountDownLatch>();

	/** A test that fails while it holds the requests lets them go for the next. */
	@After
	public void releaseRequests() {
		for (CountDownLatch release : held) {
			release.countDown();
		}
		held.clear();
	}

	/**
	 * Holds the queue that the app's requests (NetThreadUtil) run from, as a slow network does: they
	 * wait until the returned latch is counted down.
	 */
	public static CountDownLatch holdRequests() {
		final CountDownLatch release = new CountDownLatch(1);
		held.add(release);
		// execute() runs tasks one after another, so every task queued after this one waits until
		// the latch opens.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... none) {
				try {
					release.await();
				} catch (InterruptedException e) {
					// Keeps the interrupt flag, and the task still returns so the queue moves on.
					Thread.currentThread().interrupt();
				}
				return null;
			}
		}.execute();
		return release;
	}

	/** Draws the activity's window into target/screens/NAME.png and returns the file. */
	public static File saveScreen(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view must be laid out already; a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Posts DATA to the backend replacement as PostData does and returns the reply's Data. */
	public static JSONObject post(String path, JSONObject data) throws Exception {
		// The property is appended to directly, so it must end with a slash.
		HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("calritra.server") + "ci/index.php/" + path)
				.openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		// The body is a form field "request" holding the URL-encoded JSON {"Data": data}.
		out.write(("request=" + URLEncoder.encode(new JSONObject().put("Data", data).toString(), "UTF-8")).getBytes("UTF-8"));
		out.close();
		// The "\A" delimiter makes the whole reply a single token.
		JSONObject reply = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		// Null when the reply has no Data object; the callers' getString then throws.
		return reply.optJSONObject("Data");
	}

	/** Registers a mobile user with the backend replacement (SMS code read from it) and returns the user id. */
	public static String registerUser(String mobile, String password) throws Exception {
		// The code_id from this step goes back as VerificationCode, and the SMS code itself is
		// read from the server.
		String codeId = post("jiekou/verification_code", new JSONObject().put("MobileNum", mobile)).getString("code_id");
		return post("user/register", new JSONObject().put("NickName", mobile).put("UserName", mobile)
				.put("PassWord", password).put("LoginType", "mobile").put("CheckNum", backend.smsCode(mobile))
				.put("VerificationCode", codeId)).getString("UserID");
	}
}
