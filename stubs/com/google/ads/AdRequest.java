// Stand-in for the ad service's request (no registry serves that SDK): it carries nothing.
package com.google.ads;

public class AdRequest {
}
