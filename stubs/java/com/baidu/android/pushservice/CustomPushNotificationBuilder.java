// Stand-in for Baidu push's notification builder (no registry serves the SDK): it keeps what the
// app sets. Only the members the app calls.
package com.baidu.android.pushservice;

import android.content.Context;

public class CustomPushNotificationBuilder {
	int layoutId, iconViewId, titleViewId, textViewId;
	int flags, defaults, statusbarIcon, layoutDrawable;

	public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
		this.layoutId = layoutId;
		this.iconViewId = iconViewId;
		this.titleViewId = titleViewId;
		this.textViewId = textViewId;
	}

	public void setNotificationFlags(int flags) {
		this.flags = flags;
	}

	public void setNotificationDefaults(int defaults) {
		this.defaults = defaults;
	}

	public void setStatusbarIcon(int icon) {
		this.statusbarIcon = icon;
	}

	public void setLayoutDrawable(int drawable) {
		this.layoutDrawable = drawable;
	}
}
