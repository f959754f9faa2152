package com.zenrotia.ui.deeplink.base

import android.os.Parcelable

/**
 * Основной интерфейс для данных, через которые происходит переход на любой экран
 */
interface RouteData : Parcelable
