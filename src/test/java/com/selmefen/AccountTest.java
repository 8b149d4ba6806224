/*
 * Drives the account screens end to end: each test opens a screen, types into fields by id, clicks
 * and then waits through AppHost for the next screen, a toast or a server reply, and checks what
 * the app stored in the "login" and "main" preferences. Checks made on the device are asserted
 * straight after the click; those needing AppServer are awaited.
 */
package com.selmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selmefen.main.GuidanceActivity;
import com.selmefen.main.MainActivity;
import com.selmefen.main.R;
import com.selmefen.main.WelcomeActivity;
import com.selmefen.setting.LoginActivity;
import com.selmefen.setting.RegistrationActivity;
import com.selmefen.setting.RetrieveActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start routing, guidance, login, registration and password retrieval against the server. */
public class AccountTest extends AppTestBase {

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Later runs: the splash routes to login (no customer id stored). */
	LoginActivity openLogin() {
		// Setting display1 marks the guide as already shown, so the welcome screen skips it.
		prefs("login").edit().putBoolean("display1", true).commit();
		launch(WelcomeActivity.class);
		return awaitScreen(LoginActivity.class);
	}

	/** Logs in on the login screen and waits for home. */
	void logIn(String phone, String password) {
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.login_user, phone);
		type(login, R.id.login_passwd, password);
		click(login, R.id.login);
		awaitScreen(MainActivity.class);
		awaitStartRequests();
	}

	/** Presses as a finger does, at the place where the button's word (its frame's last child) shows. */
	static void pressWord(Activity activity, android.view.ViewGroup frame) {
		View word = frame.getChildAt(frame.getChildCount() - 1);
		int[] at = new int[2];
		word.getLocationInWindow(at);
		// The centre of the word in window coordinates: with the word at x 40 and 100 wide, the
		// touch lands at x 90.
		float x = at[0] + word.getWidth() / 2f;
		float y = at[1] + word.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The lift comes 80 ms after the press, well inside a tap's time, so the view takes it as
		// a click and not a long press.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void firstRunShowsTheGuideWhoseLastPageOpensLogin() {
		launch(WelcomeActivity.class);
		assertTrue(prefs("login").getBoolean("display1", false));
		GuidanceActivity guide = awaitScreen(GuidanceActivity.class);
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		// Pages 1 to 3 are shown in turn, each followed by a step so page-change work runs; the
		// button is clicked on the last page, index 3.
		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page, false);
			host.step();
		}
		click(guide, R.id.quidance_button);
		awaitScreen(LoginActivity.class);
	}

	@Test
	public void laterRunWithACustomerIdGoesHome() {
		prefs("login").edit().putBoolean("display1", true).commit();
		prefs("main").edit().putString("CID", "C10001").commit();
		launch(WelcomeActivity.class);
		awaitScreen(MainActivity.class);
		awaitStartRequests();
	}

	@Test
	public void loginStoresTheAccountAndOpensHome() {
		LoginActivity login = openLogin();
		type(login, R.id.login_user, "13800000000");
		// The password is typed with spaces around it; the stored "123456" shows the app trims it
		// before saving.
		type(login, R.id.login_passwd, " 123456 ");
		// Presses the word inside the login button's frame by touch, not performClick, so the tap
		// takes the same touch path a finger does.
		pressWord(login, (android.view.ViewGroup) login.findViewById(R.id.login).getParent());
		awaitScreen(MainActivity.class);
		awaitStartRequests();
		assertTrue(ShadowToast.showedToast("登陆成功"));
		assertEquals("C10001", prefs("main").getString("CID", ""));
		assertEquals("123456", prefs("main").getString("passwd", ""));
		assertEquals("13800000000", prefs("main").getString("name", ""));
	}

	@Test
	public void loginRefusesAWrongPasswordAndEmptyFields() {
		LoginActivity login = openLogin();
		// Both fields empty: the toast is there right after the click, with no stepping, so this
		// check needs no server.
		click(login, R.id.login);
		assertEquals("请输入用户名或密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_user, "13800000000");
		type(login, R.id.login_passwd, "654321");
		click(login, R.id.login);
		awaitToast("用户名或密码错误");
		assertEquals("", prefs("main").getString("CID", ""));
	}

	@Test
	public void registerWithTheSmsCodeThenLogIn() {
		String phone = "13911110001";
		click(openLogin(), R.id.login_registration);
		RegistrationActivity reg = awaitScreen(RegistrationActivity.class);
		// Seven digits are refused as a phone number before any request is sent.
		type(reg, R.id.registration_number, "1391111");
		click(reg, R.id.registration_obtain);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

		type(reg, R.id.registration_number, phone);
		click(reg, R.id.registration_obtain);
		await("the SMS code", () -> server.codes.containsKey(phone));
		// Steps for about 300 ms with a condition that never holds, letting the reply to the code
		// request finish on the main looper; the result is ignored.
		host.stepUntil(300, () -> false);
		type(reg, R.id.registration_passwd, "pw1");
		type(reg, R.id.registration_repeatpasswd, "pw2");
		type(reg, R.id.registration_verification, server.codes.get(phone));
		click(reg, R.id.registration_btn);
		// These toasts are asserted without stepping, so both the mismatch and the wrong code are
		// caught on the device with no further request.
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.registration_repeatpasswd, "pw1");
		type(reg, R.id.registration_verification, "x");
		click(reg, R.id.registration_btn);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.registration_verification, server.codes.get(phone));
		click(reg, R.id.registration_btn);
		awaitToast("注册成功");
		assertTrue(reg.isFinishing());

		// A second registration of the same number is refused by the server, so that toast is
		// awaited.
		RegistrationActivity again = launch(RegistrationActivity.class);
		type(again, R.id.registration_number, phone);
		click(again, R.id.registration_obtain);
		awaitToast("此手机号已经注册");

		logIn(phone, "pw1");
	}

	@Test
	public void retrievedPasswordLogsIn() {
		String phone = "13922220002";
		server.register(phone, "old");
		click(openLogin(), R.id.login_retrieve);
		RetrieveActivity retrieve = awaitScreen(RetrieveActivity.class);
		type(retrieve, R.id.retrieve_user, "13900009999");
		click(retrieve, R.id.retrieve_get);
		awaitToast("此手机号尚未注册");

		type(retrieve, R.id.retrieve_user, phone);
		click(retrieve, R.id.retrieve_get);
		await("the SMS code", () -> server.codes.containsKey(phone));
		host.stepUntil(300, () -> false);
		type(retrieve, R.id.retrieve_verification_code, server.codes.get(phone));
		type(retrieve, R.id.retrieve_passwed, "new1");
		type(retrieve, R.id.retrieve_passwedss, "new2");
		click(retrieve, R.id.retrieve_confirm);
		assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());
		type(retrieve, R.id.retrieve_passwedss, "new1");
		click(retrieve, R.id.retrieve_confirm);
		awaitToast("修改成功");
		logIn(phone, "new1");
	}
}
