// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.splashad.api;

/** Extra details of a dismissed splash ad; the stand-in has none. */
public class ATSplashAdExtraInfo {
}
