// Stand-in for AdMob's internal mediation adapter creator (zzaju); nothing to create here.
package com.google.android.gms.internal.ads;

public class zzaju {
}
