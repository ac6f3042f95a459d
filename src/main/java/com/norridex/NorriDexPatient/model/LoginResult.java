package com.norridex.NorriDexPatient.model;

/**
 * Login reply type held (unused) by the community recommend list.
 */
public class LoginResult {

}
