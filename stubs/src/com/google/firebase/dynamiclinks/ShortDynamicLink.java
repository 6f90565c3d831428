/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no
 * registry here serves. With no link server to shorten it, the short link is the long link.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class ShortDynamicLink {
    public interface Suffix {
        int SHORT = 2;
    }

    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }
}
