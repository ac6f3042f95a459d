package com.norridex.NorriDexPatient.fragment.home;

/**
 * Declaration order fixes ordinal(): BANNER is 0, ARTICLE 1, ANSWER 2.
 */
public enum HomeContentType {
    BANNER, ARTICLE, ANSWER
}
