package com.norridex.NorriDexPatient.ConsultUtils;

/**
 * A user's state in the IM service, as its REST API answers it: {"login": bool, "online": bool}.
 */
public class UserStateBean {
    public boolean login;
    public boolean online;
}
