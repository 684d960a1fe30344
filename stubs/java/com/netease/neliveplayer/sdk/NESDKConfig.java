/*
 * Stand-in for NetEase NELivePlayer's NESDKConfig: the player SDK's start-up settings, left at
 * their defaults by the app. Not rebuilt: it holds nothing.
 */
package com.netease.neliveplayer.sdk;

public class NESDKConfig {
}
