// Stand-in for Google Mobile Ads, an ad service that is not reachable here: the stand-in's loads never fail.
package com.google.android.gms.ads;

public class LoadAdError {
}
