package com.zenrotia.ui.main

fun MainActivity.showDebugMenuNotification() {}
