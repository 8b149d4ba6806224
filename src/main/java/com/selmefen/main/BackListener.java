/*
 * Callback a navigation bar runs when its back button is tapped.
 */
package com.selmefen.main;

public interface BackListener {

	/**
	 * Called when Back button is pressed.
	 */
	public void onBack();
	
}
