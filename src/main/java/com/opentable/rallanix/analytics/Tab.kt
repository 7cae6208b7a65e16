/*
 * Three plain constants, Summary, Profile and History, holding no extra data.
 */
package com.opentable.rallanix.analytics

enum class Tab {
  Summary,
  Profile,
  History
}
