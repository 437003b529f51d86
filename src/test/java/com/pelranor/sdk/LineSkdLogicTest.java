/*
 * Drives LineSkdLogic under Robolectric, with NativeSide replacing AndroidApi's native callback so
 * each call is recorded as "status first second". A login opens an activity with request code 16,
 * and the test feeds that activity's answer back through onActivityResult. Shares are checked
 * through the Intents the activity was asked to start.
 */
package com.pelranor.sdk;

import static com.linecorp.linesdk.auth.LineLoginApi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelranor.common.AndroidApi;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

import java.io.*;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LineSkdLogicTest.NativeSide.class)
public class LineSkdLogicTest {
	@Implements(AndroidApi.class)
	public static class NativeSide {
		/**
		 * The list is static because the shadowed method is static. setUp clears it so that no
		 * test sees another test's callbacks.
		 */
		static final List<String> calls = new ArrayList<>();

		@Implementation
		public static void nativeCallBackLineAuthReult(int status, String first, String second) {
			calls.add(status + " " + first + " " + second);
		}
	}

	private final List<String> calls = NativeSide.calls;
	private Activity activity;

	@Before
	public void setUp() {
		calls.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		LineSkdLogic.initLineSdk(activity);
		// Logging out first clears any login that an earlier test left in the static
		// LineLoginApi.current, so the first DoLineLogin opens the login screen.
		LineSkdLogic.DoLineLoginOut();
	}

	private void logIn() {
		LineSkdLogic.DoLineLogin();
		assertEquals(16, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		LineSkdLogic.onActivityResult(16, Activity.RESULT_OK,
				new Intent().putExtra(EXTRA_USER_ID, "U1").putExtra(EXTRA_ACCESS_TOKEN, "T1"));
		assertEquals(List.of("1 U1 T1"), calls);
		calls.clear();
	}

	@Test
	public void firstLoginOpensTheScreenAndCallsBackItsAnswer() {
		logIn();
	}

	@Test
	public void loginWithVerifiedTokenCallsBackAtOnce() {
		logIn();
		LineSkdLogic.DoLineLogin();
		assertEquals(List.of("1 U1 T1"), calls);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		// Without a profile, getProfile fails even though the token still verifies, and that
		// failure must send the next login back to the login screen.
		org.robolectric.util.ReflectionHelpers.setField(current, "profile", null);
		LineSkdLogic.DoLineLogin();
		assertEquals(16, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void loginCancelErrorAndOtherRequestCode() {
		LineSkdLogic.onActivityResult(16, Activity.RESULT_CANCELED, new Intent().putExtra(EXTRA_CANCEL, true));
		// A null result Intent is expected to give the error message. The request code 17 call
		// must produce no callback at all, so only two entries are expected.
		LineSkdLogic.onActivityResult(16, Activity.RESULT_OK, null);
		LineSkdLogic.onActivityResult(17, Activity.RESULT_OK, null);
		String cancel = "ยกเลิกการเข้าสู่ระบบ", error = "ล็อกอินผิดพลาด ลองใหม่อีกครั้ง";
		assertEquals(List.of("0 " + cancel + " " + cancel, "0 " + error + " " + error), calls);
	}

	@Test
	public void logoutMakesTheNextLoginOpenTheScreen() {
		logIn();
		LineSkdLogic.DoLineLoginOut();
		LineSkdLogic.DoLineLogin();
		assertEquals(16, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	private void assertViewed(String uri) {
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(uri, view.getDataString());
	}

	@Test
	public void sharesViewLineUris() throws Exception {
		LineSkdLogic.DoLineShare("", "T", "B", "");
		// URLEncoder turns the newlines into %0A and the spaces into +, giving the fixed lead line
		// followed by T and B on their own lines. The empty first and last arguments add nothing
		// to the text.
		assertViewed("line://msg/text/" + URLEncoder.encode("กดที่ลิงค์เพื่อดาวน์โหลดเกม มาเล่นกันเถอะ\nT\nB", "UTF-8"));
		LineSkdLogic.DoLineShareAddFriend("@oa");
		assertViewed("https://line.me/R/home/public/profile?id=@oa");
		LineSkdLogic.DoLineSharePersonInfo("p1");
		assertViewed("https://line.me/ti/p/p1");
	}

	@Test
	public void photoShareStreamsTheFileOfThatNameFromFilesDir() throws Exception {
		byte[] bytes = {1, 2, 3};
		Files.write(new File(activity.getFilesDir(), "pic.png").toPath(), bytes);
		// Only the name pic.png is used, so the file is found in getFilesDir() and not under
		// /sdcard/shots.
		LineSkdLogic.DoLineSharePhoto("/sdcard/shots/pic.png");
		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK;
		// The mask lets the Intent carry other flags, as long as both of these flags are set.
		assertEquals(flags, send.getFlags() & flags);
		try (InputStream in = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
			assertArrayEquals(bytes, in.readAllBytes());
		}
	}
}
