/*
 * Stand-in for the Nokia UI API's FullCanvas, which no registry serves: a MIDP Canvas that takes the
 * whole screen. Only the members this game uses are here.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
	/** Key code of the right soft key. */
	public static final int KEY_SOFTKEY2 = -7;

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
