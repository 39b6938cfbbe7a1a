package com.google.ads;

/** Stand-in for the ad SDK's ad request: asks for nothing. */
public class AdRequest {
}
