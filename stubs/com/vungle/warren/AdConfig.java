// Stand-in for Vungle's AdConfig: per-play settings (none are set by the app).
package com.vungle.warren;

public class AdConfig {
}
