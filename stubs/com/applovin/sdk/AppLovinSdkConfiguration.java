// Stand-in for AppLovin MAX's com.applovin.sdk.AppLovinSdkConfiguration (the SDK is not available here).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
