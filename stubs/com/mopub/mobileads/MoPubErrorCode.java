// Stand-in for MoPub's MoPubErrorCode: the failure reason handed to ad listeners (the stand-ins never fail).
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
