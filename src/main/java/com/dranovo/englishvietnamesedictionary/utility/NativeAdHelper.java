/*
 * A class whose destroy method does nothing.
 */
package com.dranovo.englishvietnamesedictionary.utility;

public class NativeAdHelper {

    public void destroy() {
    }
}
