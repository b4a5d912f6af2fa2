/*
 * Declares a class with no fields, methods or supertype beyond Object.
 */
package com.Selvatia.TalkingTextB2b.adapter;

public class FolterRatingAdapter {
}
