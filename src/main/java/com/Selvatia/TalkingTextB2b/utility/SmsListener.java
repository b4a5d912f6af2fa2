/*
 * Callback that SmsReceiver calls with the four-digit code found in an SMS.
 */
package com.Selvatia.TalkingTextB2b.utility;

public abstract class SmsListener {

    public abstract void messageReceived(String messageText);
}
