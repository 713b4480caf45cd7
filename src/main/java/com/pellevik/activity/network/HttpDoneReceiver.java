/*
 * Abstract BroadcastReceiver adding no members; subclasses must supply onReceive.
 */
package com.pellevik.activity.network;

import android.content.BroadcastReceiver;

public abstract class HttpDoneReceiver extends BroadcastReceiver {

}
