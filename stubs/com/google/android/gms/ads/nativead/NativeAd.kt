// Stand-in for the Mobile Ads SDK's NativeAd (see com/google/android/gms/ads/Ads.kt). The results
// gallery only holds and passes one along; no member is called.
package com.google.android.gms.ads.nativead

abstract class NativeAd
