// Stand-in for the Google Mobile Ads banner view, which no registry here serves. The app only
// declares a field of this type.
package com.google.android.gms.ads;

public class AdView {
}
