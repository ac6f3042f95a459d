package com.norridex.NorriDexPatient.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of screens that run RxJava work themselves (AddRecordActivity); they only override the
 * lifecycle methods.
 */
public class BaseActivityRx extends AppCompatActivity {
}
