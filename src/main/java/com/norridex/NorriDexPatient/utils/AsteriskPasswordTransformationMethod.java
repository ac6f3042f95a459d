package com.norridex.NorriDexPatient.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks a password field with "*" for every character instead of the platform's dots.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private static class PasswordCharSequence implements CharSequence {
        private final CharSequence source;

        PasswordCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder masked = new StringBuilder();
            for (int i = 0; i < length(); i++) {
                masked.append('*');
            }
            return masked.toString();
        }
    }
}
