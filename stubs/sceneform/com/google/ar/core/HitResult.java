/* Stand-in for ARCore's HitResult: where a touch met a plane seen by the stand-in device. */
package com.google.ar.core;

public class HitResult {
    public Anchor createAnchor() {
        return new Anchor();
    }
}
