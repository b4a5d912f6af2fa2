/*
 * Declares an empty class with no fields or methods.
 */
package com.Selvatia.TalkingTextB2b.adapter;

public class TestFragmentAdapter {
}
