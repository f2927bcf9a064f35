/*
 * Declares an Activity subclass that adds no members of its own.
 */
package com.Zensavel.Act;

import android.app.Activity;

public class Function extends Activity {

}
