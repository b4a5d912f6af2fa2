/*
 * Callback interface with one no-argument method, timeout().
 */
package com.Selvatia.TalkingTextB2b.utility;

public interface TimeOut
{
    void timeout();
}
