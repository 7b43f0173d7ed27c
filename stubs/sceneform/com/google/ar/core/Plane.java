/* Stand-in for ARCore's Plane: the plane the stand-in device sees under every touch. */
package com.google.ar.core;

public class Plane {
}
