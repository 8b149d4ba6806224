/*
 * Overrides the service-intent check of Robolectric's ContextImpl shadow so it runs only for
 * targets of LOLLIPOP or later, accepting every intent below that.
 */
package com.selmefen;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host configuration: Android lets an app that targets SDK 20 or lower start services by an
 * implicit intent (this app targets 19), while Robolectric rejects every implicit one. This shadow
 * rejects them only for the newer targets, as the platform does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowImplicitServiceContext extends ShadowContextImpl {
	@Override
	@Implementation
	protected void validateServiceIntent(Intent service) {
		// LOLLIPOP is API 21, so targets 19 and 20 skip the check for explicit and implicit
		// intents alike.
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
			super.validateServiceIntent(service);
		}
	}
}
