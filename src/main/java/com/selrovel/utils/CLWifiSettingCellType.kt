/*
 * Lists the rows of a settings screen, each carrying a number and a title: an Android string
 * resource ID that every entry supplies by overriding the abstract property below. findByValue
 * turns a stored number back into a row and falls back to Setting when no entry matches.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLWifiSettingCellType(val num: Int) {
  Setting(0) {
      override val title: Int
          get() = R.string.app_settings
  },
  Info(1) {
    override val title: Int
        get() = R.string.app_info
  },
  Feedback(2) {
      override val title: Int
          get() = R.string.send_feedback
  },
  Language(3) {
      override val title: Int
          get() = R.string.setting_language
  },
  AutoLayout(4) {
      override val title: Int
          get() = R.string.auto_layout
  },
  Guide(5) {
      override val title: Int
          get() = R.string.show_guide_page
  },
  BleAutoReconnect(6) {
      override val title: Int
          get() = R.string.ble_auto_reconnect
  },
  DMXChannel(7) {
      override val title: Int
          get() = R.string.crmx_dmx_channel_detail_show
  },
  SACN(8) {
      override val title: Int
          get() = R.string.sacn_title
  };

  abstract val title: Int

    companion object {
        /**
         * The map is built once from values(); findByValue(9) finds nothing and returns Setting.
         */
        private val types = values().associateBy { it.num }

        @JvmStatic
        fun findByValue(value: Int) =
            types[value] ?: Setting
    }
}
