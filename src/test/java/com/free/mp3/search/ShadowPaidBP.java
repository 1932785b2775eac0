/*
 * Robolectric shadow of BP whose pay calls succeed at once, on the calling thread, so any tip in a
 * test that uses it counts as paid.
 */
package com.free.mp3.search;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import c.b.BP;
import c.b.PListener;

/** Test-only billing that answers paid. */
@Implements(BP.class)
public class ShadowPaidBP {

    @Implementation
    public static void pay(String name, String description, double price, boolean alipay, PListener listener) {
        listener.succeed();
    }
}
