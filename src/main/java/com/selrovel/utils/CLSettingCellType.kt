/*
 * Sixteen setting cell kinds are coded 0 to 15, each with a string id used as its title;
 * findByValue maps a code back to its entry as the reverse of num.
 */
package com.selrovel.utils

import com.selrovel.R

enum class CLSettingCellType(val num: Int) {
    StartAddress(0) {
        // StartAddress alone returns 0 here, so its title is not a string resource id like the
        // others.
        override val title: Int get() = 0
    },
    FanMode(1) {
        override val title: Int get() = R.string.fan_mode
    },
    SignalLossBehavior(2) {
        override val title: Int get() = R.string.dmx_signal_loss_behavior
    },
    PreferBitMode(3) {
        override val title: Int get() = R.string.perfer_16_bit_mode
    },
    SyncLightDate(4) {
        override val title: Int get() = R.string.time_and_data
    },
    SelectCurve(5) {
        override val title: Int get() = R.string.light_select
    },
    Manufacturer(6) {
        override val title: Int get() = R.string.manufacturer
    },
    SoftwareVersion(7) {
        override val title: Int get() = R.string.sortware_version
    },
    FixtureName(8) {
        override val title: Int get() = R.string.fixture_name
    },
    Name(9) {
        override val title: Int get() = R.string.name
    },
    UID(10) {
        override val title: Int get() = R.string.uid
    },
    LEDTemperture(11) {
        override val title: Int get() = R.string.led_temperature
    },
    DRVTemperture(12) {
        override val title: Int get() = R.string.drv_temperature
    },
    FixtureSetting(13){
        override val title: Int get() = R.string.fixture_settings
    },
    FixtureStatus(14){
        override val title: Int get() = R.string.fixture_status
    },
    CRMX(15){
        override val title: Int get() = R.string.crmx
    };

    abstract val title: Int

    companion object {
        /**
         * The map is built once from entries and keyed by num; since every num is distinct, each
         * code maps to exactly one entry.
         */
        private val types = CLSettingCellType.entries.associateBy(CLSettingCellType::num)
        @JvmStatic
        fun findByValue(value: Int) = types[value] ?: StartAddress //default
    }
}
