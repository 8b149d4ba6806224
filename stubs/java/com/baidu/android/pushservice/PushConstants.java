// Stand-in for Baidu push's constants (no registry serves the SDK). Only the member the app uses.
package com.baidu.android.pushservice;

public class PushConstants {
	public static final int LOGIN_TYPE_API_KEY = 0;
}
