/*
 * Declares an activity that adds nothing to AppCompatActivity and sets no layout.
 */
package com.Selvatia.TalkingTextB2b;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

}
