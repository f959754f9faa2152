/*
 * Callback the opinions screen implements to show a no-network message.
 */
package com.zenrotia.ui.opinions

interface OpinionsView {
  fun noNetwork()
}
