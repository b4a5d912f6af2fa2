/*
 * Declares an empty public class with no fields or methods.
 */
package com.Selvatia.TalkingTextB2b;

public class DataBindingInfo {

}
