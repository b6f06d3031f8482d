// Stand-in for the StartApp ad type, which no registry here serves: what the display listener is
// told about.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
