/*
 * Receives SMS broadcasts and searches each message part for a standalone four-digit number. It
 * hands each number it finds to the listener registered through bindListener. The listener is
 * static, so it is shared by every receiver instance and must be bound before a message arrives.
 */
package com.Selvatia.TalkingTextB2b.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {
    private static SmsListener mListener;
    String messageDigits, text;
    Boolean flag;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle data = intent.getExtras();

        // pdus is the standard extra of an SMS broadcast; each entry is the raw bytes of one
        // message part, parsed and searched on its own.
        Object[] pdus = (Object[]) data.get("pdus");

        for (int i = 0; i < pdus.length; i++) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);

            smsMessage.getDisplayOriginatingAddress();
            String messageBody = smsMessage.getMessageBody();

            // keep the message's 4-digit code, not the other numbers it may mention
            Matcher code = Pattern.compile("\\b\\d{4}\\b").matcher(messageBody);
            // For the body "Code 4821, valid 10 min" the first match is 4821. "Ref 123456" yields
            // null because \b needs a boundary on both sides of exactly four digits, so no
            // callback is made.
            messageDigits = code.find() ? code.group() : null;
            //Pass on the text to our listener.

            if (mListener != null && messageDigits != null) {
                mListener.messageReceived(messageDigits);
            }
        }
    }

    /**
     * Replaces any earlier listener; binding null stops delivery.
     */
    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
