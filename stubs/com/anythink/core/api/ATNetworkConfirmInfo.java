// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.core.api;

/** Download-confirm details; the stand-in's ads never ask to download anything. */
public class ATNetworkConfirmInfo {
}
